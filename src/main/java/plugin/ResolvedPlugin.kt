/*
 * Exposes an Android resolved component as a plugin. Its id, id aliases and default config are
 * read from the component's meta-data on first use, and each result is cached in a lazy value.
 * Subclasses provide componentInfo, and the getters only unwrap the lazies. signatureTrusted
 * checks the installed package's signatures against the plugin manager's trusted set.
 */
package plugin

import android.content.pm.ComponentInfo
import android.content.pm.ResolveInfo
import com.github.shadowsocks.plugin.PluginManager
import com.github.shadowsocks.utils.signaturesCompat
import com.github.shadowsocks.Core

abstract class ResolvedPlugin(val resolveInfo: ResolveInfo) : Plugin() {

    abstract val componentInfo: ComponentInfo

    private val id: Lazy<String> = lazy {
        // The non-null assertion throws on the first getId call when the id meta-data is missing,
        // and equals and hashCode both reach that call.
        PluginManager.loadString(componentInfo, ID)!!
    }

    private val idAliases: Lazy<Array<String>> = lazy {
        when (val value = componentInfo.metaData[ID_ALIASES]) {
            null -> emptyArray()
            is String -> arrayOf(value)
            is Int -> {
                // Resource reference: either a single string or a string array
                val resources = Core.app.packageManager
                    .getResourcesForApplication(componentInfo.applicationInfo)
                // An Int value is a resource id: a string resource gives a one-element array, and
                // any other type is read as a string array.
                if (resources.getResourceTypeName(value) == "string") {
                    arrayOf(resources.getString(value))
                } else {
                    resources.getStringArray(value)
                }
            }
            else -> error("unknown type for plugin meta-data idAliases")
        }
    }

    private val defaultConfig: Lazy<String?> = lazy {
        PluginManager.loadString(componentInfo, DEFAULT_CONFIG)
    }

    override fun getId(): String {
        return id.value
    }

    override fun getIdAliases(): Array<String> {
        return idAliases.value
    }

    override fun getDefaultConfig(): String? {
        return defaultConfig.value
    }

    // True when any of the package's signatures is in the trusted set
    val signatureTrusted: Boolean by lazy {
        Core.getPackageInfo(componentInfo.packageName).signaturesCompat
            .any { it in PluginManager.trustedSignatures }
    }

    override fun getPackageName(): String {
        return componentInfo.packageName
    }
}
