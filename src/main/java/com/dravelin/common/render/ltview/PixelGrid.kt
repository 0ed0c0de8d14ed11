/*
 * Draws the content's pixel boundaries as GL lines over whatever target is bound, once zooming
 * makes each content pixel large enough. The owner sets navigationModel and calls draw. draw clips
 * the model's visible rect to the content, builds one line per whole content column and row, and
 * maps their ends through the model's transformation to view pixels and then to clip space. It
 * draws them with a fixed premultiplied grey. The shader and vertex buffer are first made inside a
 * draw that gets past the visibility checks.
 */
package com.dravelin.common.render.ltview

import android.opengl.GLES20
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.Shader
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Draws the lines between the content's pixels over the bound target (the view) once the
 * [navigationModel] zooms a content pixel to [MIN_PIXEL_SIZE] view pixels or more.
 */
class PixelGrid : DisposableResource {

    var navigationModel: NavigationModel? = null

    /**
     * Held as Lazy so dispose can check isInitialized and free only what a draw actually created.
     */
    private val shaderLazy = lazy { Shader(VERTEX_SHADER, FRAGMENT_SHADER) }
    private val linesLazy = lazy { Buffer.createArrayBuffer(GLES20.GL_DYNAMIC_DRAW) }
    private val shader by shaderLazy
    private val lines by linesLazy

    /** Whether the grid shows: a content pixel covers [MIN_PIXEL_SIZE] view pixels or more. */
    fun isVisible(): Boolean = navigationModel?.let { it.isInitialized && it.scale >= MIN_PIXEL_SIZE } ?: false

    fun draw() {
        val model = navigationModel ?: return
        if (!isVisible()) return
        val visible = model.getVisibleRect()
        // intersect clips visible to the content rect in place and returns false when they don't
        // overlap, for example when the view is panned fully off the content, so nothing is drawn.
        if (!visible.intersect(model.content)) return
        val viewport = model.viewport
        val transformation = model.transformation
        val points = ArrayList<Float>()
        // Maps a content-space segment to view pixels, then to clip space relative to the
        // viewport. Y is flipped so the viewport's top becomes +1. For example, with a
        // 1000-pixel-wide viewport at left 0, view x 250 gives 0.25 * 2 - 1 = -0.5.
        fun line(x0: Float, y0: Float, x1: Float, y1: Float) {
            val ends = floatArrayOf(x0, y0, x1, y1)
            transformation.mapPoints(ends)
            for (i in 0 until 2) {
                points += (ends[i * 2] - viewport.left) / viewport.width() * 2f - 1f
                points += 1f - (ends[i * 2 + 1] - viewport.top) / viewport.height() * 2f
            }
        }
        // ceil and floor keep lines on whole pixel edges inside the visible span: visible left 3.2
        // and right 7.9 give vertical lines at x 4 through 7. The next loop does the same for
        // rows.
        for (x in ceil(visible.left).toInt()..floor(visible.right).toInt()) line(x.toFloat(), visible.top, x.toFloat(), visible.bottom)
        for (y in ceil(visible.top).toInt()..floor(visible.bottom).toInt()) line(visible.left, y.toFloat(), visible.right, y.toFloat())

        lines.writeData(*points.toFloatArray())
        shader.use()
        lines.bind()
        val position = shader.attributeLocation("position")
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, 0)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        // Each vertex is two floats, so the vertex count is half the float count. The ONE source
        // factor matches the premultiplied fragment colour.
        GLES20.glDrawArrays(GLES20.GL_LINES, 0, points.size / 2)
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glDisableVertexAttribArray(position)
        lines.unbind()
    }

    override fun dispose() {
        if (shaderLazy.isInitialized()) shader.dispose()
        if (linesLazy.isInitialized()) lines.dispose()
    }

    private companion object {
        const val MIN_PIXEL_SIZE = 12f

        const val VERTEX_SHADER = """
attribute vec2 position;
void main() {
    gl_Position = vec4(position, 0.0, 1.0);
}
"""
        // Grey at half opacity, premultiplied.
        const val FRAGMENT_SHADER = """
precision mediump float;
void main() {
    gl_FragColor = vec4(0.25, 0.25, 0.25, 0.5);
}
"""
    }
}
