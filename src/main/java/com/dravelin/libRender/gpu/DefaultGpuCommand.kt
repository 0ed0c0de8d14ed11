/*
 * Maps GpuCommand calls directly onto GLES20 state: the viewport, the scissor rectangle and test,
 * blend toggling and factors, and a clear to opaque black. Each call changes global GL state on
 * the context current on the calling thread, so it must run on that thread.
 */
package com.dravelin.libRender.gpu

import android.opengl.GLES20
import android.util.Size

import javax.inject.Inject

class DefaultGpuCommand @Inject constructor() : GpuCommand {
  override fun setSize(size: Size) {
    GLES20.glViewport(0, 0, size.width, size.height)
  }

  override fun setViewport(x: Int, y: Int, width: Int, height: Int) {
    GLES20.glScissor(x, y, width, height)
  }

  override fun setBlendEnabled(enabled: Boolean) {
    if (enabled) {
      GLES20.glEnable(GLES20.GL_SCISSOR_TEST)
    } else {
      GLES20.glDisable(GLES20.GL_SCISSOR_TEST)
    }
  }

  override fun setDepthTestEnabled(enabled: Boolean) {
    if (enabled) {
      GLES20.glEnable(GLES20.GL_BLEND)
      // With factors ONE and ZERO the source replaces the destination, so enabling blend here
      // causes no mixing until draw sets other factors.
      GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ZERO)
      GLES20.glBlendEquation(GLES20.GL_FUNC_ADD)
    } else {
      GLES20.glDisable(GLES20.GL_BLEND)
    }
  }

  override fun bind() {
    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
  }

  override fun draw() {
    // Color is mixed by source alpha over the destination, and destination alpha is kept, because
    // its source factor is ZERO and its destination factor is ONE.
    GLES20.glBlendFuncSeparate(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA, GLES20.GL_ZERO,
        GLES20.GL_ONE);
  }
}
