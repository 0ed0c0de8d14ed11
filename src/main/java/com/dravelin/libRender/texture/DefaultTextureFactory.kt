/*
 * Implements TextureFactory by calling the Texture and TexturedRect constructors directly, with no
 * pooling or caching. Each call yields a new object owned by the caller.
 */
package com.dravelin.libRender.texture

import android.graphics.Bitmap

import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.TexturedRect

import javax.inject.Inject

import org.opencv.core.Mat

class DefaultTextureFactory @Inject constructor() : TextureFactory {
  override fun createTexture(
    width: Int,
    height: Int,
    type: Texture.Type,
    hasMipLevel: Boolean,
  ): Texture {
    return Texture(width, height, type, hasMipLevel)
  }

  override fun createTextureFromBitmap(bitmap: Bitmap): Texture {
    return Texture(bitmap)
  }

  override fun createTexturedRect(
    textures: Map<String, Texture>,
    shader: Shader
  ): TexturedRect {
    // The string argument is always "processedTexture", whatever textures or shader are passed in.
    return TexturedRect(textures, "processedTexture", shader)
  }

  override fun createTextureFromMat(type: Texture.Type, mat: Mat): Texture {
    return Texture(type, mat)
  }
}
