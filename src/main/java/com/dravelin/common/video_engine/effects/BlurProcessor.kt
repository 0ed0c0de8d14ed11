/*
 * Runs a multi-pass separable blur of an object's texture into a framebuffer supplied by the
 * caller. The shader, quad buffer and drawer are built eagerly at construction and kept in
 * ownedResources for dispose. Each blur call borrows one framebuffer from the pool and ping-pongs
 * between it and the output, feeding each pass's result texture into the next pass. The borrowed
 * framebuffer is returned once the loop ends. The uniform list and texture map are reused across
 * passes and calls rather than reallocated.
 */
package com.dravelin.common.video_engine.effects

import android.graphics.PointF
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
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.video_engine.frame.texture_instructions.GaussianBlurInstruction
import com.dravelin.common.video_engine.utils.ObjectPool
import com.dravelin.common.video_engine.utils.ShaderLoader

internal class BlurProcessor : DisposableResource {

    companion object {
        private val attributeLayout: GpuStruct = GpuStruct("attributes", Lists.newArrayList(GpuStructField("aPosition", 4, true)))
    }

    private val ownedResources = mutableListOf<DisposableResource>()

    /**
     * Built eagerly with run, so constructing a BlurProcessor loads both shader sources and
     * creates the GPU objects immediately.
     */
    private val drawer = run {
        val vertexShader = ShaderLoader.loadShaderOrThrow("CanvasPassThrough.vsh")
        val fragmentShader = ShaderLoader.loadShaderOrThrow("BlurEffect.fsh")
        val shader = Shader(vertexShader, fragmentShader).also { ownedResources.add(it) }

        // Full-screen quad: position (x, y, z, w) per vertex.
        val vertexBuffer = Buffer.create(GLES20.GL_STATIC_DRAW)
        vertexBuffer.setData(-1f, -1f, 0f, 1f, 1f, -1f, 0f, 1f, -1f, 1f, 0f, 1f, 1f, 1f, 0f, 1f)
        ownedResources.add(vertexBuffer)

        DynamicDrawer(shader, listOf(attributeLayout), listOf(vertexBuffer))
                .also { ownedResources.add(it) }
    }

    /**
     * Scratch storage that is cleared and refilled before every draw; keeping one instance avoids
     * allocating on each pass.
     */
    private val uniformList = ArrayList<Pair<String, Any>>()
    private val textureBindings = LinkedHashMap<String, Texture>()

    /**
     * Separable blur: each iteration runs a horizontal and then a vertical pass, alternating between a
     * pooled FBO and [outputFbo]. The render transform is applied only on the final pass.
     */
    fun blur(
            outputFbo: Fbo,
            instruction: GaussianBlurInstruction,
            viewportSize: Size,
            texturePointer: ObjectTexturePointer,
            fboPool: ObjectPool<Fbo>,
            renderTransform: Matrix4f
    ) {
        // One pooled framebuffer is enough because outputFbo serves as the second ping-pong
        // target.
        val pooledFbos = fboPool.obtainMany(1)
        // Each iteration has two passes, horizontal then vertical. With blurPasses = 3 this gives
        // 6 passes, and only pass 6 receives renderTransform.
        val totalPasses = instruction.blurPasses * 2
        // Index 0 is the pooled target used by horizontal passes and index 1 is the output used by
        // vertical passes, so every vertical pass, including the last, writes into outputFbo.
        val targetFbos = pooledFbos + listOf(outputFbo)
        var inputTexture: Texture = texturePointer.texture
        val iterations = instruction.blurPasses
        var passIndex = 0
        // With blurPasses = 0 the body never runs: outputFbo is left untouched and the pooled
        // framebuffer is returned unused.
        for (iteration in 0 until iterations) {
            for (direction in 0 until 2) {
                passIndex++
                val currentFbo = targetFbos[direction]
                // The step shrinks with each iteration: maxStepPixels = 8 gives 8, 4, then about
                // 2.67 pixels for iterations 0, 1 and 2.
                val stepSize = instruction.maxStepPixels.toFloat() / (iteration + 1)
                // Converts the pixel step into texture units along one axis. For example, 8 pixels
                // over a 1920-wide viewport gives a horizontal step of about 0.0042.
                val sampleStep = if (direction % 2 == 0) PointF(stepSize / viewportSize.width, 0f)
                else PointF(0f, stepSize / viewportSize.height)
                currentFbo.bind()
                // Clearing first matters because the target still holds the output of an earlier
                // pass.
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                textureBindings["uTexture"] = inputTexture
                uniformList.clear()
                uniformList.add(Pair("surfaceToCanvasScale", instruction.surfaceToCanvasScale))
                uniformList.add(Pair("uSamplingBoundsMin", Vector2(instruction.samplingBounds.left, instruction.samplingBounds.top)))
                uniformList.add(Pair("uSamplingBoundsMax", Vector2(instruction.samplingBounds.right, instruction.samplingBounds.bottom)))
                uniformList.add(Pair("uSampleStep", sampleStep))
                uniformList.add(Pair("uIntensity", instruction.intensity))
                // Earlier passes get a freshly constructed Matrix4f, so renderTransform is not
                // applied again at each intermediate pass.
                uniformList.add(Pair("uRenderTransform", if (passIndex == totalPasses) renderTransform else Matrix4f()))
                drawer.draw(uniformList, textureBindings, emptyList())
                currentFbo.unbind()
                // The texture just written becomes the next input. A vertical pass therefore reads
                // the pooled framebuffer, and the following horizontal pass reads outputFbo.
                inputTexture = currentFbo.texture
            }
        }
        // The framebuffer is recycled only after the last draw, because the final vertical pass
        // still samples its texture.
        fboPool.recycleAll(pooledFbos)
    }

    override fun dispose() {
        ownedResources.asSequence().toList().forEach(DisposableResource::dispose)
        ownedResources.clear()
    }
}
