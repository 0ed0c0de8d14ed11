/*
 * Renders a looping video player in a Box, sizing it from the video's stored width and height and
 * clipping it to rounded corners. It copies every playback position the player reports into
 * positionState, so whoever holds that state sees the current time in milliseconds.
 */
package com.dravelin.export.compose

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dravelin.export.store.SharableMedia
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.VideoPlayer

private class VideoPlayerContent(
    private val modifier: Modifier,
    private val videoUri: Uri,
    private val positionState: MutableState<Long>,
    private val video: SharableMedia.SharableVideo,
) {
    @Composable
    operator fun BoxScope.invoke() {
        var videoPlayerModifier = modifier
        // A square video gets ratio 1 and then, since its width is not greater than its height,
        // also fills the height: 1080×1080 becomes a full-height square, 1920×1080 fills the
        // width, 720×1280 fills the height.
        if (video.size.width == video.size.height) {
            videoPlayerModifier = videoPlayerModifier.aspectRatio(1f)
        }
        if (video.size.width > video.size.height) {
            videoPlayerModifier = videoPlayerModifier.fillMaxWidth()
        } else {
            videoPlayerModifier = videoPlayerModifier.fillMaxHeight()
        }
        videoPlayerModifier = videoPlayerModifier
            .align(Alignment.TopCenter)
            .testTag("galleryVideoPlayer")
        val radius = 20.dp
        // Clip comes before background so the video frames themselves are cut to the 20dp corners,
        // with the surface color filling the same shape behind them.
        videoPlayerModifier = videoPlayerModifier
            .clip(RoundedCornerShape(radius))
            .background(AppColor.surfaceColor, RoundedCornerShape(radius))

        VideoPlayer(
            videoUri,
            false,
            videoPlayerModifier,
            isLooping = true,
            onPositionInMillisecondsChanged = { positionState.value = it },
        )
    }
}
