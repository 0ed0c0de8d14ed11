package com.dravelin.featureEditor

import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dravelin.libMaths.Point
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.SharedImageEditor
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The selected photo under one and two fingers from the app's start, on a shared
 * 320 x 304 photo, which the 320 x 304 view shows pixel for pixel: a drag that brings its centre
 * back near the canvas's middle snaps it there and shows the snap line while the finger is down, a
 * drag from its bottom-right corner resizes it about the top-left one, a two-finger twist turns it.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class LayerGesturesStartTest {
    private val editor = SharedImageEditor(Bitmap.createBitmap(IntArray(320 * 304) { 0xffff0000.toInt() }, 320, 304, Bitmap.Config.ARGB_8888))
    private val canvas = editor.activity.findViewById<View>(R.id.editor_render_view)
    private var down = 0L
    private var time = 0L

    /** Closed even when the test fails: an editor left open would keep this JVM's later start tests busy. */
    @After
    fun close() = editor.close()

    /** One touch event with a finger at each of [points]. */
    private fun touch(action: Int, vararg points: Point) {
        val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].x; y = points[it].y; pressure = 1f; size = 1f } }
        if (action == MotionEvent.ACTION_DOWN) down = SystemClock.uptimeMillis().also { time = it - 16L }
        time += 16L
        canvas.dispatchTouchEvent(MotionEvent.obtain(down, time, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dragsSnapAndResizeAndATwistTurnsThePhoto() {
        val project = editor.project
        editor.stroke(160f, 152f, 210f, 152f)
        // Back to 2 px beside the middle, the finger still down.
        touch(MotionEvent.ACTION_DOWN, Point(210f, 152f))
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, Point(210f - 4.8f * i, 152f))
        assertEquals(0.5f, project.selectedLayer!!.properties.layoutInstructions.center.x)
        assertTrue(editor.viewModel.touchUseCase.snapLinesDetector.snappingStateFlow.value.verticalSnapping.showVisualLines)
        touch(MotionEvent.ACTION_UP, Point(162f, 152f))

        editor.stroke(318f, 302f, 238f, 226f)
        val resized = project.selectedLayer!!.properties.quad
        assertEquals("$resized", 0f, resized.topLeft.distanceTo(Point.zero), 1f)
        // Less what the gesture detector keeps of the first move (its touch slop).
        assertEquals("$resized", 0f, resized.bottomRight.distanceTo(Point(240f, 228f)), 12f)
        assertEquals("$resized", 320f / 304f, resized.width / resized.height, 0.01f)

        // Two fingers 80 px apart about the photo's middle, turned 30 degrees clockwise.
        fun fingers(degrees: Float): Array<Point> {
            val a = Math.toRadians(degrees.toDouble())
            val arm = Point((40 * cos(a)).toFloat(), (40 * sin(a)).toFloat())
            return arrayOf(Point(120f, 114f) - arm, Point(120f, 114f) + arm)
        }
        touch(MotionEvent.ACTION_DOWN, fingers(0f)[0])
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), *fingers(0f))
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, *fingers(3f * i))
        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), *fingers(30f))
        touch(MotionEvent.ACTION_UP, fingers(30f)[0])
        editor.frames()
        val turned = project.selectedLayer!!.properties.quad
        val top = turned.topRight - turned.topLeft
        assertEquals("$turned", 30.0, Math.toDegrees(atan2(top.y, top.x).toDouble()), 1.0)
        assertEquals("$turned", 0f, turned.centroid().distanceTo(resized.centroid()), 1f)
    }

    /** A drag of the bottom-right corner past the top-left one leaves the photo small but upright, not turned inside out. */
    @Test
    fun aCornerDraggedPastTheOppositeOneKeepsThePhotoUpright() {
        editor.stroke(318f, 302f, -60f, -60f)
        val instructions = editor.project.selectedLayer!!.properties.layoutInstructions
        val quad = editor.project.selectedLayer!!.properties.quad
        assertTrue("$instructions", instructions.scale.x > 0f && instructions.scale.y > 0f)
        assertTrue("$quad", quad.bottomRight.x > quad.topLeft.x && quad.bottomRight.y > quad.topLeft.y)
    }
}
