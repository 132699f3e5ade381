/*
 * Wraps one list of strings, kept intact from code shrinking.
 */
package com.sky.wifiv.bean

import androidx.annotation.Keep

@Keep
data class FastCityBean(//地区数据 城市名称
    val wfpa_city: ArrayList<String>
)
