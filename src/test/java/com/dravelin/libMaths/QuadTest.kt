/*
 * Checks Quad geometry helpers on small hand-computed cases: clamping to a maximum size, mapping
 * to and from fractions of an outer quad, fitting with the aspect ratio kept, rotation, corner
 * hit-testing and intersection. Points are compared within 0.01 through assertPoint, and some
 * results are compared as whole Quads with equals.
 */
package com.dravelin.libMaths

import android.util.SizeF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuadTest {

    private fun assertPoint(x: Float, y: Float, actual: Point) {
        assertEquals(x, actual.x, 0.01f)
        assertEquals(y, actual.y, 0.01f)
    }

    @Test
    fun clampToMaxSizeScalesLargeQuadsAroundTopLeftThroughTheMatrix() {
        // 4096 x 1024 is halved to 2048 x 512, which keeps the 4:1 ratio, and the top-left at (10,
        // 20) is the fixed point.
        val big = Quad(4096, 1024).translate(10f, 20f)

        val clamped = big.clampToMaxSize()

        assertPoint(10f, 20f, clamped.topLeft)
        assertEquals(2048f, clamped.width, 0.01f)
        assertEquals(512f, clamped.height, 0.01f)
        // A quad already within the limit comes back as it was.
        val small = Quad(100, 50)
        assertEquals(small, small.clampToMaxSize())
    }

    @Test
    fun normalizeToUndoesScaleToWithinTheOuterQuad() {
        val outer = Quad(200, 100).translate(10f, 10f)
        val inner = Quad(Point(60f, 35f), Point(110f, 35f), Point(110f, 60f), Point(60f, 60f))

        // Removing the outer quad's (10, 10) offset and dividing by its 200 x 100 size maps (60,
        // 35) to (0.25, 0.25) and (110, 60) to (0.5, 0.5).
        val fractions = inner.translateBy(Point(-10f, -10f)).scaleTo(SizeF(200f, 100f))
        assertPoint(0.25f, 0.25f, fractions.topLeft)
        assertPoint(0.5f, 0.5f, fractions.bottomRight)

        // Going back means multiplying by 200 x 100 and adding (10, 10), which must give exactly
        // the original corners.
        assertEquals(inner, fractions.normalizeTo(outer))
    }

    @Test
    fun fitWithinCentresAndKeepsTheAspectRatio() {
        // A 2:1 quad of 400 x 200 in a 100 x 100 box becomes 100 x 50, centred on the box's (50,
        // 50).
        val fitted = Quad(400, 200).fitWithin(Quad(100, 100))

        assertEquals(100f, fitted.width, 0.01f)
        assertEquals(50f, fitted.height, 0.01f)
        assertPoint(50f, 50f, fitted.centroid())
    }

    @Test
    fun rotateAroundTurnsEveryCornerAboutTheCentre() {
        val square = Quad(2, 2)

        val turned = square.rotateAround(Point(1f, 1f), 90f)

        // A quarter turn carries each corner onto a neighbouring corner, and the centre stays.
        val corners = listOf(turned.topLeft, turned.topRight, turned.bottomRight, turned.bottomLeft)
        val expected = listOf(Point(0f, 0f), Point(2f, 0f), Point(2f, 2f), Point(0f, 2f))
        // Each turned corner must match exactly one expected corner, so no two corners can
        // collapse onto the same point.
        corners.forEach { c -> assertEquals(1, expected.count { it.distanceTo(c) < 0.01f }) }
        assertPoint(1f, 1f, turned.centroid())
        // Top-left (0, 0) turned 90 degrees about (1, 1) lands on a neighbouring corner, a side's
        // length of 2 away.
        assertEquals(square.rotateAround(Point(1f, 1f), 90f).topLeft.distanceTo(square.topLeft), 2f, 0.01f)
    }

    /** The editor's resize handles (TouchEventsMapper) and the crop's visible part (CropAnimateUseCase). */
    @Test
    fun aTouchNearACornerPicksItsHandleAndIntersectKeepsTheInnerEdges() {
        val layer = Quad(100, 50)
        // (95, 47) is about 5.8 from the (100, 50) corner, inside the radius of 10.
        assertEquals(Quad.Position.BOTTOM_RIGHT, layer.findPositionNear(Point(95f, 47f), 10f))
        assertEquals(Quad.Position.NONE, layer.findPositionNear(Point(50f, 25f), 10f))
        assertEquals("exactly the radius away misses", Quad.Position.NONE, layer.findPositionNear(Point(110f, 50f), 10f))

        // [0,100] x [0,50] overlapping [40,140] x [20,70] leaves [40,100] x [20,50].
        val visible = layer.intersect(Quad(100, 50).translate(40f, 20f))
        assertPoint(40f, 20f, visible.topLeft)
        assertPoint(100f, 50f, visible.bottomRight)
    }
}
