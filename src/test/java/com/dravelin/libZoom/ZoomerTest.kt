package com.dravelin.libZoom

import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZoomerTest {

    // As the editor builds it: factor exponent 1, overshoot dampened with power 2, scale 1..4.
    private val viewport = Quad(200, 100)
    private val zoomer = Zoomer(Quad(100, 100), viewport, 1f, 4f, 1f, 2f)
    private val centre = Point(100f, 50f)

    @Test
    fun zoomsAroundTheFocusWithinRangeAndDampensPastTheMaximum() {
        val doubled = zoomer.zoom(ZoomDiff.identity, centre, 2f, ZoomMode.Bounce())
        assertEquals(2f, doubled.scale, 0.001f)
        assertEquals(0f, doubled.offset.x, 0.001f)
        assertEquals(0f, doubled.offset.y, 0.001f)

        // 4 × 2 would be 8, twice the maximum: the step shrinks to (2 − 1) × (4 / 8)² + 1 = 1.25.
        val past = zoomer.zoom(ZoomDiff(4f, Point.zero), centre, 2f, ZoomMode.Bounce())
        assertEquals(5f, past.scale, 0.001f)
    }

    @Test
    fun panningPastTheCanvasEdgeIsHalved() {
        val panner = Panner(Quad(100, 100), viewport)
        // At scale 1 the canvas fits, so any move overflows and counts half: 20 px of 200 → 0.05.
        val moved = panner.move(ZoomDiff.identity, 20f, 0f)
        assertEquals(0.05f, moved.x, 0.001f)
    }
}
