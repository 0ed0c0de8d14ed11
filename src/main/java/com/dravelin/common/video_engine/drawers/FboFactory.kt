/*
 * Function object that creates a new framebuffer backed by a fresh RGBA8 texture of the size given
 * at construction.
 */
package com.dravelin.common.video_engine.drawers

import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.render_types.Size

class FboFactory(private val size: Size) : () -> Fbo {
    override operator fun invoke() = Fbo(Texture(size.width, size.height, Texture.Type.RGBA8Unorm))
}
