package app.payment

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.response.P2PQrCode
import com.dalbetro.smac_card.network.response.Resource

// Publishes a loading state, then the result of the API call.
suspend fun requestP2PQr(viewModel: ConfirmP2PViewModel, qrData: String, p2pQr: P2PQrCode) {
    // Loading goes out first so observers can show progress while the request suspends.
    viewModel.state.postValue(Resource.loading(null))
    viewModel.state.postValue(
        ApiCaller.safeApiCall {
            ApiCaller.getService().payP2P(qrData, p2pQr)
        }
    )
}
