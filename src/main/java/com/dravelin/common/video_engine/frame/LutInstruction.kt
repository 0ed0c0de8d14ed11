/*
 * Pairs a LUT image texture with a blend intensity and checks at construction that the intensity
 * lies in 0..1. An out-of-range value throws only when the debug menu is enabled; otherwise it is
 * logged and the instance keeps it.
 */
package com.dravelin.common.video_engine.frame

import androidx.annotation.FloatRange
import com.dravelin.common.debugMenu.isDebugMenuEnabled
import com.dravelin.common.video_engine.frame.texture_instructions.ImageTextureInstruction
import timber.log.Timber

data class LutInstruction(val lutImage: ImageTextureInstruction, @FloatRange val intensity: Float) {
    init {
        // NaN also takes this branch, because every comparison with NaN is false.
        if (intensity !in 0f..1f) {
            // Crash in debug builds, only log in release builds.
            val e = IllegalArgumentException("lut intensity must be between 0 and 1, but is $intensity")
            if (isDebugMenuEnabled()) {
                throw e
            }
            Timber.tag("LutInstruction")
            Timber.e(e, "illegal value")
        }
    }

    companion object
}
