/*
 * Draws a displacement effect by rendering one full-screen quad into an output framebuffer. The
 * shader samples a source texture and two map textures, which are found through the frame's
 * resource pointers. The constructor loads the shaders, uploads the quad and builds the drawer,
 * registering each in a disposal list. Every render() call reuses that drawer along with one
 * mutable uniform list and one texture map. For the draw, each map's wrap and filter state is
 * overridden, then restored once the output framebuffer is unbound.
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
import com.dravelin.common.video_engine.frame.FrameResourcesPointers
import com.dravelin.common.video_engine.frame.texture_instructions.DisplacementInstruction
import com.dravelin.common.video_engine.utils.ShaderLoader
import kotlin.math.floor

class DisplacementProcessor : DisposableResource {
    /**
     * Holds every GPU object created in init, in creation order, so dispose() can release them
     * all.
     */
    private val disposables = mutableListOf<DisposableResource>()

    private val drawer: DynamicDrawer
    /**
     * Reused by every render() call and cleared at its start, so no uniform from a previous
     * instruction reaches the next draw.
     */
    private val uniformPairs = mutableListOf<Pair<String, Any?>>()
    /**
     * Keyed by shader sampler name; render() overwrites the same three keys on each call and never
     * removes entries.
     */
    private val textures: MutableMap<String, Texture> = mutableMapOf()

    init {
        val vector = "ShakeEffect.vsh"
        val fragmentShader = "DisplacementEffect.fsh"
        val shader = Shader(ShaderLoader.loadShaderOrThrow(vector),
            ShaderLoader.loadShaderOrThrow(fragmentShader))
        disposables.add(shader)

        // Full-screen quad as a triangle strip.
        val vertices = Buffer.create(GLES20.GL_STATIC_DRAW)
        vertices.setData(
            *floatArrayOf(
                -1f, -1f, 0f, 1f,
                1f, -1f, 0f, 1f,
                -1f, 1f, 0f, 1f,
                1f, 1f, 0f, 1f,
            ),
        )
        disposables.add(vertices)

        // The drawer reads the quad through attributesStruct, which has a single 4-component
        // "position" field, so each vertex in the buffer must be exactly four floats.
        drawer = DynamicDrawer(
            shader,
            listOf(attributesStruct),
            listOf(vertices)
        )
        disposables.add(drawer)
    }

    fun render(
        outputFbo: Fbo,
        instruction: DisplacementInstruction,
        texturePointer: ObjectTexturePointer,
        frameResourcesPointers: FrameResourcesPointers,
        renderTransform: Matrix4f
    ) {
        // The map entries must exist and be ObjectTexturePointer; a missing entry or another
        // pointer type makes the cast throw before any GL state is touched.
        val displacementMapTexture = (frameResourcesPointers.textures[instruction.mapTextureInstruction] as ObjectTexturePointer).texture
        val displacementMapUVTexture = (frameResourcesPointers.textures[instruction.mapUVTextureInstruction] as ObjectTexturePointer).texture

        // The maps are sampled clamped with nearest filtering; their previous sampling state is restored after drawing.
        val previousDisplacementTextureWarp = displacementMapTexture.wrap
        // Stored as [min, mag] so the restore step can read them back with first() and last().
        val previousDisplacementTextureFilter = listOf(displacementMapTexture.minFilter, displacementMapTexture.magFilter)

        val previousDisplacementUVTextureWarp = displacementMapUVTexture.wrap
        val previousDisplacementUVTextureFilter = listOf(displacementMapUVTexture.minFilter, displacementMapUVTexture.magFilter)

        displacementMapTexture.setWrap(GLES20.GL_CLAMP_TO_EDGE)
        displacementMapTexture.setMinMagFilters(GLES20.GL_NEAREST, GLES20.GL_NEAREST)

        displacementMapUVTexture.setWrap(GLES20.GL_CLAMP_TO_EDGE)
        displacementMapUVTexture.setMinMagFilters(GLES20.GL_NEAREST, GLES20.GL_NEAREST)

        textures["sourceTexture"] = texturePointer.texture
        textures["mapTexture"] = displacementMapTexture
        textures["mapUVTexture"] = displacementMapUVTexture

        // Without this clear, uniforms would pile up across calls, because the list is a field and
        // not a local.
        uniformPairs.clear()

        uniformPairs.add(Pair("uRenderTransform", renderTransform))

        val surfaceToCanvasScale = instruction.surfaceToCanvasScale
        uniformPairs.add(Pair("uSurfaceToCanvasScale", surfaceToCanvasScale))

        val resultDimensions = outputFbo.size
        // Offset that centres the scaled surface in the output, floored to whole pixels and then
        // normalised. Example: scale.x 0.5 and width 1001 give (1 - 0.5) * 1001 / 2 = 250.25,
        // which floors to 250, and 250 / 1001 ≈ 0.2498.
        val surfaceToCanvasOffset =
            Vector2(
                (floor((1.0 - surfaceToCanvasScale.x) * resultDimensions.width / 2.0) / resultDimensions.width).toFloat(),
                (floor((1.0 - surfaceToCanvasScale.y) * resultDimensions.height / 2.0) / resultDimensions.height).toFloat(),
            )
        uniformPairs.add(Pair("uSurfaceToCanvasOffset", surfaceToCanvasOffset))

        // Format and channel selections reach the shader as their integer index values.
        uniformPairs.add(Pair("uFormat", instruction.displacementMapFormat.index))
        uniformPairs.add(Pair("uHorizontalChannel", instruction.horizontalChannel.index))
        uniformPairs.add(Pair("uVerticalChannel", instruction.verticalChannel.index))

        uniformPairs.add(Pair("uScale", instruction.scale))
        uniformPairs.add(Pair("uOffset", instruction.offset))

        // The framebuffer is bound first so the clear and the draw both target it; the clear wipes
        // whatever the output held before.
        outputFbo.bind()

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        drawer.draw(uniformPairs, textures, emptyList())

        outputFbo.unbind()

        // The sampling state is restored only after drawing, so other users of these textures see
        // their original wrap and filters again.
        displacementMapTexture.setWrap(previousDisplacementTextureWarp)
        displacementMapTexture.setMinMagFilters(previousDisplacementTextureFilter.first(), previousDisplacementTextureFilter.last())

        displacementMapUVTexture.setWrap(previousDisplacementUVTextureWarp)
        displacementMapUVTexture.setMinMagFilters(previousDisplacementUVTextureFilter.first(), previousDisplacementUVTextureFilter.last())
    }

    override fun dispose() {
        // The list is copied before iterating and then cleared, so a second dispose() call finds
        // nothing to release.
        disposables.toList().forEach { it.dispose() }
        disposables.clear()
    }

    companion object {
        /**
         * Shared by all instances; the field name must match the position attribute declared in
         * ShakeEffect.vsh.
         */
        private val attributesStruct = GpuStruct(
            "attributes",
            Lists.newArrayList(
                GpuStructField("position", 4, true),
            )
        )
    }
}
