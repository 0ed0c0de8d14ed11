/*
 * Renders a camera-shake effect by drawing a source texture onto a quad that covers the whole
 * output framebuffer, moved by time-varying noise. The constructor builds the shader, the quad's
 * vertex buffer and the drawer once. Each render call rebuilds the uniform list and the texture
 * map from the instruction, then clears and draws into the given framebuffer. The shader, buffer
 * and drawer are collected in one list so that dispose releases them together.
 */
package com.dravelin.common.video_engine.effects

import android.opengl.GLES20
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
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector4
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.video_engine.frame.texture_instructions.ShakeInstruction
import com.dravelin.common.video_engine.utils.NoiseProvider
import com.dravelin.common.video_engine.utils.ShaderLoader
import kotlin.math.floor

internal class ShakeProcessor : DisposableResource {
  private val drawer: DynamicDrawer
  /**
   * Holds the shader, vertex buffer and drawer in creation order; dispose releases them in that
   * same order.
   */
  private val resources: MutableList<DisposableResource> = mutableListOf()
  /**
   * Reused across frames; render clears it before adding the uniforms, so no value is left over
   * from an earlier call.
   */
  private val uniforms: MutableList<Pair<String, Any?>> = mutableListOf()
  /**
   * Reused map whose "sourceTexture" entry is overwritten on every render, so it always points at
   * the latest source.
   */
  private val textures: MutableMap<String, com.dravelin.common.render.gpu.Texture> = mutableMapOf()

  init {
    val shader =
        Shader(
            ShaderLoader.loadShaderOrThrow("ShakeEffect.vsh"),
            ShaderLoader.loadShaderOrThrow("ShakeEffect.fsh"))
    resources.add(shader)

    val vertexBuffer = Buffer.createArrayBuffer(GLES20.GL_STATIC_DRAW)
    // Four vertices of four components each (x, y, z, w) at the clip-space corners, in the order
    // bottom-left, bottom-right, top-left, top-right; this matches the single four-component
    // "position" field.
    vertexBuffer.setData(
        -1f, -1f, 0f, 1f, 1f, -1f, 0f, 1f, -1f, 1f, 0f, 1f, 1f, 1f, 0f, 1f)
    resources.add(vertexBuffer)

    drawer = DynamicDrawer(shader, listOf(vertexAttributes), listOf(vertexBuffer))
    resources.add(drawer)
  }

  /**
   * @param outputFbo The fbo in which the instruction is rendered.
   * @param instruction holds the shake parameters.
   * @param texturePointer the source texture that is shaken.
   * @param renderTransform a matrix specifying the transform of the drawer's region on the canvas.
   */
  fun render(
      outputFbo: Fbo,
      instruction: ShakeInstruction,
      texturePointer: ObjectTexturePointer,
      renderTransform: Matrix4f
  ) {
    textures["sourceTexture"] = texturePointer.texture

    // Dividing by one million treats instruction time as microseconds; for example 2,500,000 gives
    // 2.5 seconds.
    val timeSeconds = instruction.time.toDouble() / 1_000_000L
    // Density scales the noise frequency linearly; a density of 0.5 gives 3.
    val noiseFrequency: Float = 6f * instruction.density
    val randomSeed: Int = instruction.randomSeed

    val firstOctaveNoise3: Vector2 =
        NoiseProvider.noise(timeSeconds, noiseFrequency, 3, randomSeed)

    // Sampling at negative time with the same seed and frequency gives a second value and
    // derivative pair that differs from the first.
    val secondOctaveNoise3: Vector2 =
        NoiseProvider.noise(-timeSeconds, noiseFrequency, 3, randomSeed)

    // Packs both samples into one vector for the shader, with the second sample's x negated.
    val curlNoise4: Vector4 =
        Vector4(
            firstOctaveNoise3.x,
            -secondOctaveNoise3.x,
            firstOctaveNoise3.y,
            secondOctaveNoise3.y)

    uniforms.clear()

    uniforms.add(Pair("uRenderTransform", renderTransform))

    val surfaceToCanvasScale = instruction.surfaceToCanvasScale
    uniforms.add(Pair("uSurfaceToCanvasScale", surfaceToCanvasScale))

    // Offset of the canvas inside the fbo, snapped to whole pixels and normalized by the fbo size.
    val outputSize: Size = outputFbo.size
    // Example: a scale x of 0.8 on a width of 1001 gives floor(0.2 * 1001 / 2) = floor(100.1) =
    // 100, so the x offset is 100 / 1001, about 0.0999.
    val surfaceToCanvasOffset: Vector2 =
        Vector2(
            (floor((1.0 - surfaceToCanvasScale.x) * outputSize.width / 2.0) /
                    outputSize.width).toFloat(),
            (floor((1.0 - surfaceToCanvasScale.y) * outputSize.height / 2.0) /
                    outputSize.height).toFloat())

    uniforms.add(Pair("uSurfaceToCanvasOffset", surfaceToCanvasOffset))
    uniforms.add(Pair("uAmplitude", instruction.intensity * 1.6f))
    // A scale of 0 gives a zoom of 1, and a scale of 1 gives 1.2.
    uniforms.add(Pair("uZoom", (1f + 0.2f * instruction.scale)))
    uniforms.add(Pair("uValueAndDerivative", curlNoise4))

    outputFbo.bind()
    // Clears the bound framebuffer before drawing, so nothing from earlier content shows through.
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    drawer.draw(uniforms, textures, listOf())
    outputFbo.unbind()
  }

  override fun dispose() {
    // Iterates over a copy and then empties the list, so a second dispose call finds nothing left
    // to release.
    val resourcesSnapshot = resources.toList()
    resourcesSnapshot.forEach { resource -> resource.dispose() }
    resources.clear()
  }

  companion object {
    private val vertexAttributes =
        GpuStruct(
            "attributes",
            Lists.newArrayList(
                GpuStructField("position", 4, true)))
  }
}
