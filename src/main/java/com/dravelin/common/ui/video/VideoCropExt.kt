package com.dravelin.common.ui.video

import android.view.View
import androidx.core.view.doOnLayout
import timber.log.Timber

/**
 * Scales the view to cover the whole layout of the parent but preserving video AR.
 * Basically like MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING but
 * applied to a view.
 * NOTE: the view needs to remain in the layout for this to take effect.
 */
internal fun View.scaleToFitWithCropping(videoWidth: Int, videoHeight: Int,
        handleError: (String) -> Unit = ::defaultOnErrorHandler) {
    // Runs at once if the view is already laid out, otherwise after its next layout.
    doOnLayout {
        if (width != 0 && height != 0) {
            // Ratio of the video aspect ratio to the view aspect ratio
            val videoRatio: Float = videoWidth.toFloat() / videoHeight
            // Example: 1920x1080 video (1.78) in a 1080x1080 view gives scale 1.78, so the width
            // is stretched and the sides are cropped.
            val scale = videoRatio / (width.toFloat() / height)
            if (scale >= 1) {
                scaleX = scale
            } else {
                // Example: 1080x1920 video in a square view gives scale 0.5625, so scaleY becomes
                // 1.78.
                scaleY = 1f / scale
            }
        } else {
            handleError("Video surface layout with zero dimensions.")
        }
    }
}

/**
 * Logs the error message.
 */
private fun defaultOnErrorHandler(message: String) {
    Timber.d(message)
}
