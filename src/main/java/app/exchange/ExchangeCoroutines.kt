package app.exchange

// The money request's coroutines, launched from Java.

/** Asks the backend for a request QR of amount: generateP2PQrCode into transferResource. */
class GenerateP2PQrCodeCoroutine(
    private val viewModel: AskExchangeViewModel,
    private val token: String,
    private val amount: Double
) {
    suspend operator fun invoke() = viewModel.generateP2PQrCode(token, amount)
}

/** Fetches the outcome of the request QR uid: loadResource into profileResource (qrCodeEvent). */
class LoadResourceCoroutine(
    private val viewModel: AskExchangeViewModel,
    private val token: String,
    private val uid: String
) {
    suspend operator fun invoke() = viewModel.loadResource(token, uid)
}

/** Deletes the request QR uid: deleteResource. */
class DeleteResourceCoroutine(private val token: String, private val uid: String) {
    suspend operator fun invoke() = deleteResource(token, uid)
}
