package app.logpost

import androidx.annotation.Keep

object PublicIpInfo {
    /**
     * The public IP answer: field names match its JSON keys.
     */
    @Keep
    data class IPBean(
        val ip: String,
        val country: String
    )
}
