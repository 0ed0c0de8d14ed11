package com.dravelin.standins

/**
 * Starts the stand-in servers once per JVM and points the app's base-URL settings (the system
 * properties photoleap.url.*, read by the BuildConfig classes) at them. Tests get this through
 * the Robolectric plugin in src/test (StandInsPlugin); a test may also call [start] itself.
 */
object StandIns {
    @JvmStatic
    @Synchronized
    fun start() {
        AndroidKeyStoreStandIn.install()
        if (System.getProperty(STARTED) != null) return
        val fortress = FortressServer().also { it.start() }
        set("fortress", fortress.url)
        set("dsr", fortress.url)
        set("validatricks", ValidatricksServer().also { it.start() }.url)
        set("predict", PredictServer().also { it.start() }.url)
        val aiMedia = AiMediaServer().also { it.start(); aiMediaServer = it }
        set("avatars", aiMedia.url)
        set("t2i", aiMedia.url)
        set("zazzle", ZazzleServer().also { it.start() }.url)
        set("braze", BrazeServer().also { it.start() }.url.removeSuffix("/"))
        set("analytics", AnalyticsGatewayServer().also { it.start() }.url)
        val cdn = ConfigCdnServer().also { it.start() }
        listOf("cdn", "images", "prompts", "feeds").forEach { set(it, cdn.url) }
        System.setProperty(STARTED, "true")
    }

    private var aiMediaServer: AiMediaServer? = null

    /** Empties the servers that keep users' data (avatars and text-to-image: photos, jobs). */
    @JvmStatic
    fun clearData() {
        aiMediaServer?.clear()
    }

    /** The base URL the stand-in for [name] answers on (after [start]). */
    @JvmStatic
    fun url(name: String): String = System.getProperty("photoleap.url.$name")
        ?: error("stand-in $name is not started")

    private fun set(name: String, url: String) {
        System.setProperty("photoleap.url.$name", url)
    }

    private const val STARTED = "photoleap.standins.started"
}
