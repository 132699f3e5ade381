/*
 * Handles the result of an install-log upload: an HTTP 200 stores the event time in AppPrefs, and
 * a network failure posts the same request again after a delay.
 */
package app.logpost

import android.content.SharedPreferences
import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Response
import prefs.AppPrefs
import java.io.IOException

class InstallLogCallback(private val endpoint: String, private val body: String, private val eventTime: Long) :
    Callback {
    override fun onResponse(call: Call, response: Response) {
        Log.i("LogPostManager", "postInstallLog response-->$response")
        if (response.isSuccessful) {
            // isSuccessful accepts any 2xx code, but only a 200 records the time; other 2xx
            // responses leave the stored value unchanged.
            if (response.code == 200) {
                val editor: SharedPreferences.Editor = AppPrefs.prefs.edit()
                editor.putLong("install_event_time", eventTime)
                // commit writes synchronously before returning, unlike apply.
                editor.commit()
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        Log.e("LogPostManager", "postInstallLog $e")
        // Retry the upload after ten seconds
        CoroutineScope(Dispatchers.IO).launch {
            delay(10000L)
            LogPostManager.instance.postInstallEvent(endpoint, body, eventTime)
        }
    }
}
