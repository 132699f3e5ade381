/*
 * Groups four mutable ArrayList collections of AdBean records into one object whose equality
 * compares all four lists.
 */
package com.sky.wifiv.ad

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class VAdListBean(
    val wpa_v_home: ArrayList<AdBean>,
    val wpa_v_result: ArrayList<AdBean>,
    val wpa_v_connect: ArrayList<AdBean>,
    val wpa_back_i: ArrayList<AdBean>
)
