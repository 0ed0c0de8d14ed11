package com.dravelin.common.video_engine.effects

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Matrix3f
import com.dravelin.common.render.gpu.TexturePointer

/**
 * smoothedImageAtlas - A [TexturePointer] that holds the smooth texture
 * smoothRegionTransform - A [Matrix3f] that holds the transform of the smoothed region
 * */
data class SmoothTextureWithTransforms(
  val smoothedImageAtlas: TexturePointer,
  val smoothRegionTransform: Matrix3f
) : DisposableResource {
  /**
   * Disposing releases only the atlas texture; the transform is left untouched.
   */
  override fun dispose() {
    smoothedImageAtlas.dispose()
  }
}
