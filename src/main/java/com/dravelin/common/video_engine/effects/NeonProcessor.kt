package com.dravelin.common.video_engine.effects

import android.opengl.GLES20.GL_BLEND
import android.opengl.GLES20.GL_COLOR_BUFFER_BIT
import android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA
import android.opengl.GLES20.GL_SRC_ALPHA
import android.opengl.GLES20.GL_STATIC_DRAW
import android.opengl.GLES20.GL_TRIANGLE_STRIP
import android.opengl.GLES20.glBlendFunc
import android.opengl.GLES20.glClear
import android.opengl.GLES20.glClearColor
import android.opengl.GLES20.glEnable
import android.util.Pair
import com.google.common.collect.Lists
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.ObjectTexturePointer
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.utils.toVector4
import com.dravelin.common.video_engine.frame.texture_instructions.NeonEffectInstruction
import com.dravelin.common.video_engine.utils.ShaderLoader

/**
 * Renders a neon effect over a background texture into an output Fbo, in a single pass.
 */
class NeonProcessor : DisposableResource {
  // Processor state.
  private val disposables = ArrayList<DisposableResource>()

  // Tmp data structures for passes.
  private val textures = LinkedHashMap<String, Texture>()
  /**
   * These collections are reused and cleared on every render call instead of being allocated per
   * frame.
   */
  private val uniforms = ArrayList<Pair<String, Any>>()

  // Neon effect drawer, created on first use.
  private val drawer = lazy(LazyThreadSafetyMode.NONE) {
    // A missing shader throws on the first render, not at construction. The lazy uses no locking,
    // so the first render must happen on a single thread.
    val neonVertexShader = ShaderLoader.loadShaderOrThrow("CanvasPassThroughV3.vsh")
    val neonEffectShader = ShaderLoader.loadShaderOrThrow("NeonEffect.fsh")
    return@lazy Shader(neonVertexShader, neonEffectShader).let { shader ->
      disposables.add(shader)
      // This is a full-screen quad in clip space with texture coordinates from 0 to 1. Its four
      // vertices are drawn as a triangle strip.
      return@let Buffer.create(GL_STATIC_DRAW).also { buffer ->
        buffer.setData(
          /* x, y, z, w, u, v */
          -1f, -1f, 0f, 1f, 0f, 0f,
          +1f, -1f, 0f, 1f, 1f, 0f,
          -1f, +1f, 0f, 1f, 0f, 1f,
          +1f, +1f, 0f, 1f, 1f, 1f
        )
        disposables.add(buffer)
      }.let { buffer ->
        return@let DynamicDrawer(shader, listOf(attributesStruct), listOf(buffer))
      }.also { drawer ->
        disposables.add(drawer)
      }
    }
  }

  override fun dispose() {
    // The list is cleared after disposing, so a repeated dispose call does not dispose anything
    // twice.
    disposables.toList().forEach { it.dispose() }
    disposables.clear()
  }

  /**
   * Renders the neon effect into the output Fbo.
   *
   * @param outputFbo         Fbo used to render the neon effect onto.
   * @param instruction       NeonEffectInstructions High-level structure definition of the neon effect.
   * @param texturePointer    OpenGL texture handle to the texture that the neon effect is applied to.
   */
  fun render(
    outputFbo: Fbo,
    instruction: NeonEffectInstruction,
    texturePointer: ObjectTexturePointer,
    renderTransform: Matrix4f
  ) {
    outputFbo.bind()
    glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
    glClear(GL_COLOR_BUFFER_BIT)
    // Source-alpha blending is applied over the Fbo, which has just been cleared to transparent
    // black.
    glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA)
    glEnable(GL_BLEND)

    uniforms.apply {
      clear()

      add(Pair("uLayerColor", instruction.layerColor.toVector4()))
      add(Pair("uRenderTransform", renderTransform))
      add(Pair("uSurfaceToCanvasScale", instruction.surfaceToCanvasScale))
      // Microseconds are converted to seconds, so 2_500_000 becomes 2.5f.
      add(Pair("uEffectTime", instruction.effectTimeUs.toFloat() / 1_000_000L))
    }

    textures.apply {
      clear()

      // Uniform and texture names must match the declarations in NeonEffect.fsh.
      put("uBackground", texturePointer.texture)
    }

    // The vertex count of 4 matches the four vertices in the buffer.
    drawer.value.draw(uniforms, textures)

    outputFbo.unbind()
  }

  private companion object {
    /**
     * Each vertex has 4 position floats plus 2 texCoord floats, which is 6 floats per vertex as
     * laid out in the buffer data.
     */
    private val attributesStruct = Lists.newArrayList(
      GpuStructField("position", 4, true),
      GpuStructField("texCoord", 2, true)
    ).run {
      GpuStruct("attributes", this)
    }
  }
}
