package com.dravelin.common.video_engine.frame

import android.graphics.Rect
import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.Matrix4f

/**
 * Describes one frame; each entry of [layers] carries its own blending, texture and mask
 * instructions.
 */
data class Frame(
    val layers: List<FrameLayer>,
    /**
     * The background always occupies the entire frame.
     */
    val background: SolidColor,
    /**
     * The area that should be displayed to the screen.
     * This is the area on which the preview is fitted or focused.
     */
    val visibleRect: Rect,
    val transform: Matrix4f
)
