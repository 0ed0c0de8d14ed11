package com.dravelin.common.ui.video

import android.media.MediaPlayer
import android.view.View
import androidx.core.view.ViewCompat

// Called when the media file is ready for playback.
internal class VideoPreparedListener(private val fragment: InformativeVideoFragment) :
    MediaPlayer.OnPreparedListener {

  override fun onPrepared(mediaPlayer: MediaPlayer) {
    var success = true
    // Adjust the size of the video so it fits on the screen
    val videoWidth = mediaPlayer.videoWidth
    val videoHeight = mediaPlayer.videoHeight
    val textureView = fragment.textureView
    val errorHandler = CreatePlayerErrorHandler(fragment)
    // Zero dimensions mean nothing can be sized, so playback is never started.
    if (videoWidth == 0 || videoHeight == 0) {
      errorHandler("Video dimensions are $videoWidth x $videoHeight, failing video. Not supported")
      success = false
    } else {
      // Only after a finished layout do width and height hold current values.
      if (ViewCompat.isLaidOut(textureView) && !textureView.isLayoutRequested) {
        if (textureView.width != 0 && textureView.height != 0) {
          scaleViewToFitPreservingAspectRatio(videoWidth, videoHeight, textureView)
        } else {
          errorHandler("Video surface layout with zero dimensions.")
          // View layout not properly returned from Android, report back error.
          success = false
        }
      } else {
        // TextureView is not laid out yet. Need to wait till the layout completes.
        textureView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
              oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Removed first so the scaling runs on one layout pass only.
            view.removeOnLayoutChangeListener(this)
            if (view.width != 0 && view.height != 0) {
              scaleViewToFitPreservingAspectRatio(videoWidth, videoHeight, view)
            } else {
              errorHandler("Video surface layout with zero dimensions.")
            }
          }
        })
      }
    }

    // Display video and start playback.
    if (success) {
      // Playback starts without waiting for a deferred layout; scaling applies when that layout
      // arrives.
      val videoPlaceholder = fragment.placeholder
      videoPlaceholder.visibility = View.GONE
      mediaPlayer.start()
    }
  }

  // Scales the view so the video fills it, cropping the overflowing dimension.
  private fun scaleViewToFitPreservingAspectRatio(videoWidth: Int, videoHeight: Int, view: View) {
    // Ratio of aspect ratios, e.g. a 1920x1080 video in a 1000x1000 view gives 1.78, so scaleX is
    // 1.78; a 1080x1920 video gives 0.5625, so scaleY is 1.78.
    val scale = videoWidth.toFloat() / videoHeight / (view.width.toFloat() / view.height)
    if (scale >= 1.0f) {
      view.scaleX = scale
    } else {
      view.scaleY = 1.0f / scale
    }
  }
}
