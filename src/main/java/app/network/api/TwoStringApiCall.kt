package app.network.api

// Suspend bodies that call a service endpoint taking (String, String).

suspend fun twoStringApiCall0(query: String, secondQuery: String): Any? =
    ApiCaller.getService().fetchPairData(query, secondQuery)

/**
 * Both strings are forwarded in the order received.
 */
suspend fun twoStringApiCall1(query: String, secondQuery: String): Any? =
    ApiCaller.getService().loadPairData(query, secondQuery)
