/*
 * Declares the backend as Retrofit suspend functions whose relative paths resolve against the base
 * URL the service is built with. Each returns a retrofit2 Response, so an HTTP error status
 * arrives as a Response to check with isSuccessful, while a network failure is thrown; callers
 * handle both. Bodies are serialized by the converter the instance is built with. Every token is
 * passed as an explicit header argument, so nothing here adds it on its own.
 */
package app.network.api

import com.dalbetro.smac_card.fragments.payment_qr.TaxQR
import com.dalbetro.smac_card.fragments.payment_qr.TransQR
import com.dalbetro.smac_card.network.request.model.BlockCardRequest
import com.dalbetro.smac_card.network.request.model.ChangePasswordRequest
import com.dalbetro.smac_card.network.request.model.ChangeProfileRequest
import com.dalbetro.smac_card.network.request.model.LoginRequest
import com.dalbetro.smac_card.network.request.model.MerchantRequest
import com.dalbetro.smac_card.network.request.model.NetsP2PGenerateQrCmd
import com.dalbetro.smac_card.network.request.model.OtpRequest
import com.dalbetro.smac_card.network.request.model.ReceiptRequest
import com.dalbetro.smac_card.network.request.model.RecoveryPasswordOtpRequest
import com.dalbetro.smac_card.network.request.model.RecoveryPasswordRequest
import com.dalbetro.smac_card.network.request.model.RecoveryPasswordSetRequest
import com.dalbetro.smac_card.network.request.model.RegistrationOtpRequest
import com.dalbetro.smac_card.network.request.model.RegistrationRequest
import com.dalbetro.smac_card.network.request.model.SearchMovementsRequest
import com.dalbetro.smac_card.network.request.model.SendOtpRequest
import com.dalbetro.smac_card.network.request.model.UnlockCardOTPRequest
import com.dalbetro.smac_card.network.response.ApiResponse
import com.dalbetro.smac_card.network.response.AuthenticatorOTPResponse
import com.dalbetro.smac_card.network.response.Category
import com.dalbetro.smac_card.network.response.City
import com.dalbetro.smac_card.network.response.ConfirmationResponse
import com.dalbetro.smac_card.network.response.Country
import com.dalbetro.smac_card.network.response.Deducibility
import com.dalbetro.smac_card.network.response.Discount
import com.dalbetro.smac_card.network.response.GasStation
import com.dalbetro.smac_card.network.response.Merchant
import com.dalbetro.smac_card.network.response.Movement
import com.dalbetro.smac_card.network.response.P2PQrCode
import com.dalbetro.smac_card.network.response.Profile
import com.dalbetro.smac_card.network.response.ProfileCVV
import com.dalbetro.smac_card.network.response.ProfilePin
import com.dalbetro.smac_card.network.response.Province
import com.dalbetro.smac_card.network.response.Reason
import com.dalbetro.smac_card.network.response.Transaction
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's backend. `token` is the tokenKey preference (loginWithToken: refreshTokenKey), sent
 * as the Authorization header; an unknown or expired one is answered with 401.
 */
interface ApiService {
    // Sign-in, registration, password recovery

    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<ApiResponse>

    /**
     * Same body as login; only the Authorization header sets the two apart.
     */
    @POST("auth/login/refresh")
    suspend fun loginWithToken(@Header("Authorization") token: String, @Body request: LoginRequest): Response<ApiResponse>

    /**
     * Sent without an Authorization header, as are login, registration and the three recovery
     * calls; of the sign-in calls, only refresh, otp/send and logout take one.
     */
    @POST("auth/otp")
    suspend fun verifyOtp(@Body request: OtpRequest): Response<ApiResponse>

    @POST("auth/register")
    suspend fun register(@Body request: RegistrationRequest): Response<ApiResponse>

    @POST("auth/register/otp")
    suspend fun verifyRegistrationOtp(@Body request: RegistrationOtpRequest): Response<ApiResponse>

    /** A null token resends the code of smac's pending step; with a token, the user's own. */
    @POST("auth/otp/send")
    suspend fun sendOtp(@Header("Authorization") token: String?, @Body request: SendOtpRequest): Response<ApiResponse>

    /**
     * Recovery uses three calls, each with its own request type; the new-password call needs the
     * SessionId returned by the OTP step.
     */
    @POST("auth/password/reset")
    suspend fun resetPassword(@Body request: RecoveryPasswordRequest): Response<ApiResponse>

    @POST("auth/password/otp")
    suspend fun recoverPasswordOtp(@Body request: RecoveryPasswordOtpRequest): Response<ApiResponse>

    @POST("auth/password/set")
    suspend fun recoverPasswordSet(@Body request: RecoveryPasswordSetRequest): Response<ApiResponse>

    // Profile

    @POST("user/password")
    suspend fun changePassword(@Header("Authorization") token: String, @Body request: ChangePasswordRequest): Response<ApiResponse>

    /**
     * changeProfile and getProfile share user/profile; POST and GET tell them apart, and only the
     * GET answers with a Profile.
     */
    @POST("user/profile")
    suspend fun changeProfile(@Header("Authorization") token: String, @Body request: ChangeProfileRequest): Response<ApiResponse>

    @GET("user/profile")
    suspend fun getProfile(@Header("Authorization") token: String): Response<Profile>

    /**
     * No body is sent: the account to delete is the token's.
     */
    @DELETE("user")
    suspend fun deleteUser(@Header("Authorization") token: String): Response<ApiResponse>

    /**
     * The token may be null; Retrofit leaves out a header whose value is null, so the call then
     * goes with no Authorization header, as sendOtp can.
     */
    @POST("auth/logout")
    suspend fun logout(@Header("Authorization") token: String?): Response<ApiResponse>

