/*
 * Loads the Atlas string table once, from the fetched config file, and answers lookups against the
 * device's default locale. The table maps lowercased language tags to maps of string keys to text.
 * A missing or null config gives an empty table.
 */
package com.dravelin.libRemoteConfig

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AtlasStringProvider @Inject constructor(
    configFetcher: ConfigFetcher,
    gson: Gson
) {
    /**
     * The table is computed in the initializer, so a config fetched after this instance is built
     * is not seen by it.
     */
    private val strings =
        configFetcher
            .readConfigValue(ConfigFile.AtlasStringResources)
            ?.let { raw ->
                val listType = object : TypeToken<Map<String, Map<String, String>>>() {}.type
                val mapping = gson.fromJson<Map<String, Map<String, String>>?>(
                    raw,
                    listType
                )

                // Lowercasing with the fixed Locale.US keeps keys independent of the device
                // locale. If two tags differ only by case, mapKeys keeps the later one.
                mapping?.mapKeys { (key, _) -> key.lowercase(Locale.US) }
            }.orEmpty()

    fun getLocalizedString(key: String): String? {
        val osLanguageTag = Locale.getDefault().toLanguageTag()
        val normalizedOsLanguageTag = osLanguageTag.normalizeLanguageTag()

        // Exact language tag first, then any tag with the same primary language, then "base"
        return strings.getNestedLocalizedString(normalizedOsLanguageTag, key)
            ?: strings.keys
                .find {
                    // Only the part before the first hyphen is compared, so a normalized tag of
                    // fr-ca can match an fr-fr key. The first such key is the only one tried; if
                    // it lacks the string, lookup goes straight to base.
                    it.split('-').first() == normalizedOsLanguageTag.split('-').first()
                }
                ?.let { strings.getNestedLocalizedString(it, key) }
            ?: strings.getNestedLocalizedString("base", key)
    }
}
