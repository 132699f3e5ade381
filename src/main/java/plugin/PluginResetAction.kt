package plugin

import com.github.shadowsocks.plugin.PluginManager

class PluginResetAction(private val manager: PluginManager) : () -> Any? {
    override fun invoke(): Any? {
        // Drop the plugin manager's cached values so they are rebuilt on next access
        synchronized(manager) {
            PluginManager.receiver = null
            PluginManager.cachedPlugins = null
        }
        // Returns Unit to satisfy the () -> Any? contract.
        return Unit
    }
}
