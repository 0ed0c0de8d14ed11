package com.dravelin.featureRemote.main

import android.net.Uri
import com.dravelin.featureRemote.data.UiModel

/**
 * retrieveImage sets the bitmap that both branches below read.
 */
internal suspend fun RemoteFeatureViewModel.handleReceivedImage(uri: Uri) {
    prerequisitesUseCase.retrieveImage(uri.toString(), null)
    if (state.uiModelState.value !is UiModel.RemoteFeatureUIModel) {
        // this is the case when the original image is not imported yet.
        setRemoteFeatureUIModelIfOriginalImageIsImported()
    } else {
        // When original image is imported. we just update the preview and thumbnail of the original image
        val bitmap = prerequisitesUseCase.bitmap
        // A null bitmap leaves the screen unchanged. Otherwise the selection is cleared, then
        // thumbnail and preview become the new original.
        if (bitmap != null) {
            selectedToolbarItemUseCase.selectedItem = null
            selectedToolbarItemUseCase.state.selectedItemId = null
            selectedToolbarItemUseCase.state.refreshUiModel()
            updateOriginalImageUseCase.state.thumbnailImage = bitmap
            updateOriginalImageUseCase.state.previewImage = bitmap
            updateOriginalImageUseCase.state.refreshUiModel()
        }
    }
}
