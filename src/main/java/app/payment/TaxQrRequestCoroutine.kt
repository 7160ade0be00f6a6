package app.payment

import app.network.api.ApiCaller
import com.dalbetro.smac_card.fragments.payment_qr.TaxQR
import com.dalbetro.smac_card.network.response.Resource

// Publishes a loading state, then the result of the API call.
suspend fun requestTaxQr(viewModel: TaxViewModel, qrData: String, taxQr: TaxQR) {
    // Loading is posted before the call so observers can show progress while it suspends.
    viewModel.state.postValue(Resource.loading(null))
    viewModel.state.postValue(
        ApiCaller.safeApiCall {
            ApiCaller.getService().payTaxQr(qrData, taxQr)
        }
    )
}
