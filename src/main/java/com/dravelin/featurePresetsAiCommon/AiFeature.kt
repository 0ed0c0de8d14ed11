package com.dravelin.featurePresetsAiCommon

import com.dravelin.libRemoteConfig.ConfigFile

/**
 * Holds the data needed for creating an endpoint request for api calls, and for the ui.
 * The "ai-anime" and "ai-patterns" endpoints use their own input and output names,
 * all other endpoints use "input" and "output".
 */
open class AiFeature(
    val deepLinkType: String,
    val analyticsName: String,
    val endpoint: String,
    val configFile: ConfigFile?,
    val fallbackConfigFile: ConfigFile? = null,
    val validationRequired: List<ValidationRequired> = emptyList()
) {
    /**
     * Checks a feature can require before use; apiValue is the name the API uses for the check.
     */
    enum class ValidationRequired(val apiValue: String) {
        AtleastOneFace("face");

        companion object {
            /**
             * Returns null instead of throwing when no entry has the given API value.
             */
            fun fromApiValue(value: String): ValidationRequired? = values().firstOrNull { it.apiValue == value }
        }
    }

    companion object {
        // Deep link types of the supported AI features.
        val supportedTypes: Set<String> = setOf(
            "ai-anime",
            "ai-cartoons",
            "ai-comics",
            "ai-selfies",
            "outpainting",
            "ai-gaming",
            "ai-scenes",
            "ai-patterns"
        )
    }

    val isOutpainting = (endpoint == "outpainting")
    /**
     * Only "ai-anime" and "ai-patterns" get their own names; every other endpoint, including
     * unknown ones, gets "input".
     */
    val inputName = when (endpoint) {
        "ai-anime" -> "detected_map"
        "ai-patterns" -> "input_image"
        else -> "input"
    }
    val outputName = when (endpoint) {
        "ai-anime" -> "output_img"
        "ai-patterns" -> "output_image"
        else -> "output"
    }

    /**
     * Has no primary config file, so its presets come only from the fallback file.
     */
    object EXPAND : AiFeature(
        deepLinkType = "outpainting",
        analyticsName = "ai_outpainting",
        endpoint = "outpainting",
        configFile = null,
        fallbackConfigFile = ConfigFile.AiOutpaintingPresets
    )
}
