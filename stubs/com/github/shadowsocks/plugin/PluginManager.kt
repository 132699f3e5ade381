// Stand-in for shadowsocks-android's PluginManager (not served). receiver and cachedPlugins are the two
// cached values that plugin.PluginResetAction clears; nothing in the stand-in fills them. loadString(component,
// key) reads a plugin component's meta-data value: a string as is, a resource id as that string resource of the
// plugin's package. trustedSignatures: the signatures this app itself is signed with.
package com.github.shadowsocks.plugin

import android.content.pm.ComponentInfo
import android.content.pm.Signature
import com.github.shadowsocks.utils.signaturesCompat
import com.github.shadowsocks.Core

object PluginManager {

    var receiver: Any? = null

    var cachedPlugins: Any? = null

    val trustedSignatures: Set<Signature> by lazy {
        Core.getPackageInfo(Core.app.packageName).signaturesCompat.toSet()
    }

    fun loadString(component: ComponentInfo, key: String): String? = when (val value = component.metaData.get(key)) {
        null -> null
        is String -> value
        is Int -> Core.app.packageManager.getResourcesForApplication(component.applicationInfo).getString(value)
        else -> error("unknown type for plugin meta-data $key")
    }
}
