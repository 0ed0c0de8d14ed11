package com.dravelin.common.video_engine.player

import com.dravelin.common.render.Color
import com.dravelin.common.render.Colors
import com.dravelin.common.video_engine.types.ResizingMode

/**
 * Options that apply to playback, such as the frame seek tolerance and the surface resizing mode.
 */
data class PlaybackOptions @JvmOverloads constructor(
    val frameSeekTolerance: Float = 2.0f,
    val openVideoReadersOnTime: Boolean = false,
    val surfaceResizingMode: ResizingMode = ResizingMode.STRETCH,
    val useLastVideoFrameIfFailFetch: Boolean = false,
    val surfaceBackgroundColor: Color = Colors.black(),
    val drawerCacheSize: Long = 20
)
