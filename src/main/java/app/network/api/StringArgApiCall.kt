/*
 * Ten thin wrappers, each passing its String unchanged to one service endpoint and returning the
 * raw result as Any? for ApiCaller.safeApiCall.
 */
package app.network.api

// Suspend bodies that call a service endpoint taking a single String argument.

suspend fun stringArgCall0(query: String): Any? =
    ApiCaller.getService().getMovementCategories(query)

suspend fun stringArgCall1(query: String): Any? =
    ApiCaller.getService().getProfile(query)

suspend fun stringArgCall2(query: String): Any? =
    ApiCaller.getService().requestCardUnlock(query)

suspend fun stringArgCall3(query: String): Any? =
    ApiCaller.getService().getCardData(query)

suspend fun stringArgCall4(query: String): Any? =
    ApiCaller.getService().getCardPin(query)

suspend fun stringArgCall5(query: String): Any? =
    ApiCaller.getService().getAuthenticatorOtp(query)

suspend fun stringArgCall6(query: String): Any? =
    ApiCaller.getService().getDiscounts(query)

suspend fun stringArgCall7(query: String): Any? =
    ApiCaller.getService().getGasStations(query)

/**
 * The String is not checked here; this wrapper, like logout below, forwards it as given and leaves
 * all response handling to the caller.
 */
suspend fun stringArgCall8(query: String): Any? =
    ApiCaller.getService().deleteUser(query)

suspend fun stringArgCall9(query: String): Any? =
    ApiCaller.getService().logout(query)
