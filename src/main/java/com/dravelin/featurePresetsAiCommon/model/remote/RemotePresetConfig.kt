package com.dravelin.featurePresetsAiCommon.model.remote

import com.google.gson.annotations.SerializedName
import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.featurePresetsAiCommon.model.PresetType
import com.dravelin.featurePresetsAiCommon.model.Watermark
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.libRemoteConfig.ConfigFile

/**
 * Class used for parsing a remote preset config.
 */
@Deprecated("")
data class RemotePresetConfig(
    @SerializedName("preset_groups")
    val presetGroups: List<PresetGroup>,
    @SerializedName("custom_preset_groups")
    val customPresets: List<Preset>,
    @SerializedName("intensity_level_count")
    val intensityCount: Int,
    @SerializedName("default_intensity")
    val defaultIntensity: Int?,
    @SerializedName("is_new")
    val isNew: Boolean,

    ) {

    /**
     * Converts the remote preset configuration into a list of [PresetItem]s.
     *
     * This function parses the remote configuration to generate a list of available
     * presets for a given AI feature. It constructs each [PresetItem] with its metadata,
     * including preset type, identifiers, thumbnails, and backend properties.
     */
    fun toPresetItems(
        configFile: ConfigFile,
        baseUrlProvider: BaseUrlProvider,
        aiFeature: AiFeature
    ): List<PresetItem> {
        // Directory is the part of the config URL after "Configuration/" up to its last slash, so
        // ".../Configuration/a/b/presets.json" gives "a/b". If either marker is missing, Kotlin
        // returns the string unchanged.
        return presetGroups.flatMap { remotePresetGroup: PresetGroup ->
            val configFileDirectory =
                configFile.remoteLocationUrl.substringAfter("Configuration/").substringBeforeLast('/')

            // Every thumbnail in a group comes from this base. The preset's thumbnailName is
            // appended as is.
            val thumbnailUrl =
                baseUrlProvider.uploadBaseUrl +
                        "RemoteAssets/$configFileDirectory/PresetThumbnails/"
            remotePresetGroup.presets.map { presetItem: Preset ->
                val presetType = if (presetItem.clientProperties.isPro) {
                    PresetType.PRO
                } else {
                    PresetType.FREE
                }

                // A preset shows as new only when it is flagged new and the whole config is not.
                // The group name serves as both display and analytics name. A missing analytics
                // name falls back to the preset name. Excluded regions are passed as excludedRegions,
                // with null treated as empty. A missing disablePrintOnExport counts as false.
                PresetItem(
                    type = presetType,
                    id = presetItem.id,
                    group = remotePresetGroup.name,
                    groupAnalyticsName = remotePresetGroup.name,
                    presetName = presetItem.clientProperties.name,
                    presetAnalytics = presetItem.clientProperties.analyticsName
                        ?: presetItem.clientProperties.name,
                    imageThumbnailAssetFilename = null,
                    imageThumbnailAwsUrl = thumbnailUrl +
                            presetItem.clientProperties.thumbnailName,
                    backendProperties = FilterItem.BackendProperties.Simple(
                        presetItem.backendProperties
                    ),
                    isNew = presetItem.clientProperties.isNew && !isNew,
                    watermarks = Watermark.fromIds(presetItem.clientProperties.watermarkId),
                    exportVideoType = presetItem.clientProperties.videoType,
                    requiresPrompt = false,
                    aiFeature = aiFeature,
                    excludedRegions = presetItem.clientProperties.excludedRegions.orEmpty(),
                    disablePrintOnExport = presetItem.clientProperties.disablePrintOnExport ?: false
                )
            }
        }
    }

    /**
     * Converts the remote preset configuration's `customPresets` list into a list of [CustomFilterItem]s.
     *
     * This function parses the custom presets from the remote configuration, generating a list of
     * available custom filters. It maps each custom preset's properties, including ID,
     * name, and backend properties, into a [CustomFilterItem] model.
     */
    fun toCustomFilterItems(aiFeature: AiFeature): List<CustomFilterItem> {
        // The preset id fills both id and sceneId. The name is always the client name and ignores
        // analyticsName. The output keeps the order of customPresets.
        return customPresets.map { customPreset ->
            CustomFilterItem(
                id = customPreset.id,
                sceneId = customPreset.id,
                name = customPreset.clientProperties.name,
                query = null,
                backendProperties = FilterItem.BackendProperties.Simple(
                    customPreset.backendProperties
                ),
                aiFeature = aiFeature,
                excludedRegions = customPreset.clientProperties.excludedRegions.orEmpty()
            )
        }
    }
}
