/*
 * Keeps app settings in one private SharedPreferences file, opened from the application instance
 * on first access. Server and country fall back to "Fast Server", the same text as the adapter's
 * first row.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.sky.wifiv.AppWiFi
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

object AppPrefs {


    private val prefsLazy = lazy { AppWiFi.instance.getSharedPreferences("WiFi Protection", Context.MODE_PRIVATE) }
    val prefs: SharedPreferences
        get() {
            return prefsLazy.value
        }

    fun getDefaultPrefs(): SharedPreferences = prefs

    fun setSPConfig(key: String, value: Int) {
        // The stored key is today's date text followed by key, so each calendar day writes a
        // separate entry.
        getDefaultPrefs().edit().putInt(today + key, value).apply()
    }

    /**
     * Latency starts at Int.MAX_VALUE, which is returned whenever ping fails or prints no summary
     * line.
     */
    fun ping(ip: String): Int =
        delayTest("/system/bin/ping -c 1 -w 3 $ip", Ref.IntRef().apply { element = Int.MAX_VALUE })

    val speedUrl: String?
        get() = getDefaultPrefs().getString("wpa_speed_url", "http://ipv4.appliwave.testdebit.info/5M/5M.zip")

    var country: String
        get() {
            return prefs.getString("country", "Fast Server") ?: "Fast Server"
        }
        set(value) {
            prefs.edit().putString("country", value).apply()
        }

    val referrer: String?
        get() = prefs.getString("wpa_referrer", null)
    /**
     * Formatted in the default locale and time zone each time it is read, so the day rolls over at
     * local midnight.
     */
    val today: String
        get() = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
    var serverName: String
        get() {
            return prefs.getString("name", "Fast Server") ?: "Fast Server"
        }
        set(value) {
            prefs.edit().putString("name", value).apply()
        }

}
