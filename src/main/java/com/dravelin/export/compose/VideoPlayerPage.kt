/*
 * Builds the modifier chain for a video player that does not autoplay, starting from the caller's
 * modifier and the video's reported size, then centers, clips and backs it within the enclosing
 * box. Each playback position report is written into the shared position state, so whoever holds
 * that state sees the latest position.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dravelin.export.store.SharableMedia
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.VideoPlayer

/**
 * Video Player Page supports video player in composable with all its attributes.
 *
 * @param modifier - The provided [Modifier]
 * @param uri - The video [Uri]
 * @param positionState - The player position state [MutableState]
 * @param video - The [SharableMedia.SharableVideo] being shown
 */
private class VideoPlayerPage(
    private val modifier: Modifier,
    private val uri: Uri,
    private val positionState: MutableState<Long>,
    private val video: SharableMedia.SharableVideo
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        var updatedModifiers = modifier
        // Only square videos get a 1:1 ratio before the fill below; non-square videos get no ratio
        // here and take their size from the fill alone.
        if (video.size.width == video.size.height) {
            updatedModifiers = updatedModifiers.aspectRatio(1f)
        }
        // Landscape videos, such as 1920×1080, fill the width; portrait and square videos fill the
        // height, so a square video fills the height at ratio 1.
        updatedModifiers = if (video.size.width > video.size.height) {
            updatedModifiers.fillMaxWidth()
        } else {
            updatedModifiers.fillMaxHeight()
        }
        updatedModifiers = with(scope) {
            updatedModifiers
                .align(Alignment.Center)
                .testTag("galleryVideoPlayer")
                .clip(RoundedCornerShape(20.dp))
                .background(color = AppColor.textPrimaryColor, RoundedCornerShape(20.dp))
        }
        // The position callback is remembered per positionState, so recompositions pass the same
        // lambda until a different state object is supplied.
        VideoPlayer(
            uri = uri,
            shouldPlay = false,
            modifier = updatedModifiers,
            lockScreenOrientation = true,
            onPositionChanged = remember(positionState) { { position: Long -> positionState.value = position } })
    }
}
