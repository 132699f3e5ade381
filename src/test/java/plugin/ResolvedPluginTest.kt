/*
 * Robolectric tests of ResolvedPlugin, driven through an anonymous subclass whose service entry
 * carries a meta-data Bundle that each test fills. Ids, aliases and default config are read back
 * from that bundle, with Int entries resolved as resources of this app. Signature trust is checked
 * by editing the shadow PackageManager's signing info for three packages. The @Before step must
 * run first, since it sets the Application that package and resource lookups go through.
 */
package plugin

import android.content.pm.ComponentInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Bundle
import app.vpn.VpnServiceConnection
import com.github.shadowsocks.plugin.PluginManager
import com.wifiprotection.pro.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResolvedPluginTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun bindCore() {
        // The VPN screen's connection hands the app to Core, which ResolvedPlugin reads resources and packages through.
        VpnServiceConnection(app).run { connection.connect(app, this); connection.disconnect(app) }
    }

    /**
     * pkg defaults to this app's own package; applicationInfo is always this app's, so resource
     * ids in meta-data resolve against this app's resources.
     */
    private fun plugin(pkg: String = app.packageName, meta: Bundle.() -> Unit) = object : ResolvedPlugin(
        ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply {
                packageName = pkg
                applicationInfo = app.applicationInfo
                metaData = Bundle().apply(meta)
            }
        }
    ) {
        // Points componentInfo at the service entry, so every meta-data read lands on the bundle
        // built by meta.
        override val componentInfo: ComponentInfo get() = resolveInfo.serviceInfo
    }

    /**
     * Wraps the given signatures as a SigningInfo, the form read on API 28 and later.
     */
    private fun signed(vararg signatures: Signature) = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(*signatures)) }

    @Test
    fun readsIdAliasesAndDefaultConfigFromMetaData() {
        val p = plugin {
            putString(Plugin.ID, "obfs-local")
            putString(Plugin.ID_ALIASES, "obfs")
            putString(Plugin.DEFAULT_CONFIG, "obfs=http")
        }
        assertEquals("obfs-local", p.getId())
        assertArrayEquals(arrayOf("obfs"), p.getIdAliases())
        assertEquals("obfs=http", p.getDefaultConfig())
        assertEquals(app.packageName, p.getPackageName())
    }

    @Test
    fun aliasesFromResourcesOrAbsent() {
        // A string resource gives one alias, a string array resource every entry.
        assertArrayEquals(arrayOf(app.getString(R.string.app_name)), plugin { putInt(Plugin.ID_ALIASES, R.string.app_name) }.getIdAliases())
        // A framework string array yields each of its entries in order.
        assertArrayEquals(arrayOf("Home", "Work", "Other", "Custom"),
            plugin { putInt(Plugin.ID_ALIASES, android.R.array.emailAddressTypes) }.getIdAliases())
        val bare = plugin { }
        assertEquals(0, bare.getIdAliases().size)
        assertNull(bare.getDefaultConfig())
        // A plugin with no ID entry throws here instead of returning null.
        assertThrows(NullPointerException::class.java) { bare.getId() }
        // A Boolean is neither a string nor a resource id, so reading aliases fails with
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { plugin { putBoolean(Plugin.ID_ALIASES, true) }.getIdAliases() }
    }

    @Test
    fun signatureTrustedWhenAnySignatureIsTheApps() {
        val own = Signature("0a0b0c")
        val other = Signature("0d0e0f")
        val pm = shadowOf(app.packageManager)
        // The app must be given its signature before any trust check, because the trusted set is
        // computed lazily once.
        pm.getInternalMutablePackageInfo(app.packageName).signingInfo = signed(own)
        pm.installPackage(PackageInfo().apply { packageName = "org.example.stranger"; signingInfo = signed(other) })
        // Trusted although the first signature is foreign: one shared signature is enough.
        pm.installPackage(PackageInfo().apply { packageName = "org.example.cosigned"; signingInfo = signed(other, own) })
        assertTrue(plugin { }.signatureTrusted)
        assertFalse(plugin("org.example.stranger") { }.signatureTrusted)
        assertTrue(plugin("org.example.cosigned") { }.signatureTrusted)
    }

    @Test
    fun resetActionClearsCachedValues() {
        // Non-null values are set first so the clearing is visible.
        PluginManager.receiver = "receiver"
        PluginManager.cachedPlugins = "plugins"
        assertEquals(Unit, PluginResetAction(PluginManager).invoke())
        assertNull(PluginManager.receiver)
        assertNull(PluginManager.cachedPlugins)
    }
}
