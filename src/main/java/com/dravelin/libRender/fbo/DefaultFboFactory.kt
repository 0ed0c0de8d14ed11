/*
 * Creates framebuffer objects, either backed by a new texture of the requested size and type or
 * wrapping a texture the caller already has.
 */
package com.dravelin.libRender.fbo

import android.util.Size
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Texture
import com.dravelin.libRender.texture.TextureFactory
import javax.inject.Inject

internal class DefaultFboFactory @Inject constructor(
    private val textureFactory: TextureFactory
) : FboFactory {
    override fun createFboWithSize(size: Size, type: Texture.Type): Fbo {
        return Fbo(
            textureFactory.createTexture(
                size.width,
                size.height,
                type,
                true
            )
        )
    }

    /**
     * No texture is created, and the caller's texture is attached as is.
     */
    override fun createFboForTexture(texture: Texture): Fbo = Fbo(texture)
}
