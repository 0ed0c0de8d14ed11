package com.dravelin.common.render.ltview

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

/**
 * Where the content (an image or canvas, in its own pixels) shows in a view: [viewport] is the
 * whole view, [contentViewport] the part of it the content is fitted into (aspect fit, centred),
 * and zooming ([scaleAround]) and panning ([translate]) move the content from there. Immutable:
 * every change gives a new model.
 */
class NavigationModel private constructor(
    val viewport: RectF,
    val content: RectF,
    val contentViewport: RectF,
    private val zoom: Matrix,
) {
    constructor() : this(RectF(), RectF(), RectF(), Matrix())

    fun setViewport(rect: RectF) = NavigationModel(RectF(rect), content, contentViewport, zoom)

    fun setContent(rect: RectF) = NavigationModel(viewport, RectF(rect), contentViewport, zoom)

    fun setContentViewport(rect: RectF) = NavigationModel(viewport, content, RectF(rect), zoom)

    fun withViewRect(rect: RectF) = setViewport(rect)

    fun withContentRect(rect: RectF) = setContentViewport(rect)

    /** Content to view coordinates. */
    val transformation: Matrix
        get() = Matrix().apply {
            if (!content.isEmpty && !contentViewport.isEmpty) {
                setRectToRect(content, contentViewport, Matrix.ScaleToFit.CENTER)
            }
            preConcat(zoom)
        }

    /** View pixels per content pixel. */
    val scale: Float get() = transformation.mapRadius(1f)

    val isInitialized: Boolean get() = !viewport.isEmpty && !content.isEmpty

    /** Maps the view point ([x], [y]) to content coordinates, into [out]. */
    fun viewToContent(x: Float, y: Float, out: PointF) {
        val point = floatArrayOf(x, y)
        val inverse = Matrix()
        if (transformation.invert(inverse)) inverse.mapPoints(point)
        out.set(point[0], point[1])
    }

    /** True when the content point ([x], [y]) lies on the content. */
    fun isInsideImage(x: Float, y: Float) = content.contains(x, y)

    /** The part of the content (in content coordinates) that the viewport shows. */
    fun getVisibleRect(): RectF = RectF().also { visible ->
        val inverse = Matrix()
        if (transformation.invert(inverse)) inverse.mapRect(visible, viewport)
    }

    /** Zooms by [factor] about the content point ([x], [y]). */
    fun scaleAround(factor: Float, x: Float, y: Float) =
        NavigationModel(viewport, content, contentViewport, Matrix(zoom).apply { postScale(factor, factor, x, y) })

    /** Moves the zoomed content by ([dx], [dy]) pixels of the unzoomed content, as a layer's offset does. */
    fun translate(dx: Float, dy: Float) =
        NavigationModel(viewport, content, contentViewport, Matrix(zoom).apply { postTranslate(dx, dy) })

    override fun equals(other: Any?) = other is NavigationModel && viewport == other.viewport &&
        content == other.content && contentViewport == other.contentViewport && zoom == other.zoom

    override fun hashCode() = listOf(viewport, content, contentViewport).hashCode()

    override fun toString() = "NavigationModel(viewport=$viewport, content=$content, contentViewport=$contentViewport, zoom=$zoom)"
}
