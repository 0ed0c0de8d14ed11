/*
 * Hosts a VideoView inside Compose and drives it from the parameters. The view is created once per
 * context and embedded with AndroidView. One effect sets its prepared listener, controller and
 * source, and stops playback when disposed. An optional effect locks the activity's orientation,
 * and a polling loop reports the playback position to whichever callbacks are given.
 */
package com.dravelin.libUiComponents

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.delay

/**
 * Plays [uri] (or [videoUri]) in a VideoView. The screens name the same options differently
 * (uri or videoUri; isRepeat, isLooping, loop or loopVideo; two position callbacks), so each name
 * is a parameter here; any of the looping flags makes the video loop.
 */
@Composable
fun VideoPlayer(
    videoUri: Uri? = null,
    isRepeat: Boolean = false,
    modifier: Modifier = Modifier,
    isMuted: Boolean = false,
    uri: Uri? = null,
    isLooping: Boolean = false,
    loop: Boolean = false,
    loopVideo: Boolean = false,
    shouldPlay: Boolean = true,
    showControls: Boolean = false,
    showLegal: Boolean = false,
    lockScreenOrientation: Boolean = false,
    onPositionInMillisecondsChanged: ((Long) -> Unit)? = null,
    onPositionChanged: ((Long) -> Unit)? = null,
) {
    // uri takes precedence over videoUri; with neither, nothing is composed and no effect starts.
    val source = uri ?: videoUri ?: return
    val looping = isRepeat || isLooping || loop || loopVideo
    val context = LocalContext.current
    // Kept across recompositions, so the effects below act on the same view that AndroidView
    // shows.
    val videoView = remember(context) { VideoView(context) }
    AndroidView(factory = { videoView }, modifier = modifier)

    // Keyed on the values the setup reads, so a change to any of them stops playback and loads the
    // source again.
    DisposableEffect(videoView, source, looping, isMuted, shouldPlay) {
        videoView.setOnPreparedListener { player ->
            player.isLooping = looping
            // Volume 0 on both channels mutes; an unmuted player keeps its default volume.
            if (isMuted) player.setVolume(0f, 0f)
            if (shouldPlay) videoView.start()
        }
        videoView.setMediaController(
            if (showControls) MediaController(context).also { it.setAnchorView(videoView) } else null
        )
        videoView.setVideoURI(source)
        onDispose { videoView.stopPlayback() }
    }

    if (lockScreenOrientation) {
        DisposableEffect(context) {
            val activity = context.findActivity()
            val requested = activity?.requestedOrientation
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            // Puts back the orientation requested before, once the player leaves composition or
            // the context changes.
            onDispose { if (requested != null) activity?.requestedOrientation = requested }
        }
    }

    val positionCallbacks = listOfNotNull(onPositionInMillisecondsChanged, onPositionChanged)
    if (positionCallbacks.isNotEmpty()) {
        // rememberUpdatedState lets the running loop call the latest callbacks without restarting
        // it.
        val callbacks = rememberUpdatedState(positionCallbacks)
        // The player reports no position changes, so it is read while the video is shown.
        LaunchedEffect(videoView) {
            while (true) {
                val position = videoView.currentPosition.toLong()
                callbacks.value.forEach { it(position) }
                // Polls every 100 ms, so callbacks get about ten positions a second; the loop ends
                // when the effect is cancelled.
                delay(100)
            }
        }
    }
}

/**
 * Unwraps ContextWrapper layers until it reaches an Activity, and gives null when the chain ends
 * in some other context.
 */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
