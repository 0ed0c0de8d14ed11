/*
 * Paints strokes on the GL thread in two passes through one shader. addPoints and drawSegment turn
 * input into dab positions spaced along the path, carrying the distance left over between calls in
 * sinceLastDab so that spacing stays even across segments. drawDabs builds a quad per dab and
 * max-blends the tip's coverage into the stroke buffer. endStroke draws the stroke buffer over the
 * whole canvas with the paint or erase blend and resets the stroke state. Tip textures are built
 * once per BrushParams and kept until dispose, which frees them with the painter's buffers,
 * texture and shader.
 */
package com.dravelin.common.render.painter

import android.graphics.PointF
import android.opengl.GLES20
import android.opengl.GLES30
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.common.render.gpu.Vector4
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.random.Random

/**
 * Paints round brush strokes into [PainterParams.destination] on the GL thread. A stroke is a run
 * of dabs of the brush tip, [PainterParams.brushSpacing] radii apart along the segments it is
 * given. Dabs gather (taking the largest coverage where they overlap) in [secondaryBuffer], and
 * [endStroke] lays the stroke onto the canvas, [primaryBuffer], unless [PainterParams.drawOnCanvas]
 * is off: painting lays the paint colour over it, erasing scales it down by the erase colour.
 */
class Painter(private val params: PainterParams) : DisposableResource {

    enum class Mode { PAINT, ERASE }

    /**
     * Read at every draw, so a change applies from the next dab. A stroke is laid onto the canvas
     * with the blend and colour of the mode current at endStroke.
     */
    @JvmField var mode: Mode = params.painterMode

    /** The paint colour; when null, [PainterParams.paintColor] paints. */
    var color: Vector3? = null

    /** Erasing keeps to the edge-avoidance guide too (painting always does when there is one). */
    var edgeAvoidanceErase: Boolean = false

    /** The canvas. */
    @JvmField val primaryBuffer: Fbo

    /** The stroke being drawn, as coverage in its red channel. */
    @JvmField val secondaryBuffer: Fbo

    /** Where the stroke stands; null before a stroke starts. */
    @JvmField var lastPoint: PointF? = null

    /**
     * Without a destination this throws IllegalArgumentException before any GL object below is
     * made.
     */
    private val destination: Texture = requireNotNull(params.destination) { "no destination texture" }
    /**
     * The stroke buffer has the destination's size and one 8-bit channel, so stored coverage is
     * clamped to 0..1.
     */
    private val strokeTexture = Texture(destination.width, destination.height, Texture.Type.R8Unorm)
    private val shader = Shader(VERTEX_SHADER, FRAGMENT_SHADER)
    private val vertices = Buffer.createArrayBuffer(GLES20.GL_DYNAMIC_DRAW)
    private val tips = HashMap<BrushParams, Texture>()
    private var radius = params.brushRadiusPx
    private var opacity = 1f
    /**
     * Distance travelled since the last dab, carried from one segment into the next.
     */
    private var sinceLastDab = 0f

    init {
        primaryBuffer = Fbo(destination)
        secondaryBuffer = Fbo(strokeTexture)
        secondaryBuffer.clear()
    }

    fun setBrushRadius(radius: Float) {
        // Caps the radius at the larger of maxBrushRadiusPx and brushRadiusPx. With max 10 and
        // base 4, a request of 25 gives 10; with max 1 and base 4 it gives 4. There is no lower
        // bound.
        this.radius = radius.coerceAtMost(params.maxBrushRadiusPx.coerceAtLeast(params.brushRadiusPx))
    }

    fun setOpacity(opacity: Double) {
        this.opacity = opacity.toFloat().coerceIn(0f, 1f)
    }

    /** Continues the stroke through [points]; a pressure (0..1) scales the radius at its point. */
    fun addPoints(points: List<PointF>, pressures: List<Float>?) {
        // Pressure scales a temporary radius per point, and the set radius is restored after the
        // loop. A missing or short pressures list means full radius for the uncovered points.
        val fullRadius = radius
        points.forEachIndexed { i, point ->
            radius = fullRadius * (pressures?.getOrNull(i) ?: 1f)
            val last = lastPoint
            // The first point of a stroke draws a zero-length segment, which yields exactly one
            // dab there and no carried distance.
            if (last == null) {
                drawSegment(point, point)
            } else {
                val factor = params.smoothnessFactor.coerceAtLeast(1)
                // Each later point moves only 1/factor of the way from lastPoint: factor 4 from
                // (0,0) toward (8,0) reaches (2,0), so the stroke trails and smooths the input.
                // Factors below 1 count as 1.
                drawSegment(last, PointF(last.x + (point.x - last.x) / factor, last.y + (point.y - last.y) / factor))
            }
        }
        radius = fullRadius
    }