    // Places: the map holds SearchPlaceRequest's nome and/or codice

    @POST("places/countries")
    suspend fun getCountries(@Body search: Map<String, @JvmSuppressWildcards Any>): Response<List<Country>>

    @POST("places/provinces")
    suspend fun getProvinces(@Body search: Map<String, @JvmSuppressWildcards Any>): Response<List<Province>>

    @POST("places/cities")
    suspend fun getCities(@Body search: Map<String, @JvmSuppressWildcards Any>): Response<List<City>>

    // Card

    @GET("card/block-reasons")
    suspend fun getBlockReasons(@Query("tipo") tipo: Int): Response<List<Reason>>

    /**
     * The reasons to pick from come from card/block-reasons, which takes no token, only the tipo
     * query.
     */
    @POST("card/block")
    suspend fun blockCard(@Header("Authorization") token: String, @Body request: BlockCardRequest): Response<ApiResponse>

    /** Answers errore OTP: the code to give unlockCardOtp was sent. */
    @POST("card/unlock")
    suspend fun requestCardUnlock(@Header("Authorization") token: String): Response<ApiResponse>

    /**
     * Both unlock calls carry the token; only this one has a body.
     */
    @POST("card/unlock/otp")
    suspend fun unlockCardOtp(@Header("Authorization") token: String, @Body request: UnlockCardOTPRequest): Response<ApiResponse>

    /**
     * Card data, PIN and authenticator code are plain GETs with the token alone, so the answer
     * depends only on the signed-in user.
     */
    @GET("card/cvv")
    suspend fun getCardData(@Header("Authorization") token: String): Response<ProfileCVV>

    @GET("card/pin")
    suspend fun getCardPin(@Header("Authorization") token: String): Response<ProfilePin>

    @GET("card/authenticator")
    suspend fun getAuthenticatorOtp(@Header("Authorization") token: String): Response<AuthenticatorOTPResponse>

    // Movements and deducibility

    @GET("movements/categories")
    suspend fun getMovementCategories(@Header("Authorization") token: String): Response<List<Category>>

    /**
     * searchMovements and findMovements send the same request type to the same path; which
     * movements come back depends only on the fields set in the request.
     */
    @POST("movements/search")
    suspend fun searchMovements(@Header("Authorization") token: String, @Body request: SearchMovementsRequest): Response<List<Movement>>

    /** The movements of a period (dal/al), group and category: the month sections. */
    @POST("movements/search")
    suspend fun findMovements(@Header("Authorization") token: String, @Body request: SearchMovementsRequest): Response<List<Movement>>

    /** Today's operations (not yet booked), of a category: the "today" section. */
    @POST("movements/today")
    suspend fun loadMovements(@Header("Authorization") token: String, @Body request: SearchMovementsRequest): Response<List<Movement>>

    /**
     * The year goes into the URL as a path segment, encoded by Retrofit, and must be given as
     * text.
     */
    @GET("movements/deducibility/{year}")
    suspend fun getDeducibility(@Header("Authorization") token: String, @Path("year") year: String): Response<List<Deducibility>>

    // Stores

    @GET("merchants/categories")
    suspend fun getMerchantCategories(@Header("Authorization") token: String): Response<List<Category>>

    @GET("merchants/discounts")
    suspend fun getDiscounts(@Header("Authorization") token: String): Response<List<Discount>>

    /**
     * getMerchants and findMerchants take the same MerchantRequest but call different paths,
     * search and find.
     */
    @POST("merchants/search")
    suspend fun getMerchants(@Header("Authorization") token: String, @Body request: MerchantRequest): Response<List<Merchant>>

    @POST("merchants/find")
    suspend fun findMerchants(@Header("Authorization") token: String, @Body request: MerchantRequest): Response<List<Merchant>>

    // Payments

    @POST("p2p/qr")
    suspend fun generateP2PQr(@Header("Authorization") token: String, @Body request: NetsP2PGenerateQrCmd): Response<P2PQrCode>

    /**
     * A QR is addressed by its uid; it is read with GET and removed with DELETE on the same path.
     */
    @GET("p2p/qr/{uid}")
    suspend fun getP2PTransaction(@Header("Authorization") token: String, @Path("uid") uid: String): Response<Transaction>

    @DELETE("p2p/qr/{uid}")
    suspend fun deleteP2PQr(@Header("Authorization") token: String, @Path("uid") uid: String): Response<ApiResponse>

    /**
     * The P2PQrCode object itself is the body, the same type that generateP2PQr answers with.
     */
    @POST("p2p/pay")
    suspend fun payP2P(@Header("Authorization") token: String, @Body qr: P2PQrCode): Response<Transaction>

    /**
     * Trans and tax QR payments each send their own QR type, and both are answered with a
     * ConfirmationResponse.
     */
    @POST("pay/trans")
    suspend fun payTransQr(@Header("Authorization") token: String, @Body qr: TransQR): Response<ConfirmationResponse>

    @POST("pay/tax")
    suspend fun payTaxQr(@Header("Authorization") token: String, @Body qr: TaxQR): Response<ConfirmationResponse>

    // Fuel receipts

    @GET("gas-stations")
    suspend fun getGasStations(@Header("Authorization") token: String): Response<List<GasStation>>

    /**
     * Fuel receipts go as a ReceiptRequest; the station list comes from gas-stations, which also
     * needs the token.
     */
    @POST("receipts")
    suspend fun sendReceipt(@Header("Authorization") token: String, @Body request: ReceiptRequest): Response<ConfirmationResponse>
}
