package com.dravelin.featureEditor

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.dravelin.featureEditor.toolbar.EditorToolbarFactory.AspectRatio
import com.dravelin.featureEditor.toolbar.EditorToolbarFactory.CanvasSizePreset
import com.dravelin.libFilter.FilterModel
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.photoleap.featureToolbar.data.ImageItem
import com.dravelin.testing.Screen
import com.dravelin.testing.SharedImageEditor
import kotlin.math.abs
import kotlin.math.roundToInt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The canvas tools from the app's start, on a shared photo smaller than the view
 * (40 x 20) and on one larger (1200 x 900): a tap beside the photo clears the selection and the
 * toolbar offers the canvas tools, a tap on the photo selects it again (Filters then opens and
 * applies); Flip H and Flip V mirror the layer in the view, each canvas ratio and each canvas size
 * changes the canvas, which the export shows with the photo fitted in it at its aspect. The
 * editor's gestures: a drag moves the photo only when it starts on it, as far as the finger
 * at any zoom; with nothing selected a drag pans the canvas, a double tap and a pinch zoom it. The
 * layer menu stands by the photo as the view shows it.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class CanvasToolsStartTest {
    private lateinit var editor: SharedImageEditor

    /** Closed even when the test fails: an editor left open would keep this JVM's later start tests busy. */
    @After
    fun close() = editor.close()

    /**
     * On a shared [width] x [height] photo, which fills the view's width only: a tap (a finger put down
     * and lifted) on the photo's middle selects it and Filters applies a filter; one above the photo
     * clears the selection and the toolbar offers the canvas tools.
     */
    private fun tapsOnAndBesideThePhoto(width: Int, height: Int) {
        // Red, with a green band down its left quarter.
        val photo = IntArray(width * height) { if (it % width < width / 4) 0xff00ff00.toInt() else 0xffff0000.toInt() }
        editor = SharedImageEditor(Bitmap.createBitmap(photo, width, height, Bitmap.Config.ARGB_8888))
        val project = editor.project
        val canvas = editor.activity.findViewById<View>(R.id.editor_render_view)
        editor.stroke(canvas.width / 2f, 2f, canvas.width / 2f, 2f)
        assertNull(project.selectedLayer)
        editor.until { editor.app.getString(R.string.editor_tool_flip_horizontal) in Screen.texts() }
        editor.stroke(canvas.width / 2f, canvas.height / 2f, canvas.width / 2f, canvas.height / 2f)
        assertNotNull(project.selectedLayer)
        editor.tap(R.string.editor_tool_filters)
        editor.pick { (it as? ImageItem)?.contentDescription == "WRM1" }
        editor.until { project.selectedLayer?.processors?.singleOrNull() is FilterModel }
        editor.accept()
        editor.stroke(canvas.width / 2f, canvas.height - 2f, canvas.width / 2f, canvas.height - 2f)
        assertNull(project.selectedLayer)
    }

    /** Event times of [fingers]: 16 ms apart, on from the app's clock (which the frames move on). */
    private var time = 0L

    /**
     * Fingers put down at [from] (a point each, in the render view's pixels), moved in ten steps to
     * [to], then lifted after [beforeLift]; the frames that follow are the caller's.
     */
    private fun fingers(from: List<PointF>, to: List<PointF> = from, beforeLift: () -> Unit = {}) {
        val view = editor.activity.findViewById<View>(R.id.editor_render_view)
        time = maxOf(time, SystemClock.uptimeMillis())
        val down = time
        fun send(action: Int, at: List<PointF>) {
            val properties = Array(at.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(at.size) { MotionEvent.PointerCoords().apply { x = at[it].x; y = at[it].y; pressure = 1f; size = 1f } }
            view.dispatchTouchEvent(MotionEvent.obtain(down, time, action, at.size, properties, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0))
            time += 16
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun pointer(action: Int, i: Int) = action or (i shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        send(MotionEvent.ACTION_DOWN, from.take(1))
        for (i in 1 until from.size) send(pointer(MotionEvent.ACTION_POINTER_DOWN, i), from.take(i + 1))
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, from.zip(to) { a, b -> PointF(a.x + (b.x - a.x) * step / 10, a.y + (b.y - a.y) * step / 10) })
        beforeLift()
        for (i in to.size - 1 downTo 1) send(pointer(MotionEvent.ACTION_POINTER_UP, i), to.take(i + 1))
        send(MotionEvent.ACTION_UP, to.take(1))
    }

    @Test
    fun aLargePhotoIsSelectedByATapAndMovedByADragOnItOnly() {
        tapsOnAndBesideThePhoto(1200, 900)
        val project = editor.project
        // The photo, selected again, shows in rows 32..271: a drag that starts above it leaves it.
        editor.stroke(160f, 152f, 160f, 152f)
        val layout = project.selectedLayer!!.properties.layoutInstructions
        editor.stroke(160f, 10f, 160f, 60f)
        assertEquals(layout, project.selectedLayer!!.properties.layoutInstructions)
        // The layer menu stands by the photo as the view shows it: "show options" within the window, its menu opens.
        val more = Screen.bounds("show options")
        assertTrue("$more", more != null && more.width > 0 && more.height > 0)
        Screen.clickLabelled("show options")
        editor.until { editor.app.getString(R.string.layer_menu_duplicate) in Screen.texts() }
    }

    /**
     * On an 80 x 60 photo (the view shows the canvas at 320 x 240, rows 32..271, times the zoom), a
     * drag of 80 px left and 80 down moves the photo as far on the view as the finger past the touch
     * slop (GenericGestureDetector holds back 8 px of the first 16): 72 px each way, at zoom 1 and at
     * 2x (a double tap); the rotate button (40 px) follows, 30 px out along the diagonal from the
     * photo's top-right corner as the view shows it, in the window (the overlay lies at y 60).
     */
    @Test
    fun aDraggedPhotoFollowsTheFingerAtEachZoomAndItsMenuFollowsIt() {
        editor = SharedImageEditor(Bitmap.createBitmap(IntArray(80 * 60) { 0xffff0000.toInt() }, 80, 60, Bitmap.Config.ARGB_8888))
        val project = editor.project
        val zoom = (editor.app.generatedComponent() as SingletonCImpl).zoomState.get()
        fun dragMoves(): PointF {
            val before = project.selectedLayer!!.properties.layoutInstructions.center
            fingers(listOf(PointF(160f, 152f)), listOf(PointF(80f, 232f)))
            editor.frames()
            val after = project.selectedLayer!!.properties.layoutInstructions.center
            return PointF((after.x - before.x) * 320 * zoom.diff.scale, (after.y - before.y) * 240 * zoom.diff.scale)
        }
        fun rotateAt(x: Float, y: Float) = editor.until { Screen.bounds("rotate layer")?.center?.let { abs(it.x - x) < 2 && abs(it.y - y) < 2 } == true }

        var moved = dragMoves()
        assertTrue("$moved", abs(moved.x + 72) < 2 && abs(moved.y - 72) < 2)
        // The photo shows at (-72, 104)..(248, 344): its top-right corner at (248, 104).
        rotateAt(272f, 146f)

        fingers(listOf(PointF(160f, 152f)))
        time += 60
        fingers(listOf(PointF(160f, 152f)))
        editor.until { zoom.diff.scale == 2f }
        moved = dragMoves()
        assertTrue("$moved", abs(moved.x + 72) < 2 && abs(moved.y - 72) < 2)
        // Zoomed about the view's middle the photo showed at (-304, 56)..(336, 536), then moved: top-right (264, 128).
        rotateAt(288f, 170f)
    }

    /**
     * On a 40 x 30 photo (shown in rows 32..271): a drag from its middle moves it; after a tap above
     * it (nothing selected) a drag there pans the canvas, which comes back in its limits when the
     * finger lifts, a double tap zooms it to 2x and a pinch out zooms it further.
     */
    @Test
    fun aDragMovesASmallPhotoBesideItPinchesDoubleTapsAndDragsZoomAndPanTheCanvas() {
        editor = SharedImageEditor(Bitmap.createBitmap(IntArray(40 * 30) { 0xffff0000.toInt() }, 40, 30, Bitmap.Config.ARGB_8888))
        val project = editor.project
        val zoom = (editor.app.generatedComponent() as SingletonCImpl).zoomState.get()
        val centre = project.selectedLayer!!.properties.layoutInstructions.center
        fingers(listOf(PointF(160f, 152f)), listOf(PointF(200f, 152f)))
        editor.frames()
        assertTrue("${project.selectedLayer!!.properties.layoutInstructions.center}", project.selectedLayer!!.properties.layoutInstructions.center.x > centre.x)

        fingers(listOf(PointF(160f, 8f)))
        editor.frames()
        assertNull(project.selectedLayer)
        fingers(listOf(PointF(160f, 8f)), listOf(PointF(200f, 8f))) {
            assertTrue("${zoom.diff}", zoom.diff.offset.x > 0f)
        }
        editor.until { !zoom.isTransformed() }

        fingers(listOf(PointF(160f, 8f)))
        time += 60
        fingers(listOf(PointF(160f, 8f)))
        editor.until { zoom.diff.scale == 2f }
        editor.frames()
        fingers(listOf(PointF(70f, 8f), PointF(250f, 8f)), listOf(PointF(10f, 8f), PointF(310f, 8f)))
        assertTrue("${zoom.diff}", zoom.diff.scale > 2f)
    }

    @Test
    fun aTapOffThePhotoOffersTheCanvasToolsWhichFlipAndResizeTheCanvas() {
        tapsOnAndBesideThePhoto(40, 20)
        val project = editor.project

        fun rgba(color: Int) = listOf(Color.red(color), Color.green(color), Color.blue(color))
        fun red(rgba: List<Int>) = rgba[0] > 200 && rgba[1] < 60 && rgba[2] < 60
        fun green(rgba: List<Int>) = rgba[1] > 200 && rgba[0] < 60 && rgba[2] < 60
        // The view (320 x 304) shows the photo over its width, in rows 72..231: the band goes to the right.
        editor.tap(R.string.editor_tool_flip_horizontal)
        editor.until { editor.frame().let { red(it.rgba(20, 152)) && green(it.rgba(300, 152)) } }
        editor.tap(R.string.editor_tool_flip_vertical)
        val flipped = project.currentLayers.single().properties.layoutInstructions
        assertTrue("$flipped", flipped.flipHorizontally && flipped.flipVertically)

        val width = project.canvasSize.width
        editor.tap(R.string.editor_tool_canvas_ratio)
        AspectRatio.values().forEachIndexed { i, ratio ->
            val before = project.canvasSize
            editor.pick { it === editor.items()[i] }
            assertEquals("$ratio", if (ratio == AspectRatio.Free) before else Size(width, (width / ratio.realValue).roundToInt()), project.canvasSize)
        }
        // Back closes the ratios, as a user leaves a tool.
        editor.activity.onBackPressedDispatcher.onBackPressed()
        editor.tap(R.string.editor_tool_canvas_size)
        CanvasSizePreset.values().forEachIndexed { i, preset ->
            val before = project.canvasSize
            editor.pick { it === editor.items()[i] }
            assertEquals("$preset", preset.size ?: before, project.canvasSize)
        }
        // The export shows the last canvas, 640 x 480, with the photo fitted in it at its aspect (640 x 320).
        val export = editor.export()
        assertEquals(4f / 3, export.width.toFloat() / export.height, 0.01f)
        assertTrue(red(rgba(export.getPixel(export.width / 2, export.height / 2))) && !red(rgba(export.getPixel(export.width / 2, export.height / 10))))
    }

    /** Back on a shared photo with nothing to undo leaves the editor for the home screen under it. */
    @Test
    fun backWithNothingToUndoGoesHome() {
        editor = SharedImageEditor(Bitmap.createBitmap(IntArray(16 * 16) { 0xffff0000.toInt() }, 16, 16, Bitmap.Config.ARGB_8888))
        editor.activity.onBackPressedDispatcher.onBackPressed()
        val nav = editor.activity.findNavController(R.id.nav_host_fragment)
        editor.until { nav.currentDestination?.id == R.id.homeFragment }
        assertNull(nav.previousBackStackEntry)
    }

    /** A restart whose picked photo can't be read shows the error, and the editor's loading ends. */
    @Test
    fun aRestartWithAnUnreadablePhotoShowsTheErrorAndStopsLoading() {
        editor = SharedImageEditor(Bitmap.createBitmap(IntArray(16 * 16) { 0xffff0000.toInt() }, 16, 16, Bitmap.Config.ARGB_8888))
        // The picker's answer to a restart, with a photo that is gone.
        editor.screen().parentFragmentManager.setFragmentResult(EditorFragment.restartWithImageRequestKey,
            bundleOf("extra_uri" to Uri.fromFile(java.io.File("/gone/photo.jpg"))))
        editor.until { editor.app.getString(R.string.editor_edit_exit_error_message) in Screen.texts() }
        assertFalse((editor.app.generatedComponent() as SingletonCImpl).loadingUseCase.get().isLoading.value)
    }
}
