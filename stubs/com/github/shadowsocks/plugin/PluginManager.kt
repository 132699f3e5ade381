// Stand-in for shadowsocks-android's PluginManager (not served). c and d_4 are the two cached values that
// plugin.PluginResetAction clears; nothing in the stand-in fills them. e(component, key) reads a plugin
// component's meta-data value: a string as is, a resource id as that string resource of the plugin's package.
// b_5 is the set of trusted plugin signatures: the signatures this app itself is signed with.
package com.github.shadowsocks.plugin

import android.content.pm.ComponentInfo
import android.content.pm.Signature
import com.github.shadowsocks.utils.signaturesCompat
import core.Core

object PluginManager {

    var c: Any? = null

    var d_4: Any? = null

    val b_5: Lazy<Set<Signature>> = lazy {
        Core.getPackageInfo(Core.b().packageName).signaturesCompat.toSet()
    }

    fun e(component: ComponentInfo, key: String): String? = when (val value = component.metaData.get(key)) {
        null -> null
        is String -> value
        is Int -> Core.b().packageManager.getResourcesForApplication(component.applicationInfo).getString(value)
        else -> error("unknown type for plugin meta-data $key")
    }
}
