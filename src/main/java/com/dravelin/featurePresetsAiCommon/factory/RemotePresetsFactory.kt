/*
 * Reads the AI filter presets config through ConfigFetcher, parses it with Gson and keeps only the
 * groups and presets this client can handle. The lazy values form a chain: remotePresetConfig
 * feeds presetGroups and customPresetGroups, presetGroups feeds trendingPaths, and trendingPaths
 * feeds trendingConfigFiles. Each lazy value is computed once, on first access, so the config and
 * the user's region are read at that moment and never refreshed for this instance. toPresetItem
 * turns one filtered preset into a PresetItem and builds its AiFeature and prompt config file
 * through createPromptConfigFile.
 */
package com.dravelin.featurePresetsAiCommon.factory

import com.google.gson.Gson
import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.featurePresetsAiCommon.model.PresetType
import com.dravelin.featurePresetsAiCommon.model.Watermark
import com.dravelin.featurePresetsAiCommon.model.remote.all.RemotePresetsConfig
import com.dravelin.featurePresetsAiCommon.usecase.UnseenPresetItemsUseCase
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.libRemoteConfig.BaseUrlType
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.ConfigFile
import com.dravelin.photoleap.analytics.region.RegionHandler
import javax.inject.Inject

class RemotePresetsFactory @Inject constructor(
    private val configFetcher: ConfigFetcher,
    private val baseUrlProvider: BaseUrlProvider,
    private val regionHandler: RegionHandler,
    unreadUseCase: UnseenPresetItemsUseCase,
    gson: Gson,
) {
    private val unseenPresetsUseCase = unreadUseCase

    /**
     * Starts empty, and this class never assigns it.
     */
    var presets: Map<String, PresetItem> = emptyMap()

    val aiFilterPresets = ConfigFile.AiFilterPresets

    /**
     * Maps the id of each custom preset in the filtered groups to its trending prompts path, which
     * may be null. If an id repeats across groups, associate keeps the last one. The result is
     * null when presetGroups is null.
     */
    val trendingPaths by lazy {
        presetGroups?.flatMap { it.customPresets }?.associate {
            it.id to it.clientProperties.trendingPromptsPath
        }
    }

    /**
     * Ids whose path is null keep a null value rather than being dropped. The map is empty when
     * there is no config.
     */
    val trendingConfigFiles: Map<String, ConfigFile?> by lazy {
        trendingPaths
            ?.mapValues { (id, path) ->
                path?.let { createPromptConfigFile(it, id) }
            }
            ?: emptyMap()
    }

    /**
     * Null when readConfigValue returns null. A Gson parse failure is thrown to whichever caller
     * first touches this value or any value that depends on it.
     */
    val remotePresetConfig by lazy {
        val rawConfig = configFetcher.readConfigValue(aiFilterPresets)
        rawConfig?.let { gson.fromJson(it, RemotePresetsConfig::class.java) }
    }

    /**
     * Groups are filtered first: a group is dropped if its configVersion is above 2 or if any of
     * its requirements fails to map through fromApiValue. Each remaining group then has both of
     * its preset lists narrowed by the same five predicates. For example, a preset with
     * configVersion 3 is dropped, while one with a null watermarkId passes the watermark check.
     */
    val presetGroups: List<RemotePresetsConfig.Categories.PresetGroup>? by lazy {
        remotePresetConfig?.categories?.presetGroups
            ?.filter { it.configVersion <= CONFIG_VERSION_MAX_SUPPORTED }
            ?.filter { group -> group.requirements.all { AiFeature.ValidationRequired.fromApiValue(it) != null } }
            ?.map { group ->
                // ignore presets with config version above the supported version
                val versionFilter: (RemotePresetsConfig.Categories.PresetGroup.Preset) -> Boolean = {
                    it.clientProperties.configVersion <= CONFIG_VERSION_MAX_SUPPORTED
                }
                // ignore presets with unsupported feature types
                val endpointFilter: (RemotePresetsConfig.Categories.PresetGroup.Preset) -> Boolean = {
                    it.clientProperties.endpoint in allowedFeatureIds
                }
                // ignore presets with unsupported or unknown watermarks
                val watermarkFilter: (RemotePresetsConfig.Categories.PresetGroup.Preset) -> Boolean = {
                    it.clientProperties.watermarkId == null || it.clientProperties.watermarkId in watermarkIds
                }
                // ignore presets with unsupported export video presets
                val exportVideoFilter: (RemotePresetsConfig.Categories.PresetGroup.Preset) -> Boolean = {
                    it.clientProperties.exportVideoId == null || it.clientProperties.exportVideoId in exportVideoPresetIds
                }
                // ignore presets excluded in the user's region
                val regionFilter: (RemotePresetsConfig.Categories.PresetGroup.Preset) -> Boolean = { preset ->
                    !(preset.clientProperties.excludedRegions ?: listOf()).any {
                        // Matching ignores case, so an excluded region of "us" matches a user
                        // region of "US". getUserRegion is called once for each excluded entry.
                        it.compareTo(regionHandler.getUserRegion(), ignoreCase = true) == 0
                    }
                }
                // copy keeps every other field of the group. A group whose lists end up empty is
                // still kept.
                group.copy(
                    customPresets = group.customPresets
                        .filter(endpointFilter)
                        .filter(watermarkFilter)
                        .filter(exportVideoFilter)
                        .filter(versionFilter)
                        .filter(regionFilter),
                    presets = group.presets
                        .filter(endpointFilter)
                        .filter(watermarkFilter)
                        .filter(exportVideoFilter)
                        .filter(versionFilter)
                        .filter(regionFilter),
                )
            }
    }

    /**
     * Only the endpoint check applies here. Version, watermark and region are not checked for
     * custom groups.
     */
    val customPresetGroups by lazy {
        remotePresetConfig?.categories?.customPresetGroups
            ?.filter { it.clientProperties.endpoint in allowedFeatureIds }
    }

    /**
     * False when the config is missing or isNew is null.
     */
    val newPresetsFlag: Boolean by lazy { remotePresetConfig?.isNew ?: false }

    /**
     * Inside run, unqualified names resolve to clientProperties, and the locals declared here
     * shadow them from then on. isCustom becomes requiresPrompt.
     */
    fun toPresetItem(
        group: RemotePresetsConfig.Categories.PresetGroup,
        preset: RemotePresetsConfig.Categories.PresetGroup.Preset,
        isCustom: Boolean,
    ) = preset.clientProperties.run {
        baseUrlProvider.uploadBaseUrl
        // The type comes only from isPro.
        val type = if (isPro) PresetType.PRO else PresetType.FREE
        val id = preset.id
        val groupId = group.name
        val groupAnalytics = group.analyticsName ?: group.name
        val name = this.name
        val analyticsName = analyticsName ?: this.name
        val description: String? = null
        // thumbnailPath is appended as it is, with no encoding.
        val thumbnailUrl = "https://editor-resources.example/ODR/RemoteAssets/${thumbnailPath}"
        val intensityList = FilterItem.BackendProperties.IntensityList(
            defaultIntensity = preset.clientProperties.defaultIntensity,
            backendPropertiesList = preset.backendProperties,
        )
        val isNewPreset = isNew
        val watermarks = Watermark.fromIds(watermarkId)
        // deepLinkType takes the preset name, and analyticsName takes group.name rather than
        // groupAnalytics. mapNotNull drops requirements that fromApiValue cannot map.
        val aiFeature = AiFeature(
            deepLinkType = name,
            analyticsName = group.name,
            endpoint = endpoint,
            configFile = trendingPromptsPath?.let { promptPath ->
                createPromptConfigFile(promptPath, preset.id)
            },
            validationRequired = group.requirements.mapNotNull { AiFeature.ValidationRequired.fromApiValue(it) }
        )
        // Missing values get defaults here: an empty region list, and false for
        // disablePrintOnExport.
        val excludedRegions = excludedRegions ?: listOf()
        val exportVideoId = exportVideoId
        val disablePrintOnExport = disablePrintOnExport ?: false
        PresetItem(
            type = type,
            id = id,
            group = groupId,
            groupAnalyticsName = groupAnalytics,
            presetName = name,
            presetAnalytics = analyticsName,
            imageThumbnailAssetFilename = null,
            imageThumbnailAwsUrl = thumbnailUrl,
            backendProperties = intensityList,
            isNew = isNewPreset,
            watermarks = watermarks,
            requiresPrompt = isCustom,
            aiFeature = aiFeature,
            excludedRegions = excludedRegions,
            exportVideoType = exportVideoId,
            disablePrintOnExport = disablePrintOnExport
        )
    }

    companion object {
        // Highest config version this client can handle
        const val CONFIG_VERSION_MAX_SUPPORTED = 2

        /**
         * An endpoint must be in this set, or presetGroups and customPresetGroups drop the preset.
         */
        private val allowedFeatureIds = AiFeature.supportedTypes
        private val watermarkIds = Watermark.ids

        /**
         * This is the only accepted export video id. Any preset with a different non-null
         * exportVideoId is dropped.
         */
        private val exportVideoPresetIds = listOf("aquaman")
    }
}

/**
 * Only isLetterOrDigit characters of the id are kept. For example, "my-preset_2" gives
 * "mypreset2_prompt_trending". Ids that differ only in other characters map to the same filename.
 */
fun createPromptConfigFile(promptPath: String, presetId: String): ConfigFile {
    // Remove any non-alphanumeric characters from the preset ID before appending it.
    val filteredPresetId = presetId.filter { it.isLetterOrDigit() }
    // The remote location is promptPath itself, resolved against the CustomPrompt base URL type.
    return ConfigFile(
        remoteLocationUrl = promptPath,
        baseUrlType = BaseUrlType.CustomPrompt,
        filename = "${filteredPresetId}_prompt_trending"
    )
}
