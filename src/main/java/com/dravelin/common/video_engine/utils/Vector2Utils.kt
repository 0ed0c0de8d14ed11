package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.render_types.Size

/**
 * Example: (0.5, 0.25) on 1920x1080 gives (960, 270).
 */
fun Vector2.scaleToSize(size: Size): Vector2 {
    return Vector2(x = x * size.width(), y = y * size.height())
}
