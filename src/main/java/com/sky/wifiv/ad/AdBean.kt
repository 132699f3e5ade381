/*
 * Immutable value record of three strings and one integer, compared field by field.
 */
package com.sky.wifiv.ad

import androidx.annotation.Keep

@Keep
data class AdBean(
    val wpa_t: String,
    val wpa_pro: Int,
    val wpa_p: String,
    val wpa_id: String
)
