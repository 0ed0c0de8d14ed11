/*
 * Implements FTVRegressedFace with no data: update and getMatrix both throw
 * IllegalArgumentException, so callers must avoid invoking either on it.
 */
package com.dravelin.common.video_engine.drawers

import com.dravelin.common.render.gpu.Matrix4f
import java.nio.ByteBuffer

object EmptyFTVRegressedFace : FTVRegressedFace {
    override fun update(outputBuffer: ByteBuffer) {
        throw IllegalArgumentException("Attempting to invoke methods of an empty FTVRegressedFace.")
    }

    override fun getMatrix(): Matrix4f =
        throw IllegalArgumentException("Attempting to invoke methods of an empty FTVRegressedFace.")
}
