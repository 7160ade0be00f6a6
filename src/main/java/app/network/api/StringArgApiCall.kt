package app.network.api

// Suspend bodies that call a service endpoint taking a single String argument.

suspend fun stringArgCall0(query: String): Any? =
    ApiCaller.getService().fetchData(query)

/**
 * Results are typed Any? for ApiCaller.safeApiCall, which casts them to a Retrofit Response;
 * anything else raises ClassCastException there and becomes a generic network error.
 */
suspend fun stringArgCall1(query: String): Any? =
    ApiCaller.getService().loadData(query)

suspend fun stringArgCall2(query: String): Any? =
    ApiCaller.getService().requestData(query)

suspend fun stringArgCall3(query: String): Any? =
    ApiCaller.getService().queryData(query)

suspend fun stringArgCall4(query: String): Any? =
    ApiCaller.getService().retrieveData(query)

suspend fun stringArgCall5(query: String): Any? =
    ApiCaller.getService().lookupData(query)

suspend fun stringArgCall6(query: String): Any? =
    ApiCaller.getService().obtainData(query)

suspend fun stringArgCall7(query: String): Any? =
    ApiCaller.getService().readData(query)

suspend fun stringArgCall8(query: String): Any? =
    ApiCaller.getService().getData(query)

suspend fun stringArgCall9(query: String): Any? =
    ApiCaller.getService().findData(query)