    /** Draws the stroke from [start] to [end]; a start away from where the stroke stands begins a new run of dabs. */
    fun drawSegment(start: PointF, end: PointF) {
        val dabs = ArrayList<PointF>()
        // PointF compares by value, so a segment starting where the last one ended continues the
        // run. Any other start, including the first, gets a dab of its own and resets the carried
        // distance.
        if (lastPoint != start) {
            dabs += PointF(start.x, start.y)
            sinceLastDab = 0f
        }
        val length = hypot(end.x - start.x, end.y - start.y)
        // The half-pixel floor keeps the step positive, so the loop ends even for a zero radius.
        val step = (params.brushSpacing * radius).coerceAtLeast(0.5f)
        var along = step - sinceLastDab
        while (along <= length) {
            val t = along / length
            dabs += PointF(start.x + (end.x - start.x) * t, start.y + (end.y - start.y) * t)
            along += step
        }
        // With length 10, step 3 and 1 carried in, dabs land at 2, 5 and 8, and 2 is carried on to
        // the next segment.
        sinceLastDab = length - (along - step)
        lastPoint = PointF(end.x, end.y)
        drawDabs(dabs)
    }

    /** Lays the stroke onto the canvas and clears it, ready for the next. */
    fun endStroke() {
        // With drawOnCanvas off, the stroke buffer isn't cleared, so its coverage builds up across
        // strokes; only the run state resets.
        if (params.drawOnCanvas) {
            // Two triangles covering clip space, with the same six floats per vertex as dabs:
            // position, texcoord from 0 to 1, and a zero centre that goes unused since no guide is
            // passed.
            val quad = floatArrayOf(-1f, -1f, 0f, 0f, 0f, 0f, 1f, -1f, 1f, 0f, 0f, 0f, -1f, 1f, 0f, 1f, 0f, 0f,
                1f, -1f, 1f, 0f, 0f, 0f, 1f, 1f, 1f, 1f, 0f, 0f, -1f, 1f, 0f, 1f, 0f, 0f)
            // The stroke buffer is the coverage here and setOpacity's value is the flow, so
            // opacity applies once per stroke rather than per dab.
            draw(primaryBuffer, quad, strokeTexture, flow = opacity, guide = null, toStroke = false)
            secondaryBuffer.clear()
        }
        lastPoint = null
        sinceLastDab = 0f
    }

