package app.network.api

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The backend's base URL is the system property `smac.api.url`, by default this machine's port
 * 8080 (where stubs/backend's BackendServer.main listens). Scheme, host and port are read again at
 * each request, so a run may point the (once built) service at another backend.
 */
object ApiServiceProvider {
    const val URL_PROPERTY = "smac.api.url"
    const val DEFAULT_URL = "http://127.0.0.1:8080/"

    fun baseUrl(): String {
        val url = System.getProperty(URL_PROPERTY)?.trim().takeUnless { it.isNullOrEmpty() } ?: DEFAULT_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    fun provide(): ApiService {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val target = baseUrl().toHttpUrl()
                val request = chain.request()
                val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
