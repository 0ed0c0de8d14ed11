/*
 * Groups three texture pointers so that one dispose releases skin, then paint, then tone; a
 * data-class copy shares the same pointers.
 */
package com.dravelin.common.video_engine.effects

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.TexturePointer

/**
 * UV mapped skin, paint and tone textures, disposed together.
 */
internal data class MixAndMatchUvMappedTextures(
  val skinTexture: TexturePointer,
  val paintTexture: TexturePointer,
  val toneTexture: TexturePointer,
) : DisposableResource {

  override fun dispose() {
    skinTexture.dispose()
    paintTexture.dispose()
    toneTexture.dispose()
  }
}
