/*
 * Holds the remote feature editor state for one ViewModel: the selected item id, a processing
 * flag, preview and thumbnail bitmaps, and a StateFlow of the current UiModel. Setting the plain
 * fields emits nothing, so callers set them first and then call refreshUiModel. refreshUiModel
 * uses mapToUiModel to rewrite the items in every toolbar group, then applies the loading flag and
 * bitmaps and writes the result back to the flow. Any model that is not a RemoteFeatureUIModel
 * passes through both methods unchanged.
 */
package com.dravelin.featureRemote

import android.graphics.Bitmap
import com.dravelin.featureRemote.data.EditorComponent
import com.dravelin.featureRemote.data.ToolbarItem
import com.dravelin.featureRemote.data.UiModel
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@ViewModelScoped
class RemoteFeatureState @Inject constructor() {
    // If the selected item id is null, then there is no selected item.
    var selectedItemId: String? = null
    var isProcessing: Boolean = false

    val uiModelState: MutableStateFlow<UiModel> =
        MutableStateFlow(UiModel.None)

    var previewImage: Bitmap? = null
    var thumbnailImage: Bitmap? = null

    fun refreshUiModel() {
        val uiModel = uiModelState.value
        // Only a RemoteFeatureUIModel is rebuilt; any other model is assigned back as it was.
        uiModelState.value = if (uiModel !is UiModel.RemoteFeatureUIModel) uiModel else {
            // A null group index rewrites all groups; with selectedItemId "b" and items a, b, c,
            // only b ends up selected, and a null id leaves none selected.
            val updatedModel = mapToUiModel(null) {
                it.map { item ->
                    item.copy(isSelected = item.id == selectedItemId)
                }.toList()
            } as UiModel.RemoteFeatureUIModel
            updatedModel.copy(loading = isProcessing).run {
                // A null bitmap keeps whatever the model already held rather than clearing it.
                val withThumbnail = thumbnailImage?.let { copy(originalBitmap = it) } ?: this
                previewImage?.let { withThumbnail.copy(resultBitmap = it) } ?: withThumbnail
            }
        }
    }

    /**
     * Builds a new model but does not emit it; groupIndex picks one group by position, and an
     * index that matches no group changes nothing.
     */
    fun mapToUiModel(
        groupIndex: Int?,
        action: (List<ToolbarItem>) -> List<ToolbarItem>
    ): UiModel = uiModelState.value.let { prevUiModel ->
        if (prevUiModel is UiModel.RemoteFeatureUIModel) {
            prevUiModel.copy(
                components = prevUiModel.components.map { component ->
                    when (component) {
                        is EditorComponent.RemoteToolbar -> {
                            component.copy(
                                groups = component.groups.mapIndexed { index, toolbarGroup ->
                                    if (groupIndex == null || index == groupIndex) {
                                        toolbarGroup.copy(
                                            items = action(toolbarGroup.items.toList())
                                        )
                                    } else toolbarGroup
                                }
                            )
                        }
                    }
                }
            )
        } else prevUiModel
    }
}
