/*
 * Wraps a list of ServiceBean entries, kept intact from code shrinking.
 */
package com.sky.wifiv.bean

import androidx.annotation.Keep

@Keep
data class ServiceListBean(//服务器数据
	val wfpa_ser: ArrayList<ServiceBean>
) {
	override fun toString(): String {
		return "ServiceListBean(wfpa_ser=$wfpa_ser)"
	}
}