    private fun drawDabs(dabs: List<PointF>) {
        if (dabs.isEmpty()) return
        // Points are in canvas pixels. A zero or negative maxWidthPx or maxHeightPx falls back to
        // the destination's size.
        val width = (if (params.maxWidthPx > 0) params.maxWidthPx else destination.width).toFloat()
        val height = (if (params.maxHeightPx > 0) params.maxHeightPx else destination.height).toFloat()
        // Six corners of a square from -1 to 1, as two triangles. Each corner is turned by the
        // dab's angle and scaled by the radius.
        val corners = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, -1f, 1f, 1f, -1f, 1f)
        val data = FloatArray(dabs.size * 36)
        var i = 0
        for (dab in dabs) {
            val angle = if (params.randomizeTip) Random.nextFloat() * 6.2831855f else 0f
            for (c in 0 until 6) {
                val cx = corners[c * 2]
                val cy = corners[c * 2 + 1]
                val x = dab.x + radius * (cx * cos(angle) - cy * sin(angle))
                val y = dab.y + radius * (cx * sin(angle) + cy * cos(angle))
                // Position goes to clip space without a y flip: x 250 on a 1000-wide canvas gives
                // -0.5. The centre is stored in 0..1 canvas units, where the shader samples the
                // guide.
                data[i++] = x / width * 2f - 1f
                data[i++] = y / height * 2f - 1f
                data[i++] = (cx + 1f) / 2f
                data[i++] = (cy + 1f) / 2f
                data[i++] = dab.x / width
                data[i++] = dab.y / height
            }
        }
        // The guide applies whenever painting, and while erasing only with edgeAvoidanceErase.
        // Only the x of the mode's flow vector is read.
        val guide = params.edgeAvoidanceGuideTexture?.takeIf { mode == Mode.PAINT || edgeAvoidanceErase }
        val tipParams = if (mode == Mode.PAINT) params.primaryBrushParams else params.secondaryBrushParams
        // The Brush is disposed right after its texture is made, leaving only the texture in the
        // cache.
        val tip = tips.getOrPut(tipParams) { tipParams.createBrush().let { it.toRChannelTexture().also { _ -> it.dispose() } } }
        val flow = (if (mode == Mode.PAINT) params.paintFlow else params.eraseFlow).x
        draw(secondaryBuffer, data, tip, flow, guide, toStroke = true)
    }

    private fun draw(target: Fbo, data: FloatArray, coverage: Texture, flow: Float, guide: Texture?, toStroke: Boolean) {
        target.bind()
        shader.use()
        // When there is no guide, unit 1 keeps whatever texture it had, but useGuide false keeps
        // the shader from sampling it.
        coverage.bind(0)
        shader.setUniform("coverage", 0)
        guide?.bind(1)
        shader.setUniform("guide", 1)
        shader.setUniform("useGuide", guide != null)
        shader.setUniform("edgeAvoidance", params.edgeAvoidance)
        shader.setUniform("flow", flow)
        shader.setUniform("minCoverage", params.minOpacity)
        shader.setUniform("maxCoverage", params.maxOpacity)
        // A set colour is multiplied by paintColor's alpha: colour (1, 0.5, 0) with alpha 0.5
        // gives (0.5, 0.25, 0, 0.5).
        val paint = color?.let { Vector4(it.x * params.paintColor.w, it.y * params.paintColor.w, it.z * params.paintColor.w, params.paintColor.w) }
            ?: params.paintColor
        // Dabs write white, so the stroke buffer's red channel holds coverage alone.
        shader.setUniform("color", if (toStroke) Vector4.WHITE else if (mode == Mode.PAINT) paint else params.eraseColor)
        GLES20.glEnable(GLES20.GL_BLEND)
        when {
            // MAX keeps the larger of the stored and new coverage, so two overlapping dabs of 0.6
            // leave 0.6, not 1.2.
            toStroke -> {
                GLES20.glBlendEquation(GLES30.GL_MAX)
                GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE)
            }
            mode == Mode.PAINT -> {
                GLES20.glBlendEquation(GLES20.GL_FUNC_ADD)
                // Premultiplied over: at coverage 1, paint alpha 0.5 keeps half of the canvas
                // under it and adds the paint.
                GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            }
            else -> {
                // canvas - colour * canvas
                GLES20.glBlendEquation(GLES20.GL_FUNC_REVERSE_SUBTRACT)
                // For example, white erase colour at coverage 0.5 turns a canvas value of 0.8 into
                // 0.8 - 0.5 * 0.8 = 0.4.
                GLES20.glBlendFunc(GLES20.GL_DST_COLOR, GLES20.GL_ONE)
            }
        }
        vertices.writeData(*data)
        vertices.bind()
        val locations = listOf("position", "texcoord", "center").map { shader.attributeLocation(it) }
        locations.forEachIndexed { i, location ->
            GLES20.glEnableVertexAttribArray(location)
            // Six floats per vertex, 24 bytes, with position, texcoord and centre at offsets 0, 8
            // and 16, in the order drawDabs and endStroke write them.
            GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 24, i * 8)
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, data.size / 6)
        locations.forEach { GLES20.glDisableVertexAttribArray(it) }
        vertices.unbind()
        // The blend equation and active texture unit return to the GL defaults, so later drawing
        // in the context isn't left with MAX or reverse subtract.
        GLES20.glBlendEquation(GLES20.GL_FUNC_ADD)
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        target.unbind()
    }

    override fun dispose() {
        tips.values.forEach { it.dispose() }
        tips.clear()
        primaryBuffer.dispose()
        secondaryBuffer.dispose()
        strokeTexture.dispose()
        vertices.dispose()
        shader.dispose()
    }

    private companion object {
        const val VERTEX_SHADER = """
attribute vec2 position;
attribute vec2 texcoord;
attribute vec2 center;
varying highp vec2 vTexcoord;
varying highp vec2 vCanvas;
varying highp vec2 vCenter;

void main() {
    gl_Position = vec4(position, 0.0, 1.0);
    vTexcoord = texcoord;
    vCanvas = position * 0.5 + 0.5;
    vCenter = center;
}
"""
        /**
         * Coverage is the tip's red channel times flow. It is zeroed where the guide colour here
         * is at least edgeAvoidance away from the guide colour at the dab centre. Any coverage
         * left above zero is clamped into minCoverage..maxCoverage, so zero stays zero.
         */
        const val FRAGMENT_SHADER = """
precision highp float;
uniform sampler2D coverage;
uniform sampler2D guide;
uniform bool useGuide;
uniform float edgeAvoidance;
uniform float flow;
uniform float minCoverage;
uniform float maxCoverage;
uniform vec4 color;
varying highp vec2 vTexcoord;
varying highp vec2 vCanvas;
varying highp vec2 vCenter;

void main() {
    float c = texture2D(coverage, vTexcoord).r * flow;
    if (useGuide) {
        c *= 1.0 - step(edgeAvoidance, distance(texture2D(guide, vCanvas).rgb, texture2D(guide, vCenter).rgb));
    }
    c = c > 0.0 ? clamp(c, minCoverage, maxCoverage) : 0.0;
    gl_FragColor = color * c;
}
"""
    }
}
