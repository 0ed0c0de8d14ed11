// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): the
// members the app calls. Its "server" is this machine: values set with setRemoteValue are what
// fetchAndActivate activates; until then, and for keys never set, getValue answers the defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val remote = LinkedHashMap<String, String>()
    private val active = LinkedHashMap<String, String>()
    private val defaults = LinkedHashMap<String, String>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /**
     * Sets a value on this machine's config, as the console does, or takes it away (null);
     * fetchAndActivate picks the change up.
     */
    @Synchronized
    fun setRemoteValue(key: String, value: String?) {
        if (value == null) remote.remove(key) else remote[key] = value
    }

    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Activates this machine's values; the result says whether the active values changed. */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        val changed = active != remote
        active.clear()
        active.putAll(remote)
        return Tasks.forResult(changed)
    }

    @Synchronized
    fun getValue(key: String): FirebaseRemoteConfigValue = active[key]?.let { RemoteValue(it, VALUE_SOURCE_REMOTE) }
        ?: defaults[key]?.let { RemoteValue(it, VALUE_SOURCE_DEFAULT) }
        ?: RemoteValue("", VALUE_SOURCE_STATIC)

    private class RemoteValue(private val value: String, private val source: Int) : FirebaseRemoteConfigValue {
        override fun asString() = value

        override fun asLong() = if (source == VALUE_SOURCE_STATIC) 0L else value.trim().toLongOrNull()
            ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")

        override fun asDouble() = if (source == VALUE_SOURCE_STATIC) 0.0 else value.trim().toDoubleOrNull()
            ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a double.")

        override fun asBoolean() = when {
            source == VALUE_SOURCE_STATIC -> false
            value.lowercase() in TRUE_VALUES -> true
            value.lowercase() in FALSE_VALUES -> false
            else -> throw IllegalArgumentException("[Value: $value] cannot be interpreted as a boolean.")
        }

        override fun getSource() = source
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val FALSE_VALUES = setOf("0", "false", "f", "no", "n", "off", "")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
