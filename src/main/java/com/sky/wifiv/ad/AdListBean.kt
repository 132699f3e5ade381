/*
 * Groups two integers with six lists of AdBean records; the lists are mutable ArrayList instances,
 * so their contents can change even though the references are val.
 */
package com.sky.wifiv.ad

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class AdListBean(
        val wpa_s_num: Int,
        val wpa_c_num: Int,
        val wpa_sp: ArrayList<AdBean>,
        val wpa_home_n: ArrayList<AdBean>,
        val wpa_popup_n: ArrayList<AdBean>,
        val wpa_result_n: ArrayList<AdBean>,
        val wpa_click_i: ArrayList<AdBean>,
        val wpa_return_i: ArrayList<AdBean>
)
