/*
 * Extensions that convert a point between a quad's absolute size and normalised units, and map a
 * point into a quad's rotated local frame.
 */
package com.dravelin.libMaths

import com.dravelin.common.render.gpu.Matrix4f

fun Point.scaleByQuad(quad: Quad): Point {
    return Point(x * quad.width, y * quad.height)
}

fun Point.unscaleByQuad(quad: Quad): Point {
    return Point(x / quad.width, y / quad.height)
}

/**
 * The matrix is built from the child's centroid, the anticlockwise angle of its top edge from
 * topLeft to topRight, and the offset from topLeft to the centroid, then applied to the receiver.
 */
fun Point.mapIntoQuad(child: Quad): Point {

    val point = child.centroid()
    val trans = point - child.topLeft

    val newMat = Matrix4f()

    newMat.translate(point.x, point.y)
    newMat.setRotate(
        Line(child.topLeft, child.topRight)
            .angle(Line.Direction.ANTICLOCKWISE),
        0f, 0f, 1f
    )
    newMat.invert()
    newMat.translate(trans.x, trans.y);

    return transform(newMat);
}
