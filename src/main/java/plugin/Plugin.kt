/*
 * Describes a plugin by its id. Subclasses must supply the id, while aliases, default config and
 * package name default to empty or null. Equality and hashing use only the id plus the exact
 * runtime class.
 */
package plugin

abstract class Plugin {

    companion object {
        const val ID = "com.github.shadowsocks.plugin.id"
        const val ID_ALIASES = "com.github.shadowsocks.plugin.id.aliases"
        const val DEFAULT_CONFIG = "com.github.shadowsocks.plugin.default_config"
    }

    abstract fun getId(): kotlin.String

    open fun getIdAliases(): Array<String> {
        return emptyArray()
    }

    open fun getDefaultConfig(): String? {
        return null
    }

    open fun getPackageName(): String {
        return ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of different subclasses are never equal, even when their ids match.
        if (javaClass != other?.javaClass) return false

        other as Plugin

        return getId() == other.getId()
    }

    override fun hashCode(): Int {
        return getId().hashCode()
    }

}
