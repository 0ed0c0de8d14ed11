/*
 * Draws a source texture onto a unit quad. It keeps a replaceable source pointer, a projection
 * matrix and a static vertex buffer of the quad. A shader and DynamicDrawer are built only on
 * first access to drawer. Every GPU resource it creates is recorded in one list and released
 * together by dispose.
 */
package com.dravelin.common.render.gpu

import android.opengl.GLES20
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.ObjectTexturePointer.Companion.fromTexture

class RectDrawer(sourceTexture: Texture) :
    DisposableResource {

    companion object {
        /**
         * Two float fields of two components each, position then texcoord, matching both the
         * four-floats-per-vertex quad data and the vertex shader's attribute names.
         */
        val passThroughStruct = GpuStruct(
            "PASS_THROUGH",
            listOf(
                GpuStructField(
                    name = "position",
                    componentCount = 2,
                    normalized = false
                ),
                GpuStructField(
                    name = "texcoord",
                    componentCount = 2,
                    normalized = false
                )
            )
        )
    }

    /**
     * Starts as the constructor's texture wrapped with a default transform; any TexturePointer may
     * replace it.
     */
    var sourcePointer: com.dravelin.common.render.gpu.TexturePointer


    /**
     * Changed only through setProjection.
     */
    private var projection: Matrix4f

    /**
     * Ownership list: dispose releases each entry in insertion order, quad buffer first, then
     * shader and drawer if they were created.
     */
    private val buffers: MutableList<DisposableResource> = mutableListOf()

    private val quadBuffer: Buffer

    /**
     * NONE means no locking, so first access must come from one thread, the one holding the GL
     * context; until then no shader or drawer exists.
     */
    private val drawer: Lazy<DynamicDrawer> = lazy(LazyThreadSafetyMode.NONE, {
        // The vertex stage applies projection times modelview to the position and maps texcoords
        // through a 3x3 transform; the fragment stage samples the external texture when
        // useExternal is 1, else the 2D one.
        val shader = Shader(
            vertexShader = """
            varying highp vec2 vTexcoord;
            
            uniform highp mat4 modelview;
            uniform highp mat4 projection;
            uniform highp mat3 textureTransform;
            
            attribute highp vec4 position;
            attribute highp vec2 texcoord;
            
            void main() {
              gl_Position = projection * modelview * position;
              vTexcoord = (textureTransform * vec3(texcoord, 1.0)).xy;
            }""",
            fragmentShader = """
            #extension GL_OES_EGL_image_external : require
            varying highp vec2 vTexcoord;
            uniform lowp sampler2D internalTexture;
            uniform lowp samplerExternalOES externalTexture;
            uniform int useExternal;
            
            void main() {
                if (useExternal == 1) {
                  gl_FragColor = texture2D(externalTexture, vTexcoord);
                } else {
                  gl_FragColor = texture2D(internalTexture, vTexcoord);
                }
            }"""
        )
        buffers.add(shader)

        val arr1 = listOf(
            passThroughStruct
        )

        val arr2 = listOf(quadBuffer)

        val dynamicDrawer = DynamicDrawer(shader, arr1, arr2)

        // Registered after the shader, so dispose releases the shader first.
        buffers.add(dynamicDrawer)

        dynamicDrawer
    })
    init {
        sourcePointer = sourceTexture.fromTexture()

        projection = Matrix4f()

        // Set up once, hence static draw; its 16 floats give corners (0,0), (0,1), (1,0), (1,1),
        // each with texcoord equal to its position.
        val quadBuf = Buffer.createArrayBuffer(
            GLES20.GL_STATIC_DRAW
        )

        this.buffers.add(quadBuf)
        // Interleaved quad vertices: position (x, y) followed by texcoord (u, v)
        quadBuf.setData(
            0.0f, 0.0f,
            0.0f, 0.0f,
            0.0f, 1.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            1.0f, 0.0f,
            1.0f, 1.0f,
            1.0f, 1.0f
        )
        quadBuffer = quadBuf
    }

    fun setProjection(projection: FloatArray) {
        // Anything but exactly 16 values throws IllegalArgumentException.
        require(projection.size == 4 * 4)
        this.projection = Matrix4f(projection)
    }

    override fun dispose() {
        // sourcePointer is not in this list, so its texture is not disposed here.
        for (resource in buffers) {
            resource.dispose()
        }
    }
}
