/*
 * Builds preset and custom filter items from a remote config JSON that is parsed with Gson on
 * first access. The caller must set configFile and aiFeature before reading any lazy property.
 * When no config value is read, the lists are empty, both intensities are 1 and isNew is false.
 */
package com.dravelin.featurePresetsAiCommon.factory

import com.google.gson.Gson
import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.featurePresetsAiCommon.model.remote.RemotePresetConfig
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.ConfigFile
import javax.inject.Inject

class FromRemotePresetSceneItemFactory @Inject constructor(
    configFetcher: ConfigFetcher,
    private val baseUrlProvider: BaseUrlProvider
) : PresetSceneItemFactory {
    /**
     * Must be set before the first property read; once parsed, later reassignment has no effect.
     */
    lateinit var configFile: ConfigFile
    lateinit var aiFeature: AiFeature
    private val gson: Gson = Gson()

    /**
     * Reading and parsing happen once; a null config value leaves every property below at its
     * fallback.
     */
    private val remotePresetConfig: RemotePresetConfig? by lazy {
        configFetcher.readConfigValue(configFile)
            ?.let { gson.fromJson(it, RemotePresetConfig::class.java) }
    }

    val presetItems: List<PresetItem> by lazy {
        remotePresetConfig?.toPresetItems(
            configFile,
            baseUrlProvider,
            aiFeature
        ) ?: emptyList()
    }

    val customItems: List<FilterItem> by lazy {
        remotePresetConfig?.toCustomFilterItems(aiFeature) ?: emptyList()
    }

    /**
     * Without a config, 1 is used here and in defaultIntensity.
     */
    val intensityCount: Int by lazy {
        remotePresetConfig?.intensityCount ?: 1
    }

    val defaultIntensity: Int by lazy {
        remotePresetConfig?.defaultIntensity ?: 1
    }

    val isNew: Boolean by lazy {
        remotePresetConfig?.isNew ?: false
    }
}
