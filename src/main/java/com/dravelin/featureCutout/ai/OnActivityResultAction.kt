/*
 * Builds a custom preset from the given prompt and appends it to the generator's custom items. It
 * then marks the preset selected and rebuilds the panel before applying the selection.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem

internal class OnActivityResultAction(
    private val viewModel: AiBackgroundReplacementFeatureViewModel,
    private val prompt: String,
    private val useTrendingPrompt: Boolean
) {
    suspend operator fun invoke() {
        val itemId = viewModel.gridGenerator.uuidProvider.randomUUID().toString()
        // Scene id and backend properties come from the factory's last custom item, so that list
        // must be non-empty or last() throws.
        val clickedItem = viewModel.gridGenerator.itemFactory.customItems.last()
        // Numbering is one-based from the current count: with two custom items already stored, the
        // new name ends in 3.
        val titleIndex = viewModel.gridGenerator.customItems.size + 1
        val generatedItem = CustomFilterItem(
            id = itemId,
            sceneId = clickedItem.id,
            name = viewModel.gridGenerator.context.getString(R.string.custom) + " " + titleIndex,
            query = prompt,
            backendProperties = clickedItem.backendProperties,
            aiFeature = AiFeature.EXPAND,
            fromTrending = useTrendingPrompt
        )
        viewModel.gridGenerator.customItems.add(generatedItem)

        viewModel.gridGenerator.selectedItemId = generatedItem.id
        viewModel.gridGenerator.rebuildPanelData()
        viewModel.onItemSelected(generatedItem.id)
    }
}
