/*
 * Describes a remote presets configuration as Gson-mapped data classes with no logic of their own.
 * A named config holds Categories, which splits its entries into regular preset groups and custom
 * preset groups. Each entry pairs client-facing properties with a list of backend property
 * strings. Every field is bound to a JSON key by @SerializedName, so renaming a Kotlin property
 * leaves parsing unchanged, but editing a key string changes it.
 */
package com.dravelin.featurePresetsAiCommon.model.remote.all

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively, so a key missing from the payload can leave a non-null
 * Kotlin property holding null. Only the properties declared with ? are marked as optional.
 */
data class RemotePresetsConfig(
    @SerializedName("name")
    val name: String,
    @SerializedName("is_new")
    val isNew: Boolean,
    @SerializedName("categories")
    val categories: Categories
) {
    /**
     * The two lists come from separate JSON arrays and share no types. Whether a group is regular
     * or custom depends only on which array it was read from.
     */
    data class Categories(
        @SerializedName("preset_groups")
        val presetGroups: List<PresetGroup>,
        @SerializedName("custom_preset_groups")
        val customPresetGroups: List<CustomPresetGroup>
    ) {
        /**
         * Unlike PresetGroup, a custom group is one flat entry with its own id and holds no list
         * of presets.
         */
        data class CustomPresetGroup(
            @SerializedName("id")
            val id: String,
            @SerializedName("client_properties")
            val clientProperties: ClientProperties,
            @SerializedName("backend_properties")
            val backendProperties: List<String>
        ) {
            /**
             * Shares its simple name with PresetGroup.ClientProperties, so code that uses both
             * must qualify each by its enclosing class. This one adds localization but has no
             * thumbnail, watermark, region or export fields.
             */
            data class ClientProperties(
                @SerializedName("name")
                val name: String,
                @SerializedName("analytics_name")
                val analyticsName: String?,
                @SerializedName("localization")
                val localization: Map<String, String>?,
                @SerializedName("is_pro")
                val isPro: Boolean,
                @SerializedName("is_new")
                val isNew: Boolean,
                @SerializedName("endpoint")
                val endpoint: String,
                @SerializedName("default_intensity")
                val defaultIntensity: Int,
                @SerializedName("trending_prompts_path")
                val trendingPromptsPath: String?
            )
        }

        /**
         * customPresets and presets both hold the same Preset type. This group-level configVersion
         * is separate from the configVersion inside each preset's ClientProperties.
         */
        data class PresetGroup(
            @SerializedName("name")
            val name: String,
            @SerializedName("analytics_name")
            val analyticsName: String?,
            @SerializedName("localization")
            val localization: Map<String, String>?,
            @SerializedName("is_new")
            val isNew: Boolean,
            @SerializedName("requirements")
            val requirements: List<String>,
            @SerializedName("custom_presets")
            val customPresets: List<Preset>,
            @SerializedName("presets")
            val presets: List<Preset>,
            @SerializedName("config_version")
            val configVersion: Int
        ) {
            data class Preset(
                @SerializedName("id")
                val id: String,
                @SerializedName("backend_properties")
                val backendProperties: List<String>,
                @SerializedName("client_properties")
                val clientProperties: ClientProperties
            )

            /**
             * disablePrintOnExport is a nullable Boolean, so callers must decide how to treat an
             * absent value as well as true and false.
             */
            data class ClientProperties(
                @SerializedName("name")
                val name: String,
                @SerializedName("analytics_name")
                val analyticsName: String?,
                @SerializedName("is_pro")
                val isPro: Boolean,
                @SerializedName("is_new")
                val isNew: Boolean,
                @SerializedName("endpoint")
                val endpoint: String,
                @SerializedName("default_intensity")
                val defaultIntensity: Int,
                @SerializedName("trending_prompts_path")
                val trendingPromptsPath: String?,
                @SerializedName("thumbnail_path")
                val thumbnailPath: String?,
                @SerializedName("watermark_id")
                val watermarkId: String?,
                @SerializedName("excluded_regions")
                val excludedRegions: List<String>?,
                @SerializedName("export_video_id")
                val exportVideoId: String?,
                @SerializedName("config_version")
                val configVersion: Int,
                @SerializedName("disable_print_on_export")
                val disablePrintOnExport: Boolean?
            )
        }
    }
}
