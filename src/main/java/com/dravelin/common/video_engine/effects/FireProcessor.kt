/*
 * Draws a fire effect over a background texture into a target framebuffer, using a full-screen
 * quad and a fire fragment shader. The shader, vertex buffer and drawer are created lazily on the
 * first render call. Each render rebuilds shared uniform and texture collections from the
 * instruction and then draws. Every GPU object is recorded in creation order and released in
 * reverse by dispose.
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
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.utils.toVector4
import com.dravelin.common.video_engine.frame.texture_instructions.FireEffectInstruction
import com.dravelin.common.video_engine.utils.ProcessorsUtils
import com.dravelin.common.video_engine.utils.ShaderLoader

class FireProcessor : DisposableResource {

    /**
     * Holds GPU resources in the order they were created, so dispose can release dependents before
     * the objects they were built from.
     */
    private val disposables = mutableListOf<DisposableResource>()
    private val textures = mutableMapOf<String, Texture>()
    private val uniforms = mutableListOf<Pair<String, Any>>()

    /**
     * Registers the receiver for disposal and returns it unchanged, so creation and registration
     * fit in one expression.
     */
    private fun <T: DisposableResource> T.addDisposable(): T {
        disposables.add(this)
        return this
    }

    /**
     * Built on first access, so no shader or buffer exists until render runs; the NONE mode does
     * no locking, so first access must not happen from two threads at once.
     */
    private val drawer by lazy(LazyThreadSafetyMode.NONE) {
        val vshSource = ShaderLoader.loadShaderOrThrow("CanvasPassThroughV3.vsh")
        val fshSource = ShaderLoader.loadShaderOrThrow("FireEffect.fsh")
        val shader = Shader(vshSource, fshSource).addDisposable()
        val attributesBuffer = Buffer.createVertexBuffer(GLES20.GL_STATIC_DRAW)
        // Four interleaved vertices of six floats each: x, y, z, w, then u, v, matching
        // attributeLayout (4 + 2). They span clip space -1..1 with texture coordinates 0..1, in
        // the order bottom-left, bottom-right, top-left, top-right.
        attributesBuffer.setData(
                -1f, -1f, 0f, 1f, 0f, 0f,
                1f, -1f, 0f, 1f, 1f, 0f,
                -1f, 1f, 0f, 1f, 0f, 1f,
                1f, 1f, 0f, 1f, 1f, 1f)
        attributesBuffer.addDisposable()

        DynamicDrawer(shader, listOf(attributeLayout), listOf(attributesBuffer))
                .addDisposable()
    }

    fun render(
            outputFbo: Fbo,
            instruction: FireEffectInstruction,
            texturePointer: ObjectTexturePointer,
            renderTransform: Matrix4f
    ) {
        outputFbo.bind()
        // Clears the bound framebuffer's colour, so nothing from an earlier frame shows through.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        // The list is reused across calls and emptied here, so only this frame's values reach the
        // shader.
        uniforms.clear()
        uniforms.add(Pair("uRenderTransform", renderTransform))
        uniforms.add(Pair("uSurfaceToCanvasScale", instruction.surfaceToCanvasScale))
        // Converts microseconds to seconds, e.g. 1,500,000 becomes 1.5.
        uniforms.add(Pair("uEffectTime", instruction.effectTimeUs.toFloat() / 1000000))
        uniforms.add(Pair("uLayerColor", instruction.layerColor.toVector4()))
        uniforms.add(Pair("uLayerCenter", ProcessorsUtils.run { instruction.layerCenter.flipY() }))
        // Only the x component of the layer scale is passed to the shader.
        uniforms.add(Pair("uLayerScale", instruction.layerScale.x))
        // For intensity 0.5 and layerScale.x 2: (0.5*2 + 0.5) * 8 / 2 = 6; a larger layer gives a
        // smaller noise scale.
        uniforms.add(Pair("uNoiseScale", (instruction.intensity * 2f + 0.5f) * 8 / instruction.layerScale.x))

        // Compensates for non-square canvases so the effect is not stretched.
        val canvasAspectRatio = instruction.canvasAspectRatio
        val surfaceToCanvasScale = instruction.surfaceToCanvasScale
        // The longer axis is multiplied by the ratio: aspect 0.5 with scale (1,1) gives (1, 2),
        // aspect 2 gives (2, 1), and a square canvas gives (1, 1).
        val aspectCorrection = when {
            canvasAspectRatio < 1 ->
                Vector2(1f / surfaceToCanvasScale.x,
                        1f / canvasAspectRatio / surfaceToCanvasScale.y)

            canvasAspectRatio > 1 ->
                Vector2(canvasAspectRatio / surfaceToCanvasScale.x,
                        1f / surfaceToCanvasScale.y)

            else -> Vector2(1f / surfaceToCanvasScale.x, 1f / surfaceToCanvasScale.y)
        }
        uniforms.add(Pair("uAspectCorrection", aspectCorrection))

        uniforms.add(Pair("uMotionSpeed", 4f))

        textures.clear()
        textures["uBackground"] = texturePointer.texture

        // Draws with the shader's background texture bound under the name uBackground.
        drawer.draw(uniforms, textures)
        outputFbo.unbind()
    }

    override fun dispose() {
        // The drawer is released first, then the buffer and shader it uses; clearing the list
        // means a second dispose releases nothing again.
        disposables.reversed().forEach { disposable ->
            disposable.dispose()
        }
        disposables.clear()
    }

    companion object {
        /**
         * Position takes four floats and texCoord two, so the vertex stride is six floats.
         */
        val attributeLayout = GpuStruct("attributes", Lists.newArrayList(
                GpuStructField("position", 4, true),
                GpuStructField("texCoord", 2, true))
        )
    }
}
