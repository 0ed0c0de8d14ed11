package com.dravelin.libRemoteConfig

import java.util.Locale

/**
 * Returns the translation matching the device locale, falling back to the base language and then to English.
 */
fun Map<String, String>.getLocalizedString(): String? {
    val normalizedDeviceLocale = Locale.getDefault().toLanguageTag().normalizeLanguageTag()

    // Keys are lowercased so that a key such as "en-US" matches the device tag "en-us".
    val normalizedTranslations = this.mapKeys { (tag, _) ->
        tag.lowercase(Locale.US)
    }

    normalizedTranslations[normalizedDeviceLocale]?.let { return it }

    val baseLang = normalizedDeviceLocale.substringBefore('-')
    // This picks the first entry sharing the base language, e.g. "pt-br" for device "pt-pt". Map
    // order decides among several.
    normalizedTranslations.entries.firstOrNull { (tag, _) ->
        tag.substringBefore('-') == baseLang
    }?.value?.let { return it }

    // This uses the original keys, so only an exact "en" key matches.
    this["en"]?.let { return it }

    return null
}

internal fun String.normalizeLanguageTag(): String {
    val tag = this.lowercase(Locale.US)

    return when {
        // Traditional Chinese tags ("zh-hant-*", "zh-tw", "zh-hk", "zh-mo") become "zh-hant"; every
        // other "zh" tag becomes "zh-hans", e.g. "zh-cn" becomes "zh-hans".
        tag.startsWith("zh-hant") || tag.startsWith("zh-tw") || tag.startsWith("zh-hk") ||
            tag.startsWith("zh-mo") -> "zh-hant"
        tag.startsWith("zh") && tag != "zh-hant" -> "zh-hans"
        else -> tag
    }
}

fun Map<String, Map<String, String>>.getNestedLocalizedString(outerKey: String, innerKey: String): String? {
    return this[outerKey]?.get(innerKey)
}
