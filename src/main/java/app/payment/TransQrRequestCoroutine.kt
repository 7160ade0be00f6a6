package app.payment

import app.network.api.ApiCaller
import com.dalbetro.smac_card.fragments.payment_qr.TransQR
import com.dalbetro.smac_card.network.response.Resource

// Publishes a loading state, then the result of the API call.
suspend fun requestTransQr(viewModel: ConfirmPaymentViewModel, qrData: String, transQr: TransQR) {
    // Loading is posted before the request so observers can show progress while it suspends.
    viewModel.state.postValue(Resource.loading(null))
    viewModel.state.postValue(
        ApiCaller.safeApiCall {
            ApiCaller.getService().payTransQr(qrData, transQr)
        }
    )
}
