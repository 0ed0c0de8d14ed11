package com.dravelin.common.render.gpu

import android.opengl.GLES20
import timber.log.Timber

object GLUtils {
    /** Logs the GL error the last calls left, if any. */
    @JvmStatic
    fun checkGLStatus() {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            Timber.tag("GLUtils").e("GL error 0x%x", error)
        }
    }
}
