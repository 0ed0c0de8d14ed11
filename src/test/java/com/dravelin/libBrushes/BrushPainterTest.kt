package com.dravelin.libBrushes

import android.util.SizeF
import com.dravelin.libBrushes.di.BrushModule_ProvidesBrushPainterFactory
import com.dravelin.libMaths.Point
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.color.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.Mat
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrushPainterTest {

    /** A stroke along path row [row] from x 4 to 28, then a last segment that is kept back. */
    private fun path(mode: BrushModel.Mode, opacity: Float, row: Float = 3f) = BrushModel.BrushPath(
        BrushModel.BrushParams(Color(1f, 0f, 0f), 3f, 1f, opacity, mode, false, BrushModel.BrushType.SOLID),
        listOf(segment(4f, 28f, row), segment(28f, 28f, row)))

    private fun segment(fromX: Float, toX: Float, row: Float) =
        BrushModel.BrushSegment(Point(fromX, row), Point(toX, row), Point(fromX, row), Point(toX, row))

    /** Paints each path in turn onto a 32 x 16 canvas of one colour with the painter the app provides. */
    private fun paint(r: Int, g: Int, b: Int, a: Int, vararg paths: BrushModel.BrushPath): Mat =
        GlTestImages.renderEngine.execute {
            val painter = BrushModule_ProvidesBrushPainterFactory.providesBrushPainter(GlTestImages.context)
            val canvas = GlTestImages.solid(32, 16, r, g, b, a)
            paths.forEach { painter.paintBrushStroke(SizeF(32f, 16f), null, canvas, it) }
            painter.dispose()
            canvas.readMat().also { canvas.dispose() }
        }

    @Test
    fun paintsTheStrokeInItsColourWithTheCanvasUpsideDown() {
        val pixels = paint(0, 0, 0, 0, path(BrushModel.Mode.PAINT, 1f))
        // The painter flips y: path row 3 of 16 lands at canvas y 13, between texture rows 12 and 13.
        assertEquals(listOf(255, 0, 0, 255), pixels.rgba(16, 12))
        assertEquals(listOf(0, 0, 0, 0), pixels.rgba(16, 3))
        // The kept-back last segment, and the canvas beyond the radius, stay untouched.
        assertEquals(listOf(0, 0, 0, 0), pixels.rgba(16, 6))
    }

    @Test
    fun erasingClearsTheCanvasUnderTheStroke() {
        val pixels = paint(255, 255, 255, 255, path(BrushModel.Mode.ERASER, 1f))
        assertEquals(listOf(0, 0, 0, 0), pixels.rgba(16, 12))
        assertEquals(listOf(255, 255, 255, 255), pixels.rgba(16, 6))
    }

    @Test
    fun drawnSegmentsAreNotPaintedAgain() {
        val path = path(BrushModel.Mode.PAINT, 0.5f)
        val once = paint(0, 0, 0, 0, path(BrushModel.Mode.PAINT, 0.5f)).rgba(16, 12)
        val twice = paint(0, 0, 0, 0, path, path).rgba(16, 12)
        // A tip of intensity 0.5 laid down at a flow of 0.5.
        assertEquals(64.0, once[3].toDouble(), 2.0)
        assertEquals(once, twice)
        assertTrue(path.segments[0].drawn && !path.segments[1].drawn)
    }
}
