/*
 * Handles a session-event upload: a response of any status is only logged, while a network failure
 * posts the same endpoint and body through LogPostManager again after ten seconds.
 */
package app.logpost

import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Response
import java.io.IOException

class SessionLogCallback(private val endpoint: String, private val body: String) : Callback {
    /**
     * Non-success HTTP codes also arrive here and are not retried.
     */
    override fun onResponse(call: Call, response: Response) {
        Log.i("LogPostManager", "postSessionEventLog response-->$response  --body-$body")
    }

    override fun onFailure(call: Call, e: IOException) {
        Log.e("LogPostManager", "postSessionEventLog $e")
        // Retry the upload after ten seconds
        CoroutineScope(Dispatchers.IO).launch {
            delay(10000L)
            LogPostManager.instance.postSessionEvent(endpoint, body)
        }
    }
}
