/*
 * Extension helpers that convert quads between absolute coordinates and fractions of a size, and
 * fit, clamp, scale or inset them.
 */
@file:JvmName("QuadExtKt")

package com.dravelin.libMaths

import android.util.Size
import android.util.SizeF
import com.dravelin.common.render.gpu.Matrix4f
import kotlin.math.min

/**
 * Divides each corner by the size; normalizeTo multiplies by an outer quad's size and then
 * translates.
 */
fun Quad.scaleTo(size: SizeF): Quad {
    return Quad(
        topLeft.divideBySizeF(size),
        topRight.divideBySizeF(size),
        bottomRight.divideBySizeF(size),
        bottomLeft.divideBySizeF(size),
    )
}

fun Quad.scaleUniformly(scaleBoth: Float) = scaleFromCentre(scaleBoth, scaleBoth)

/**
 * Taking the smaller ratio makes both sides fit; inner 200x100 into outer 100x100 gives min(0.5,
 * 1.0) = 0.5.
 */
fun Quad.getFitScale(outer: Quad) = min(
    a = outer.width / width,
    b = outer.height / height
)

/**
 * Fractional corner (0.5,0.5) in an outer quad at (10,20) sized 100x50 becomes (60,45).
 */
fun Quad.normalizeTo(outer: Quad): Quad {
    val outerSize = SizeF(outer.width, outer.height)
    return Quad(
        topLeft.multiplyBySizeF(outerSize),
        topRight.multiplyBySizeF(outerSize),
        bottomRight.multiplyBySizeF(outerSize),
        bottomLeft.multiplyBySizeF(outerSize)
    ).translateBy(outer.topLeft)
}

/**
 * Shrinks around topLeft so the larger side becomes 2048; 4096x1024 gives scale 0.5, which yields
 * 2048x512.
 */
fun Quad.clampToMaxSize(): Quad {
    val maxDimension = 2048f
    val point = this.topLeft

    return if (this.width < maxDimension && this.height < maxDimension) {
        this
    } else {
        val scale = min(maxDimension / this.width, maxDimension / this.height)
        this.scaleAroundFocus(scale, point)
    }
}

fun Quad.centerOffset(other: Quad): Point {
    return centroid() - other.centroid()
}

/**
 * Aligns centroids first, then scales about the moved quad's own centre, so the centres stay
 * together.
 */
fun Quad.fitWithin(outer: Quad): Quad {
    val innerQuad = this
    val scale = innerQuad.getFitScale(outer)
    return innerQuad
        .translateBy(outer.centerOffset(innerQuad))
        .scaleFromCentre(scale, scale)
}

fun Quad.scaleToSizeOf(outer: Quad) = scaleTo(SizeF(outer.width, outer.height))

fun Size.toQuad() = Quad.fromSize(this)


/**
 * Composes translate(p), scale and translate(-p) so the focus point stays fixed. The corners are
 * read back by index, which keeps their order.
 */
fun Quad.scaleAroundFocus(scale: Float, point: Point) = Matrix4f().run {
    translate(point.x, point.y)
    this.scale(scale, scale, 0.0F)
    translate(-point.x, -point.y)
    val polygon = this@scaleAroundFocus.transform(this)
    val points = polygon.points
    check(points.size == 4) { "Polygon must have exactly 4 points to be converted to a Quad" }
    Quad(points[0], points[1], points[2], points[3])
}

/**
 * Positive insets pull each corner inward; 100x50 at the origin inset by (10,5) gives (10,5) to
 * (90,45).
 */
fun Quad.insetBy(insetX: Float, insetY: Float): Quad {
    return Quad(
        topLeft = topLeft.run { Point(x + insetX, y + insetY) },
        topRight = topRight.run { Point(x - insetX, y + insetY) },
        bottomRight = bottomRight.run { Point(x - insetX, y - insetY) },
        bottomLeft = bottomLeft.run { Point(x + insetX, y - insetY) }
    )
}
