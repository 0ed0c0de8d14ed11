/*
 * Describes an external OES texture by its GL name, color standard and transfer, transform, size
 * and transposition, and deletes that GL texture when disposed.
 */
package com.dravelin.common.render.gpu

import android.opengl.GLES11Ext
import android.opengl.GLES20
import com.dravelin.common.render.render_types.Size

data class ExternalTexturePointer(
    override val glName: Int,
    val colorStandard: Int,
    val colorTransfer: Int,
    override val transform: Matrix4f,
    override val size: Size,
    val isTransposed: Boolean,
) : TexturePointer {
    /**
     * Binding must use the external target, not GL_TEXTURE_2D.
     */
    override val target: Int
        get() = GLES11Ext.GL_TEXTURE_EXTERNAL_OES

    override fun dispose() {
        // glDeleteTextures takes an array, so the single name is wrapped in a one-element array; a
        // current GL context is needed.
        val arr = intArrayOf(glName)
        GLES20.glDeleteTextures(1, arr, 0)
    }
}
