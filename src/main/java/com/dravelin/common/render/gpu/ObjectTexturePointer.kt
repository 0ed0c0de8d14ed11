/*
 * Presents a Texture object as a 2D TexturePointer, taking the GL name from it and handing
 * disposal to it, while carrying its own transform, size and transposed flag.
 */
package com.dravelin.common.render.gpu

import android.opengl.GLES20

data class ObjectTexturePointer(
    val texture: com.dravelin.common.render.gpu.Texture,
    override val transform: com.dravelin.common.render.gpu.Matrix4f,
    override val size: com.dravelin.common.render.render_types.Size,
    val isTransposed: Boolean,
) : com.dravelin.common.render.gpu.TexturePointer {

    override val glName: Int
        get() = this.texture.glName

    /**
     * Disposing the pointer disposes the wrapped texture, so that texture is unusable afterwards.
     */
    override fun dispose() {
        this.texture.dispose()
    }

    override val target: Int
        get() = GLES20.GL_TEXTURE_2D

    companion object {
        /**
         * Builds a pointer from a texture using the texture's own size, not transposed, with a
         * default-constructed Matrix4f unless another transform is passed.
         */
        fun com.dravelin.common.render.gpu.Texture.fromTexture(
            transform: com.dravelin.common.render.gpu.Matrix4f = com.dravelin.common.render.gpu.Matrix4f()
        ): com.dravelin.common.render.gpu.ObjectTexturePointer =
            com.dravelin.common.render.gpu.ObjectTexturePointer(
                this,
                transform,
                this.size,
                false
            )
    }

}
