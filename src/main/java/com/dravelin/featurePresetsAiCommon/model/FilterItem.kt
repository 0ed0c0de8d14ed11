/*
 * Sealed base shared by CustomFilterItem and PresetItem, exposing ids, analytics names, an AI
 * feature and backend properties. BackendProperties maps an optional intensity to the string sent
 * to the backend.
 */
package com.dravelin.featurePresetsAiCommon.model

import com.dravelin.featurePresetsAiCommon.AiFeature

sealed class FilterItem {
    abstract val id: String
    abstract val sceneId: String
    abstract val group: String?
    abstract val analyticsName: String
    abstract val groupAnalyticsName: String
    abstract val backendProperties: BackendProperties
    abstract val aiFeature: AiFeature

    // Backend properties of filter. Can be a list, from which a value is selected by intensity
    sealed class BackendProperties {
        @Deprecated("Simple backend properties are deprecated")
        data class Simple(val backendProperties: String) : BackendProperties() {
            override fun getValueForIntensity(intensity: Int?) = backendProperties
        }

        data class IntensityList(
            val defaultIntensity: Int,
            val backendPropertiesList: List<String>
        ) : BackendProperties() {

            /**
             * Intensity is 1-based, so intensity 2 reads index 1. A null or out-of-range intensity
             * falls back to defaultIntensity, which must itself lie in 1..size or the lookup
             * throws.
             */
            override fun getValueForIntensity(intensity: Int?) =
                intensity
                    ?.let { backendPropertiesList.getOrNull(it - 1) }
                    ?: backendPropertiesList[defaultIntensity - 1]
        }

        abstract fun getValueForIntensity(intensity: Int?): String
    }
}
