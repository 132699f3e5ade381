/*
 * Maps a country name to a flag drawable by exact, case-sensitive match; any name not listed gets
 * the default flag.
 */
package prefs

import com.wifiprotection.pro.R

object CountryFlags {
    fun resource(country: String): Int {
        return when (country) {
            "United States" -> R.drawable.flag_united_states
            "United Kingdom" -> R.drawable.flag_united_kingdom
            "Fast Server" -> R.drawable.flag_fast_server
            else -> R.drawable.flag_default
        }
    }
}
