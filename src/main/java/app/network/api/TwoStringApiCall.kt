package app.network.api

// Suspend bodies that call a service endpoint taking (String, String).

suspend fun twoStringApiCall0(query: String, secondQuery: String): Any? =
    ApiCaller.getService().deleteP2PQr(query, secondQuery)

/**
 * Both strings are forwarded in the order received.
 */
suspend fun twoStringApiCall1(query: String, secondQuery: String): Any? =
    ApiCaller.getService().getP2PTransaction(query, secondQuery)
