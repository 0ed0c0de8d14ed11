/*
 * Replaces one toolbar item's thumbnail with a bitmap. It rebuilds the UI model through
 * RemoteFeatureState.mapToUiModel, stores that model in uiModelState, and then calls
 * refreshUiModel.
 */
package com.dravelin.featureRemote.usecase

import android.graphics.Bitmap
import com.dravelin.featureRemote.RemoteFeatureState
import com.dravelin.featureRemote.data.ThumbnailType
import javax.inject.Inject

class UpdateToolbarItemThumbnailUseCase @Inject constructor(private val state: RemoteFeatureState) {
    fun updateItemThumbnail(itemId: String, thumbnail: Bitmap) {
        val uiModel = state.mapToUiModel(null) { items ->

            items.toMutableList().apply {
                val index = indexOfFirst { it.id == itemId }
                // An unknown itemId leaves the list unchanged. Only the first item with a matching
                // id is replaced, and that item is also marked unselected.
                if (index != -1) {
                    this[index] = this[index].copy(
                        thumbnail = ThumbnailType.BitmapImage(thumbnail),
                        isSelected = false)
                }
            }

        }
        state.uiModelState.value = uiModel
        state.refreshUiModel()
    }
}
