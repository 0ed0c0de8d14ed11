package com.dravelin.featureCrop

import android.graphics.Bitmap
import android.util.Size
import com.dravelin.gestures.GestureEvent
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.testing.Screen
import com.dravelin.testing.SharedImageEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The crop tool from the app's start, on a shared 120 x 60 photo, red on the left half and
 * blue on the right, its top and bottom rows green: Crop in the editor's toolbar, 1:1 and accept leave a 60 x 60 photo of the
 * middle, canvas with it, as one undo step. A pinch in on the box, which already spans the photo's
 * height, zooms the photo no further out and leaves the crop as it was. A second crop crops the
 * first one's photo again. The overlay draws the box while the tool is open, as it follows 1:1 and a drag.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class CropToolStartTest {
    private val editor = SharedImageEditor(Bitmap.createBitmap(IntArray(120 * 60) { if (it < 120 || it >= 59 * 120) 0xff00ff00.toInt() else if (it % 120 < 60) 0xffff0000.toInt() else 0xff0000ff.toInt() }, 120, 60, Bitmap.Config.ARGB_8888))

    /** Closed even when the test fails: an editor left open would keep this JVM's later start tests busy. */
    @After
    fun close() = editor.close()

    @Test
    fun aSquareCropOfTheWholePhotoKeepsItsMiddleAsOneStep() {
        val project = editor.project
        val original = project.selectedLayer!!.textureUuid

        editor.tap(R.string.editor_tool_crop)
        editor.until { boxShown() }
        editor.pick { it.textRes == R.string.ratio_1_1 }
        // The crop box takes the ratio at once, the zoom over half a second.
        editor.frames()
        editor.until { boxShown() }
        editor.viewModel.onGestureEvent(GestureEvent.Scale(160f, 152f, 0.5f))
        editor.accept()

        assertSquareMiddle()
        project.undo()
        assertEquals(Size(120, 60), project.getCanvasSize())
        assertEquals(original, project.selectedLayer!!.textureUuid)
    }

    /** 16:9 leaves a 107 x 60 canvas, the photo's crop on it whole, so that 1:1 then crops that photo again. */
    @Test
    fun aSecondCropCropsTheFirstOnesPhoto() {
        for (ratio in listOf(R.string.ratio_16_9, R.string.ratio_1_1)) {
            editor.tap(R.string.editor_tool_crop)
            editor.pick { it.textRes == ratio }
            editor.frames()
            editor.accept()
        }
        assertSquareMiddle()
    }

    /**
     * A drag from the box's right edge 100 px to the left, on the view, narrows the box, and the
     * overlay draws it narrowed, though the renderer was busy with a frame (as a slow device's is)
     * all through the drag; accept crops the photo to it: the left of the photo, red, then blue to its right end.
     */
    @Test
    fun aDragOnTheBoxsEdgeResizesTheCrop() {
        editor.tap(R.string.editor_tool_crop)
        editor.frames()
        val renderer = (editor.app.generatedComponent() as SingletonCImpl).createRenderEngine().dispatcher
        renderer.dispatch(EmptyCoroutineContext, Runnable { Thread.sleep(2_000) })
        editor.stroke(300f, 152f, 200f, 152f)
        editor.until { boxShown() }
        editor.accept()

        val canvas = editor.project.getCanvasSize()
        assertTrue("$canvas", canvas.height == 60 && canvas.width in 65..90)
        val cropped = editor.project.selectedLayer!!
        val left = editor.rgba(cropped, 0.1f, 0.5f)
        val right = editor.rgba(cropped, 0.95f, 0.5f)
        assertTrue("left $left", left[0] > 200 && left[2] < 50)
        assertTrue("right $right", right[2] > 200 && right[0] < 50)
    }

    /**
     * Two drags inside the 1:1 box, away from its edges, each 100 px to the right, pan the photo under it only as far as the
     * photo still covers the box: its left half, red; accept crops the photo to what the box shows.
     */
    @Test
    fun aDragInsideTheBoxPansThePhotoWithinIt() {
        editor.tap(R.string.editor_tool_crop)
        editor.until { boxShown() }
        editor.pick { it.textRes == R.string.ratio_1_1 }
        editor.frames()
        editor.until { boxShown() }
        editor.stroke(110f, 152f, 210f, 152f)
        editor.stroke(110f, 152f, 210f, 152f)
        editor.accept()

        val cropped = editor.project.selectedLayer!!
        val left = editor.rgba(cropped, 0.1f, 0.5f)
        val right = editor.rgba(cropped, 0.9f, 0.5f)
        assertTrue("left $left", left[0] > 200 && left[2] < 50)
        assertTrue("right $right", right[0] > 200 && right[2] < 50)
    }

    /**
     * The overlay (CropControl, laid out over the view) draws the box that CropState holds, in the
     * view's pixels: at the middle of each edge inside the view, dimmed just outside, clear just
     * inside, the outline on the edge.
     */
    private fun boxShown(): Boolean {
        val box = (editor.app.generatedComponent() as SingletonCImpl).cropState.get().baseQuad ?: return false
        val control = Screen.bounds("CropControl") ?: return false
        val shown = editor.overlay()
        check(control.width == shown.width.toFloat() && control.height == shown.height.toFloat()) { "$control" }
        fun dim(x: Float, y: Float) = shown.getPixel(x.toInt(), y.toInt()).let { it ushr 24 in 0x50..0x80 && it and 0xffffff == 0 }
        fun clear(x: Float, y: Float) = shown.getPixel(x.toInt(), y.toInt()) ushr 24 == 0
        fun outline(x: Float, y: Float) = shown.getPixel(x.toInt(), y.toInt()) and 0xff > 0x80
        val middle = box.centroid()
        val edges = listOf(
            Triple(box.topLeft.x, middle.y, -1 to 0), Triple(box.topRight.x, middle.y, 1 to 0),
            Triple(middle.x, box.topLeft.y, 0 to -1), Triple(middle.x, box.bottomLeft.y, 0 to 1)
        ).filter { (x, y) -> x in 3f..shown.width - 4f && y in 3f..shown.height - 4f }
        return edges.isNotEmpty() && edges.all { (x, y, out) ->
            dim(x + 3 * out.first, y + 3 * out.second) && clear(x - 3 * out.first, y - 3 * out.second) && outline(x - (out.first + 1) / 2, y - (out.second + 1) / 2)
        }
    }

    /** A 60 x 60 canvas, and the layer on all of it a 60 x 60 photo of the middle: red on the left, blue on the right. */
    private fun assertSquareMiddle() {
        assertEquals(Size(60, 60), editor.project.getCanvasSize())
        val cropped = editor.project.selectedLayer!!
        assertEquals(Size(60, 60), cropped.properties.textureSize)
        assertEquals(editor.project.getCanvasQuad(), cropped.properties.quad)
        val left = editor.rgba(cropped, 0.2f, 0.5f)
        val right = editor.rgba(cropped, 0.75f, 0.5f)
        assertTrue("left $left", left[0] > 200 && left[2] < 50)
        assertTrue("right $right", right[2] > 200 && right[0] < 50)
    }
}
