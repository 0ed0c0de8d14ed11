package com.dravelin.featureRemote.usecase

import com.dravelin.featureRemote.RemoteFeatureState
import com.dravelin.featureRemote.data.ToolbarItem
import javax.inject.Inject

class SelectedToolbarItemUseCase @Inject constructor(
    val state: RemoteFeatureState
) {
    var selectedItem: ToolbarItem? = null

    /**
     * A null item restores the id of the last remembered item; with none remembered, the id stays
     * as it was. The UI model is refreshed either way.
     */
    fun selectItem(newItem: ToolbarItem?) {
        if (newItem != null) {
            state.selectedItemId = newItem.id
            //while processing only the state's selected id changes, not the remembered item
            if (!state.isProcessing) {
                selectedItem = newItem
            }
        } else {
            //Restore the id of the last remembered item
            val currentItem = selectedItem
            if (currentItem != null) {
                state.selectedItemId = currentItem.id
            }
        }
        state.refreshUiModel()
    }
}
