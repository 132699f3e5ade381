/*
 * Holds one server's connection fields and location labels, plus a mutable delay.
 */
package com.sky.wifiv.bean

import androidx.annotation.Keep

@Keep
data class ServiceBean(//服务器数据
    val wfpa_ip: String,
    val wfpa_pwd: String,
    val wfpa_pt: Int,
    val wfpa_m: String,//协议方式
    val wfpa_cou: String,//国家地区名称
    val wfpa_ci: String//城市名称
) {
	/**
	 * This is a body property, so equals, hashCode, copy and toString ignore it; it holds
	 * Int.MAX_VALUE until set.
	 */
	var delay = Int.MAX_VALUE

	val name: String
		get() = "$wfpa_cou - $wfpa_ci"

	override fun toString(): String {
		return "ServiceBean(wfpa_ip=$wfpa_ip, wfpa_pwd=$wfpa_pwd, wfpa_pt=$wfpa_pt, wfpa_m=$wfpa_m, wfpa_cou=$wfpa_cou, wfpa_ci=$wfpa_ci)"
	}
}
