/*
 * Lazily builds one shared OkHttpClient, with HttpClientFactory as the initializer, the first time
 * getClient is called.
 */
package app.logpost

import okhttp3.OkHttpClient

object HttpClientHolder {

    private val clientHolder = lazy(HttpClientFactory)

    fun getClient(): OkHttpClient {
        return clientHolder.value
    }

    object HttpClientFactory : () -> OkHttpClient {
        override fun invoke(): OkHttpClient {
            return OkHttpClient().newBuilder().build()
        }
    }

}
