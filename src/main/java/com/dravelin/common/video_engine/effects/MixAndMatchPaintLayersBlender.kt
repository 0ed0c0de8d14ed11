package com.dravelin.common.video_engine.effects

import android.graphics.RectF
import android.opengl.GLES20
import android.util.Pair
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.utils.GLStructsRepository
import com.dravelin.common.render.utils.GPUBufferUtils
import com.dravelin.common.render.utils.MatrixUtils
import com.dravelin.common.video_engine.utils.ShaderLoader

/**
 * This object purpose is to receive 2 textures, combine them into a single texture.
 * The bottom texture would lay, the top texture would be covered on top with a blend mode
 * based on the opacity.
 * The resulting combination would be outputted to the [Fbo].
 */
class MixAndMatchPaintLayersBlender(shaderLoader: (String) -> (String)) : DisposableResource {
    private val disposables: MutableList<DisposableResource> = mutableListOf()
    private val drawer: DynamicDrawer

    /**
     * Uses ShaderLoader by default; the primary constructor accepts any name-to-source loader.
     */
    constructor() : this(ShaderLoader::loadShaderOrThrow)

    init {
        val rectangleMesh = GPUBufferUtils.createRectangleMesh()
        disposables.add(rectangleMesh)

        val shader = Shader(shaderLoader("LTPassthroughShader.vsh"),
                            shaderLoader("PaintLayersBlender.fsh"))
        disposables.add(shader)

        drawer = DynamicDrawer(shader, listOf(GLStructsRepository.passThroughStruct), listOf(rectangleMesh))
        disposables.add(drawer)
    }

    /**
     * Blend the [topTexture] above the [bottomTexture] with a blend mode based on the
     * [topOpacity].
     * The result texture would be outputted in [outputFbo].
     * All the textures below must be the same size as the [outputFbo]
     */
    fun blend(outputFbo: Fbo, topTexture: Texture, topOpacity: Float, bottomTexture: Texture) {
        // Throws IllegalStateException on any size mismatch, before the FBO is bound, so nothing
        // is drawn.
        check(outputFbo.size == topTexture.size &&
                      outputFbo.size == bottomTexture.size) {
            "PaintLayersBlender.blend(): sizes of all textures must be identical"
        }

        // Maps the unit quad onto the FBO's pixel rectangle, e.g. 0..1920 by 0..1080; the ortho
        // projection then maps those pixels back to clip space.
        val modelView = MatrixUtils.rectToMatrix4f(RectF(0f, 0f,
                                                                        outputFbo.width.toFloat(),
                                                                        outputFbo.height.toFloat()))
        val projection = Matrix4f().apply {
            setOrtho(0f, outputFbo.width.toFloat(), 0f, outputFbo.height.toFloat())
        }
        // The unit rectangle samples each texture in full, with no crop.
        val textureTransform = MatrixUtils.rectToMatrix3f(RectF(0f, 0f, 1f, 1f))

        val uniforms = listOf(
                Pair("modelview", modelView),
                Pair("projection", projection),
                Pair("textureTransform", textureTransform),
                Pair("topOpacity", topOpacity))

        val textures = mapOf<String, Texture>("topTexture" to topTexture,
                                              "bottomTexture" to bottomTexture)

        // Bind must come before draw so output lands in outputFbo; unbinding afterwards restores
        // the previous target.
        outputFbo.bind()
        drawer.draw(uniforms, textures)
        outputFbo.unbind()
    }

    /**
     * Release all the resources needed for the blend process.
     */
    override fun dispose() {
        // Reverse creation order: the drawer is released before the shader and mesh it uses.
        disposables.reversed().forEach(DisposableResource::dispose)
    }
}
