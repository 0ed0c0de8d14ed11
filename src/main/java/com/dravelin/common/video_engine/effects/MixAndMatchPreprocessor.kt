/*
 * Blends an ordered list of texture-and-weight layers into a caller's FBO by ping-ponging between
 * two pooled 1000x1000 RGBA FBOs. Each blend reads the previous result, and the final layer writes
 * straight into the target. The blender, UV mapper, textures and FBOs are registered in
 * disposables as they are built and released together in dispose. The FBOs drawn by blendLayers
 * come from a separate pool, which is cleared on its own.
 */
package com.dravelin.common.video_engine.effects

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.ObjectTexturePointer
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector4
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.video_engine.drawers.FaceModelConfiguration
import com.dravelin.common.video_engine.utils.FboPoolTexturePointer
import com.dravelin.common.video_engine.utils.ObjectPool
import com.dravelin.common.video_engine.utils.ShaderLoader

/**
 * Responsible for blending a list of paint layers together into a single paint texture.
 */
internal class MixAndMatchPreprocessor(configuration: FaceModelConfiguration) : DisposableResource {

  /**
   * Every texture created here uses assetSize, and zeroColor is the transparent black used to
   * reset the scratch FBOs.
   */
  private companion object {
    val assetSize = Size.of(1000, 1000)
    val zeroColor = Vector4(0f, 0f, 0f, 0f)
  }

  /**
   * Each field initialiser below appends its resource here, so dispose frees them in the order
   * they were declared.
   */
  private val disposables = mutableListOf<DisposableResource>()

  private val paintLayersBlender = MixAndMatchPaintLayersBlender(ShaderLoader::loadShaderOrThrow)
      .also { disposables.add(it) }

  private var uvMapper = UvMapper(configuration, assetSize, ShaderLoader::loadShaderOrThrow)
      .also { disposables.add(it) }

  private val firstTexturePointer = ObjectTexturePointer.run {
    Texture(assetSize.width, assetSize.height, Texture.Type.RGBA8Unorm).fromTexture()
  }.also { disposables.add(it) }

  private val secondTexturePointer = ObjectTexturePointer.run {
    Texture(assetSize.width, assetSize.height, Texture.Type.RGBA8Unorm).fromTexture()
  }.also { disposables.add(it) }

  private val thirdTexturePointer = ObjectTexturePointer.run {
    Texture(assetSize.width, assetSize.height, Texture.Type.RGBA8Unorm).fromTexture()
  }.also { disposables.add(it) }

  private val firstFbo = Fbo(firstTexturePointer.texture).also { disposables.add(it) }
  private val secondFbo = Fbo(secondTexturePointer.texture).also { disposables.add(it) }
  private val thirdFbo = Fbo(thirdTexturePointer.texture).also { disposables.add(it) }

  private val fourthTexturePointer = ObjectTexturePointer.run {
    Texture(assetSize.width, assetSize.height, Texture.Type.RGBA8Unorm).fromTexture()
  }.also { disposables.add(it) }

  private val fifthTexturePointer = ObjectTexturePointer.run {
    Texture(assetSize.width, assetSize.height, Texture.Type.RGBA8Unorm).fromTexture()
  }.also { disposables.add(it) }

  private val sixthTexturePointer = ObjectTexturePointer.run {
    Texture(assetSize.width, assetSize.height, Texture.Type.RGBA8Unorm).fromTexture()
  }.also { disposables.add(it) }

  private val fourthFbo = Fbo(fourthTexturePointer.texture).also { disposables.add(it) }
  private val fifthFbo = Fbo(fifthTexturePointer.texture).also { disposables.add(it) }
  private val sixthFbo = Fbo(sixthTexturePointer.texture).also { disposables.add(it) }

  /**
   * Up to two FBOs are held, which matches the two scratch pointers blendLayers uses at once; the
   * release step frees the texture too, because each Fbo here is wrapped around its own texture.
   */
  private val fboPool = ObjectPool(
    2,
    { Fbo(Texture(assetSize.width, assetSize.height, Texture.Type.RGBA8Unorm)) },
    { fboToClear -> fboToClear.clear() },
    { fboToRelease ->
      fboToRelease.texture.dispose()
      fboToRelease.dispose()
    }
  )

  /**
   * Renders the paint layers into one output Fbo.
   */
  fun blendLayers(layers: List<Pair<Texture, Float>>, fbo: Fbo) {
    // An empty list returns at once and leaves fbo untouched.
    if (layers.isEmpty()) return
    val renderedTexturePointer = FboPoolTexturePointer(fboPool)
    val blendedTexturePointer = FboPoolTexturePointer(fboPool)
    // Both scratch targets start transparent, so the first layer blends over nothing.
    renderedTexturePointer.fbo.clear(zeroColor)
    blendedTexturePointer.fbo.clear(zeroColor)
    // With three layers, L0 is drawn into blended over the empty rendered texture and the two are
    // swapped, L1 is handled the same way, and L2 is drawn into fbo over the L0+L1 result; a
    // single layer goes straight to fbo.
    layers.forEachIndexed { index, pair ->
      if (index < layers.size - 1) {
        paintLayersBlender.blend(
          blendedTexturePointer.fbo,
          pair.first,
          pair.second,
          renderedTexturePointer.fbo.texture
        )
        // Swap the input and output FBOs for the next layer.
        renderedTexturePointer.fbo.also {
          // After the swap, rendered holds the newest result and blended is free to be
          // overwritten, so no blend reads and writes the same texture.
          renderedTexturePointer.fbo = blendedTexturePointer.fbo
          blendedTexturePointer.fbo = it
        }
      } else {
        // For the last layer, blend into the final output FBO.
        paintLayersBlender.blend(fbo, pair.first, pair.second, renderedTexturePointer.fbo.texture)
      }
    }
    // These are disposed only after the last blend, which still samples the rendered texture.
    renderedTexturePointer.dispose()
    blendedTexturePointer.dispose()
  }

  override fun dispose() {
    // The pooled FBOs are not in disposables, so the pool has to be cleared separately.
    fboPool.clear()
    disposables.toList().forEach { it.dispose() }
  }
}
