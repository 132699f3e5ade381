package prefs

import android.content.Context
import android.content.SharedPreferences
import com.sky.wifiv.AppWiFi
import java.text.SimpleDateFormat
import java.util.Date

object AppPrefs {


    /**
     * The preferences file is opened on first access and then reused.
     */
    private val prefsLazy = lazy { AppWiFi.a().getSharedPreferences("WiFi Protection", Context.MODE_PRIVATE) }
    val prefs: SharedPreferences
        get() {
            return prefsLazy.value
        }


    val country: String
        get() {
            // The default also covers a stored null, so this is never null.
            return prefs.getString("country", "Fast Server") ?: "Fast Server"
        }

    val referrer: String?
        get() = prefs.getString("wpa_referrer", null)
    val today: String
        get() = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
    val serverName: String
        get() {
            return prefs.getString("name", "Fast Server") ?: "Fast Server"
        }

}
