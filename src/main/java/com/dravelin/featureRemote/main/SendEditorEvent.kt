/*
 * Saves the preview image, falling back to the thumbnail, as PNG through fileHandler, then sends
 * ToEditor with the URI. Nothing is sent when no URI results.
 */
package com.dravelin.featureRemote.main

import com.dravelin.featureRemote.data.RemoteFeatureEvent
import com.dravelin.libUtil.files.FileHandler

internal suspend fun RemoteFeatureViewModel.sendEditorEvent() {
    val bitmapToUriState = bitmapToUriUseCase.state
    val image = bitmapToUriState.previewImage ?: bitmapToUriState.thumbnailImage
    val imageUri = image?.let { bitmapToUriUseCase.fileHandler.saveBitmap(it, FileHandler.PhotoQualityCategory.Png) }
    imageUri?.let { eventChannel.send(RemoteFeatureEvent.ToEditor(it)) }
}
