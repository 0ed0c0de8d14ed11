/*
 * Pairs a texture with a transform matrix and a size. Disposing the wrapper disposes the wrapped
 * texture, so wrappers sharing a texture share its lifetime.
 */
package com.dravelin.libRender.texture

import android.util.Size

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture

data class TextureWrapper(val texture: Texture,
                          val transform: Matrix4f = Matrix4f(),
                          val size: Size) : DisposableResource {
  override fun dispose() {
    texture.dispose()
  }
}
