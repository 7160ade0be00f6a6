package app.payment

import com.dalbetro.smac_card.fragments.payment_qr.TaxQR
import com.dalbetro.smac_card.fragments.payment_qr.TransQR
import com.dalbetro.smac_card.network.response.P2PQrCode

// The confirm buttons' coroutines, launched from Java (ConfirmXClickListener).

/** Pays a merchant's QR code: requestTransQr. */
class ConfirmPaymentTask(
    private val viewModel: ConfirmPaymentViewModel,
    private val token: String,
    private val transQR: TransQR
) {
    suspend operator fun invoke() = requestTransQr(viewModel, token, transQR)
}

/** Pays a tax QR code: requestTaxQr. */
class ConfirmTaxTask(
    private val viewModel: TaxViewModel,
    private val token: String,
    private val taxQR: TaxQR
) {
    suspend operator fun invoke() = requestTaxQr(viewModel, token, taxQR)
}

/** Pays a person's QR code: requestP2PQr. */
class ConfirmP2PTask(
    private val viewModel: ConfirmP2PViewModel,
    private val token: String,
    private val p2pQr: P2PQrCode
) {
    suspend operator fun invoke() = requestP2PQr(viewModel, token, p2pQr)
}
