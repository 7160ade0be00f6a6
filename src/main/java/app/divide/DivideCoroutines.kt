package app.divide

// The bill split's coroutines, launched from Java.

/** Fetches the transaction of the QR uid: resourceFetch into transactionResource. */
class LoadTransactionCoroutine(
    private val viewModel: DivideViewModel,
    private val token: String,
    private val uid: String
) {
    suspend operator fun invoke() = resourceFetch(viewModel, token, uid)
}

/** Deletes the QR uid: deleteP2PQr. */
class DeleteP2PQrCoroutine(private val token: String, private val uid: String) {
    suspend operator fun invoke() = deleteP2PQr(token, uid)
}
