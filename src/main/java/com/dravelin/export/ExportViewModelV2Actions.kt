/*
 * Extension functions on ExportViewModelV2 for navigation and sharing. Each launches on
 * viewModelScope and reports to the screen by sending a UIActionV2 through the view model's
 * channel. Both share paths end like a successful save: after sending ShareMore they set
 * mediaSaved, log success and reset saveShareState, but they send neither MediaSaved nor a rating
 * prompt.
 */
package com.dravelin.export

import androidx.core.net.toFile
import androidx.lifecycle.viewModelScope
import com.dravelin.export.model.DeeplinkItem
import com.dravelin.export.model.PremiumRequestReason
import com.dravelin.export.model.SaveShareUiModel
import com.dravelin.export.model.UIActionV2
import com.dravelin.export.store.SharableMedia
import com.dravelin.photoleap.analytics.Analytics
import kotlinx.coroutines.launch

/**
 * Proceeds only when the media URI for screenArgs.mediaId resolves; on failure nothing is logged
 * or sent. Enhance passes the loaded bitmap by its stored id instead of the URI, and sends nothing
 * when no bitmap was loaded, though the action is still logged.
 */
fun ExportViewModelV2.goToDeeplink(item: DeeplinkItem) {
    viewModelScope.launch {
        exportUseCase.getMediaUri(screenArgs.mediaId).onSuccess {
            when (item) {
                DeeplinkItem.ENHANCE -> {
                    analytics.logActionSelected(screenArgs.courseId, screenArgs.entryPoint, "enhance")
                    sourceBitmapState.value?.let {
                        val bitmapId = bitmapInterchange.storeBitmap(it)
                        uiActions.send(UIActionV2.GoToEnhance(bitmapId))
                    }
                }
                DeeplinkItem.ANIMATE -> {
                    analytics.logActionSelected(screenArgs.courseId, screenArgs.entryPoint, "motion")
                    uiActions.send(UIActionV2.GoToAnimate(it))
                }
                DeeplinkItem.EDITOR -> {
                    analytics.logActionSelected(screenArgs.courseId, screenArgs.entryPoint, "editor")
                    uiActions.send(UIActionV2.GoToEditor(it))
                }
            }
        }
    }
}

/**
 * Sends the reason on to the subscription screen and changes no state here.
 */
fun ExportViewModelV2.onPremiumRequested(premiumRequestReason: PremiumRequestReason) {
    viewModelScope.launch {
        uiActions.send(UIActionV2.OpenSubscriptionScreen(premiumRequestReason))
    }
}

fun ExportViewModelV2.onShareBitmap(bitmap: SharableMedia.SharableBitmap) {
    viewModelScope.launch {
        // A null share URI ends the coroutine silently and leaves saveShareState unchanged.
        val uri = exportUseCase.createShareUri(bitmap.bitmap) ?: return@launch
        uiActions.send(UIActionV2.ShareMore(uri))
        mediaSaved = true
        analyticsV2.logExportSucceeded()
        analytics.logExportResult(Analytics.Result.Success)
        saveShareState.value = SaveShareUiModel.None
    }
}

fun ExportViewModelV2.onShareVideo(video: SharableMedia.SharableVideo) {
    viewModelScope.launch {
        // A video without a URI is ignored. `toFile` throws unless the URI has the "file" scheme.
        val file = video.uri.value?.toFile() ?: return@launch
        // A null share URI also ends the coroutine silently, with no analytics and no state
        // change.
        val shareUri = exportUseCase.fileSharer.getShareUri(file) ?: return@launch
        uiActions.send(UIActionV2.ShareMore(shareUri))
        mediaSaved = true
        analyticsV2.logExportSucceeded()
        analytics.logExportResult(Analytics.Result.Success)
        saveShareState.value = SaveShareUiModel.None
    }
}
