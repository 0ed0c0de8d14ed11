/*
 * Tracks which AI category and preset are selected, and republishes the tab data to panelDataFlow
 * on each change. The constructor picks the category whose name equals featureName, falling back
 * to the first one. It then picks a preset by name with a fallback and derives the starting scene
 * and intensity. Setting selectedCategory recomputes selectedFeatureCategory and the panel. For
 * collection categories, selectCollectionItem then narrows selectedFeatureCategory to the chosen
 * item's own category.
 */
package com.dravelin.featurePresetsAiCommon.ui

import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.SceneAndIntensity
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.libUiComponents.filters.AiFiltersPanelData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This class is not thread safe
 */
class AiFeatureState(
    private val categories: List<AiCategory>,
    featureName: String,
    presetName: String?,
    intensity: Int?,
) {
    /**
     * Resolved once from featureName and not updated when the selection changes.
     */
    val feature: AiFeature? = AiFeature.fromBasicAnalyticsId(featureName)
    val panelDataFlow = MutableStateFlow(buildPanelData())
    /**
     * Assigned only in init, so it reflects the starting preset, not later selectPreset calls.
     */
    var sceneAndIntensity: SceneAndIntensity? = null
        private set

    var selectedCategory: AiCategory = categories.first()
        set(newValue) {
            field = newValue
            selectedFeatureCategory = newValue.toFeatureCategory()
            panelDataFlow.value = buildPanelData()
        }

    var selectedFeatureCategory: AiCategory.AiFeatureCategory = selectedCategory.toFeatureCategory()
        private set

    init {
        val category = categories.firstOrNull { it.name == featureName }
        selectedCategory = category ?: categories.first()
        val item = when (val currentCategory = selectedCategory) {
            is AiCategory.AiCollectionCategory -> {
                // If presetName matches no item, a collection falls back to its last item and a
                // feature category falls back to its defaultSceneItem.
                currentCategory.aiCollectionItems.firstOrNull { it.presetItem.name == presetName }
                    ?.presetItem ?: currentCategory.aiCollectionItems.lastOrNull()?.presetItem
            }

            is AiCategory.AiFeatureCategory -> currentCategory.presetItems.firstOrNull { it.name == presetName }
                ?: currentCategory.defaultSceneItem
        }

        selectPreset(item)
        // Runs after selectPreset, so a collection's selectedFeatureCategory follows the chosen
        // item instead of the first-item category set by the selectedCategory setter.
        if (item != null) selectCollectionItem(item)
        // Stays null when the selected item has no scene name; a null intensity takes the default
        // of the feature category chosen above.
        sceneAndIntensity =
            getFilterItem()?.sceneName?.let { scene ->
                SceneAndIntensity(
                    scene,
                    intensity ?: selectedFeatureCategory.defaultIntensity
                )
            }
    }

    private fun buildPanelData(): AiFiltersPanelData {
        return AiFiltersPanelData(categories.associate { it.buildTab(it == selectedCategory) })
    }

    /**
     * Throws NoSuchElementException when no feature category carries aiFeature.
     */
    fun findFeatureCategory(aiFeature: AiFeature): AiCategory.AiFeatureCategory {
        return categories.filterIsInstance<AiCategory.AiFeatureCategory>()
            .first { it.aiFeature == aiFeature }
    }

    fun getFilterItem(): FilterItem? {
        return selectedCategory.getSelectedItem()
    }

    /**
     * Returns -1 if selectedCategory was set to a category outside the list.
     */
    fun selectedCategoryIndex() = categories.indexOf(selectedCategory)

    fun selectPreset(item: FilterItem?) {
        selectedCategory.setSelectedItem(item)
        panelDataFlow.value = buildPanelData()
    }

    fun selectCollectionItem(filterItem: FilterItem) {
        val currentCategory = selectedCategory
        if (currentCategory is AiCategory.AiCollectionCategory) {
            // Throws if filterItem is not the preset of any collection item; feature categories
            // leave selectedFeatureCategory unchanged.
            val item = currentCategory.aiCollectionItems
                .first { it.presetItem == filterItem }
            selectedFeatureCategory = item.aiFeatureCategory
        }
    }
}
