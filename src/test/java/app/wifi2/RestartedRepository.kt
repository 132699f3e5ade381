package app.wifi2

/**
 * WifiConfigRepository reads its prefs once, when its class is first loaded; nothing reloads it in a running
 * process. This loads a second copy of it, as the next process start would, sharing every other class (and so
 * the same prefs). Read its members with [get].
 */
fun restartedRepository(): Any {
    val parent = WifiConfigRepository::class.java.classLoader!!
    val loader = object : ClassLoader(parent) {
        override fun loadClass(name: String, resolve: Boolean): Class<*> {
            if (!name.startsWith("app.wifi2.WifiConfigRepository")) return super.loadClass(name, resolve)
            synchronized(getClassLoadingLock(name)) {
                findLoadedClass(name)?.let { return it }
                val bytes = parent.getResourceAsStream(name.replace('.', '/') + ".class")!!.use { it.readBytes() }
                return defineClass(name, bytes, 0, bytes.size)
            }
        }
    }
    return loader.loadClass("app.wifi2.WifiConfigRepository").getField("INSTANCE").get(null)
}

operator fun Any.get(method: String): Any? = javaClass.getMethod(method).invoke(this)
