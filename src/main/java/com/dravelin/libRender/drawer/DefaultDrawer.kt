/*
 * Holds one shader, one vertex buffer and the DynamicDrawer built from them, and forwards each
 * draw call to that drawer. Either configure or updateUniforms must run first to build all three,
 * because the lateinit fields throw if a draw or bind call comes earlier. Each rebuild disposes
 * the previous drawer and shader. configure takes its vertex buffer from the shared BufferProvider
 * cache, and dispose leaves those cached buffers alone while freeing any other buffer the drawer
 * uses.
 */
package com.dravelin.libRender.drawer

import android.opengl.GLES20
import android.util.Pair
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.gpu.Texture
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.util.isEmpty
import javax.inject.Inject

internal class DefaultDrawer @Inject constructor(
    private val shaderFactory: ShaderFactory,
    private val bufferProvider: BufferProvider
) : Drawer {

    private lateinit var shader: Shader
    private lateinit var buffer: Buffer
    private lateinit var dynamicDrawer: DynamicDrawer

    override fun drawLayers(
        count: Int,
        uniforms: List<Any>,
        textures: Map<String, Texture>,
        externalTextures: Map<String, Texture>
    ) {
        dynamicDrawer.drawInstanced(count, uniforms, textures, externalTextures)
    }

    override fun drawWithParams(
        width: Int,
        height: Int,
        uniforms: List<Pair<String, Any>>,
        texturesPointers: Map<String, TextureWrapper>
    ) {
        // Unwraps each TextureWrapper to its texture, keeping the same names as keys.
        val textures = texturesPointers.mapValues { it.value.texture }

        // An empty attribute list is passed here, whereas bindBuffers forwards the caller's
        // attribute data.
        dynamicDrawer.draw(uniforms, textures, emptyList())
    }

    override fun updateUniforms(struct: GpuStruct, bufferData: FloatArray) {
        // The drawer is assigned after the shader, so once it is initialized the old shader exists
        // too and both can be disposed before replacement.
        if (::dynamicDrawer.isInitialized) {
            dynamicDrawer.dispose()
            shader.dispose()
        }
        // Always loads the gradient shader pair, whatever struct is passed in.
        shader = shaderFactory.createVertexShader(
            "shaders/gradient.vsh",
            "shaders/gradient.fsh"
        )

        if (::buffer.isInitialized) {
            buffer.dispose()
        }

        // A new static-draw array buffer is filled with bufferData, for example eight floats for
        // four 2D vertices.
        buffer = Buffer.createArrayBuffer(GLES20.GL_STATIC_DRAW)
            .apply { writeData(*bufferData) }

        dynamicDrawer = DynamicDrawer(
            shader,
            listOf(struct),
            listOf(buffer)
        )
    }

    fun configure(
        vertexShader: String,
        fragmentShader: String,
        struct: GpuStruct,
        bufferId: BufferId
    ) {
        if (::dynamicDrawer.isInitialized) {
            dynamicDrawer.dispose()
            shader.dispose()
        }
        shader = shaderFactory.createVertexShader(
            vertexShader,
            fragmentShader
        )

        // Cached buffers are recreated when they have become empty.
        buffer = when (bufferId) {
            BufferId.PASS_THROUGH -> {
                // A cached buffer that has become empty is replaced. A null one is created by the
                // elvis branch below and stored, so each case ends with a non-null cached buffer
                // that later configure calls reuse.
                if (bufferProvider.passThroughBuffer?.isEmpty() == true) {
                    bufferProvider.passThroughBuffer = Buffers
                        .createPassThroughBuffer()
                }
                bufferProvider.passThroughBuffer ?: Buffers
                    .createPassThroughBuffer().also { bufferProvider.passThroughBuffer = it }
            }
            BufferId.PASS_THROUGH_2_2 -> {
                if (bufferProvider.passThrough22Buffer?.isEmpty() == true) {
                    bufferProvider.passThrough22Buffer = Buffers
                        .createPassThrough22Buffer()
                }
                bufferProvider.passThrough22Buffer ?: Buffers
                    .createPassThrough22Buffer().also { bufferProvider.passThrough22Buffer = it }
            }
            BufferId.PASS_THROUGH_2_2_NDC -> {
                if (bufferProvider.passThrough22NdcBuffer?.isEmpty() == true) {
                    bufferProvider.passThrough22NdcBuffer = Buffers
                        .createPassThrough22NdcBuffer()
                }
                bufferProvider.passThrough22NdcBuffer ?: Buffers
                    .createPassThrough22NdcBuffer().also { bufferProvider.passThrough22NdcBuffer = it }
            }
        }


        dynamicDrawer = DynamicDrawer(
            shader,
            listOf(struct),
            listOf(buffer)
        )
    }

    override fun dispose() {
        if (::dynamicDrawer.isInitialized) {
            dynamicDrawer.dispose()
            // Buffers from the provider cache are shared, so only a buffer that is none of them by
            // identity is disposed here.
            if (buffer !== bufferProvider.passThroughBuffer &&
                buffer !== bufferProvider.passThrough22Buffer &&
                buffer !== bufferProvider.passThrough22NdcBuffer
            ) {
                buffer.dispose()
            }
            shader.dispose()
        }
    }

    override fun bindBuffers(
        uniforms: List<Any>,
        textures: Map<String, Texture>,
        attributeData: List<Any>
    ) {
        // Despite its name, this issues a draw and passes the caller's attribute data through.
        dynamicDrawer.draw(uniforms, textures, attributeData)
    }
}
