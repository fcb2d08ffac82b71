/*
 * Builds a copy of each outgoing request whose URL also carries the api_key query parameter, then
 * hands that copy down the chain.
 */
package pro.prisatra.moviex.network.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp Interceptor, добавляющий в URL параметр api_key.
 */
class ApiKeyInterceptor(private val apiKey: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // addQueryParameter appends to the query, leaving the URL's existing parameters in place.
        val newUrl = request.url().newBuilder()
            .addQueryParameter("api_key", apiKey)
            .build()

        // OkHttp requests are immutable, so a modified copy is built from the original.
        val newRequest = request.newBuilder()
            .url(newUrl)
            .build()

        return chain.proceed(newRequest)
    }
}
