package com.dravelin.featureCrop

import android.graphics.Bitmap
import android.util.Size
import com.dravelin.gestures.GestureEvent
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.testing.SharedImageEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The crop tool (job 18) from the app's start, on a shared 40 x 20 photo, red on the left half and
 * blue on the right, its top and bottom rows green: Crop in the editor's toolbar, 1:1 and accept leave a 20 x 20 photo of the
 * middle, canvas with it, as one undo step. A pinch in on the box, which already spans the photo's
 * height, zooms the photo no further out and leaves the crop as it was.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class CropToolStartTest {
    private val editor = SharedImageEditor(Bitmap.createBitmap(IntArray(40 * 20) { if (it < 40 || it >= 19 * 40) 0xff00ff00.toInt() else if (it % 40 < 20) 0xffff0000.toInt() else 0xff0000ff.toInt() }, 40, 20, Bitmap.Config.ARGB_8888))

    /** Closed even when the test fails: an editor left open would keep this JVM's later start tests busy. */
    @After
    fun close() = editor.close()

    @Test
    fun aSquareCropOfTheWholePhotoKeepsItsMiddleAsOneStep() {
        val project = editor.project
        val original = project.selectedLayer!!.textureUuid

        editor.tap(R.string.editor_tool_crop)
        editor.pick { it.textRes == R.string.ratio_1_1 }
        // The crop box takes the ratio at once, the zoom over half a second.
        editor.frames()
        editor.viewModel.onGestureEvent(GestureEvent.Scale(160f, 152f, 0.5f))
        editor.accept()

        assertEquals(Size(20, 20), project.getCanvasSize())
        val cropped = project.selectedLayer!!
        // The layer's texture may take a column more where the crop box's edge falls on a fraction.
        assertEquals(20, cropped.properties.textureSize.height)
        val left = editor.rgba(cropped, 0.2f, 0.5f)
        val right = editor.rgba(cropped, 0.75f, 0.5f)
        assertTrue("left $left", left[0] > 200 && left[2] < 50)
        assertTrue("right $right", right[2] > 200 && right[0] < 50)
        project.undo()
        assertEquals(Size(40, 20), project.getCanvasSize())
        assertEquals(original, project.selectedLayer!!.textureUuid)
    }
}
