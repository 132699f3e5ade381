/*
 * Builds a JSON POST for an endpoint and enqueues it on the client from HttpClientHolder. Both
 * post methods therefore return at once, and each result reaches its callback. Install events also
 * pass eventTime to their callback; session events do not. instance is the only object, since the
 * constructor is private.
 */
package app.logpost

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * POSTs the install and session log events; a failed post is retried by its callback.
 */
class LogPostManager private constructor() {

    fun postInstallEvent(endpoint: String, body: String, eventTime: Long) {
        HttpClientHolder.getClient().newCall(buildRequest(endpoint, body))
            .enqueue(InstallLogCallback(endpoint, body, eventTime))
    }

    fun postSessionEvent(endpoint: String, body: String) {
        HttpClientHolder.getClient().newCall(buildRequest(endpoint, body))
            .enqueue(SessionLogCallback(endpoint, body))
    }

    private fun buildRequest(endpoint: String, body: String): Request {
        return Request.Builder()
            .url(endpoint)
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
    }

    companion object {
        val instance = LogPostManager()
    }
}
