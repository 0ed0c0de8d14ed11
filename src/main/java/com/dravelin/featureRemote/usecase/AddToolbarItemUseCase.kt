package com.dravelin.featureRemote.usecase

import com.dravelin.featureRemote.RemoteFeatureState
import com.dravelin.featureRemote.data.ToolbarItem
import javax.inject.Inject

/**
 * Adds a new item to the toolbar items of the UI model.
 */
class AddToolbarItemUseCase @Inject constructor(private val featureState: RemoteFeatureState) {

    fun addItem(toolbarItem: ToolbarItem) {
        // The lambda appends the item and returns that same items collection as the new content.
        val updatedModel = featureState.mapToUiModel(0) { items ->
            items + toolbarItem
        }
        // The model is stored before refreshUiModel is called.
        featureState.uiModelState.value = updatedModel
        featureState.refreshUiModel()
    }
}
