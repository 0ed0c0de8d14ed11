/*
 * Singleton that holds the current Feature twice, as a plain readable property and in a private
 * state flow. The default choice depends on whether the injected project state has a selected
 * layer.
 */
package com.dravelin.libState

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class ActiveFeature @Inject constructor(private val projectState: ProjectState) {
    private val currentFeatureMutable = MutableStateFlow(Feature.LAYER)
    var currentFeature: Feature = Feature.LAYER

    /**
     * With no selected layer this picks CANVAS, otherwise LAYER.
     */
    fun selectDefaultFeature() {
        val newFeature =
            if (projectState.selectedLayer == null) Feature.CANVAS else Feature.LAYER
        setFeature(newFeature)
    }

    /**
     * Writing through here keeps the flow and the property equal.
     */
    fun setFeature(feature: Feature) {
        currentFeatureMutable.value = feature
        currentFeature = feature
    }
}
