package com.dravelin.common.render.gpu

import android.graphics.RectF
import android.opengl.GLES20
import com.dravelin.common.render.DisposableResource

/**
 * A quad over the whole bound target, drawn with [shader] from the named textures; [drawnName]
 * names the texture whose contents it shows. Without a shader it copies that texture.
 */
class TexturedRect(
    textures: Map<String, Texture>,
    private var drawnName: String,
    shader: Shader? = null,
) : DisposableResource {

    constructor(texture: Texture) : this(mapOf(SOURCE to texture), SOURCE)

    private val ownsShader = shader == null
    val shader: Shader = shader ?: Shader(PASS_THROUGH_VERTEX, PASS_THROUGH_FRAGMENT)
    private val textures = LinkedHashMap(textures)
    private val quad = Buffer.createArrayBuffer(GLES20.GL_STATIC_DRAW).apply {
        writeData(
            -1f, -1f, 0f, 1f, 0f, 0f,
            1f, -1f, 0f, 1f, 1f, 0f,
            -1f, 1f, 0f, 1f, 0f, 1f,
            1f, 1f, 0f, 1f, 1f, 1f,
        )
    }
    private val drawer = DynamicDrawer(this.shader, listOf(VERTEX_ATTRIBUTES), listOf(quad))

    fun updateTextures(textures: Map<String, Texture>, drawnName: String) {
        this.textures.clear()
        this.textures.putAll(textures)
        this.drawnName = drawnName
    }

    fun setTextures(textures: Map<String, Texture>, drawnName: String) = updateTextures(textures, drawnName)

    /** Draws the [source] rect (in pixels) of the drawn texture over the whole bound target. */
    fun draw(source: RectF) {
        val texture = textures.getValue(drawnName)
        val (u0, v0) = source.left / texture.width to source.top / texture.height
        val (u1, v1) = source.right / texture.width to source.bottom / texture.height
        quad.writeData(-1f, -1f, 0f, 1f, u0, v0, 1f, -1f, 0f, 1f, u1, v0, -1f, 1f, 0f, 1f, u0, v1, 1f, 1f, 0f, 1f, u1, v1)
        draw()
        quad.writeData(-1f, -1f, 0f, 1f, 0f, 0f, 1f, -1f, 0f, 1f, 1f, 0f, -1f, 1f, 0f, 1f, 0f, 1f, 1f, 1f, 0f, 1f, 1f, 1f)
    }

    /** Draws into the bound target with the uniforms already set on the shader. */
    fun draw() {
        val textureMap = if (ownsShader) mapOf(SOURCE to textures.getValue(drawnName)) else textures
        drawer.draw(emptyList<Any>(), textureMap)
    }

    override fun dispose() {
        quad.dispose()
        if (ownsShader) shader.dispose()
    }

    companion object {
        private const val SOURCE = "sourceTexture"

        @JvmField
        val VERTEX_ATTRIBUTES = GpuStruct("VERTEX", listOf(GpuStructField("position", 4, false),
            GpuStructField("texcoord", 2, false)))

        private const val PASS_THROUGH_VERTEX = """
            attribute vec4 position;
            attribute vec2 texcoord;
            varying highp vec2 vTexcoord;
            void main() {
                gl_Position = position;
                vTexcoord = texcoord;
            }"""

        private const val PASS_THROUGH_FRAGMENT = """
            varying highp vec2 vTexcoord;
            uniform sampler2D sourceTexture;
            void main() {
                gl_FragColor = texture2D(sourceTexture, vTexcoord);
            }"""
    }
}
