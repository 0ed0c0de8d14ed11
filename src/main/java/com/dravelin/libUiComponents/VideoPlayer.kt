package com.dravelin.libUiComponents

import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Plays [videoUri] as soon as it is prepared, from the start again at its end when [isRepeat] is
 * set; [showControls] adds the platform's play/pause and seek bar.
 */
@Composable
fun VideoPlayer(
    videoUri: Uri,
    isRepeat: Boolean,
    modifier: Modifier = Modifier,
    showControls: Boolean = false,
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            VideoView(context).apply {
                if (showControls) setMediaController(MediaController(context).also { it.setAnchorView(this) })
                setOnPreparedListener { player ->
                    player.isLooping = isRepeat
                    start()
                }
                setVideoURI(videoUri)
            }
        },
    )
}
