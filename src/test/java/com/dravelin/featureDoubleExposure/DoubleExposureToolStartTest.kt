package com.dravelin.featureDoubleExposure

import android.graphics.Bitmap
import android.graphics.Color
import com.dravelin.libDoubleExposure.DoubleExposureProcessorModel
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.ImageItem
import com.dravelin.testing.Screen
import com.dravelin.testing.SharedImageEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Double exposure from the app's start, on a shared grey photo with a red subject, whose
 * background the editor's segmentation (through the predict backend's stand-in) has found: Double
 * Exposure in the editor's toolbar, the overlays SN2 then CT1 picked in its row, a stroke of the mask
 * brush; the subject is kept but where the stroke passed and the overlay last picked screened over
 * it, and accept at once bakes the canvas into one layer in the photo's place, as one step of the
 * history, which the view and the export show; a second run in the same editor (CT1) does the same.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class DoubleExposureToolStartTest {
    @Test
    fun theOverlayIsScreenedOverTheSubjectAndBakedInAsOneStep() {
        val photo = IntArray(32 * 32) { if (it % 32 in 8 until 24 && it / 32 in 8 until 24) Color.rgb(220, 20, 20) else Color.GRAY }
        val editor = SharedImageEditor(Bitmap.createBitmap(photo, 32, 32, Bitmap.Config.ARGB_8888))
        val project = editor.project
        val original = project.selectedLayer!!.textureUuid
        val loading = (editor.app.generatedComponent() as SingletonCImpl).loadingUseCase.get()

        // The tool splits the photo in two layers (on its default overlay SN1), then the overlays are picked in its row.
        fun blend(vararg overlays: DoubleExposureItem, brush: () -> Unit = {}) {
            editor.tap(R.string.editor_tool_double_exposure)
            editor.until { project.currentLayers.size == 2 && !loading.isLoading.value }
            for (overlay in overlays) {
                editor.pick { (it as? ImageItem)?.contentDescription == overlay.name }
                editor.until { project.selectedLayer!!.processors.contains(DoubleExposureProcessorModel(overlay.assetPath)) }
            }
            brush()
            editor.accept()
        }
        // The placeholder overlays: SN blue (30, 60, 200), CT green (30, 160, 60); the last one picked is baked in.
        // Where the photo's background was, the overlay shows alone; SN screened over anything leaves blue at 200 or more.
        fun green(rgba: List<Int>) = rgba[1] > rgba[0] + 50 && rgba[1] > rgba[2] + 50
        fun blended(rgba: List<Int>) = rgba[0] > 200 && rgba[1] > 40
        // The view shows the 32 x 32 photo fitted in its 320 x 304 pixels (x 8..311), 9.5 of them to a photo pixel.
        fun view(x: Int, y: Int) = editor.frame().rgba(8 + (x * 9.5f + 4).toInt(), (y * 9.5f + 4).toInt())
        val app = editor.app.generatedComponent() as SingletonCImpl
        blend(DoubleExposureItem.SN2, DoubleExposureItem.CT1) {
            // Brush, Erase (its default), a short stroke along the square's row 10 from its left edge to its column 14: the
            // brush (32 view pixels wide, 3.4 of the photo's) takes the subject off there, only there. Accept is tapped as the finger lifts.
            editor.brushOn(app.doubleExposureState.get().brushState) { Screen.clickLabelled(editor.app.getString(R.string.brush_action)) }
            editor.stroke(84f, 100f, 141f, 100f)
        }

        // The view and the export (the editor's Next) show the photo in its place: green where the grey was, the blend on the
        // square but where the stroke passed (four photo pixels below it, the blend stays).
        editor.until { green(view(2, 2)) && blended(view(16, 16)) && green(view(10, 10)) && blended(view(22, 10)) && blended(view(10, 14)) }
        val saved = editor.export()
        fun saved(x: Int, y: Int) = saved.getPixel(x, y).let { listOf(Color.red(it), Color.green(it), Color.blue(it)) }
        assertTrue("${saved.width} x ${saved.height}, corner ${saved(2, 2)}, centre ${saved(16, 16)}, stroke ${saved(10, 10)}",
            saved.width == 32 && saved.height == 32 && green(saved(2, 2)) && blended(saved(16, 16)) && green(saved(10, 10)))
        editor.activity.onBackPressedDispatcher.onBackPressed()

        val baked = project.currentLayers.single()
        assertTrue(baked.processors.isEmpty())
        assertNotEquals(original, baked.textureUuid)
        // The subject: red, lightened by the overlay screened over it; the background: the photo's grey is gone.
        val (r, g) = editor.rgba(baked, 0.5f, 0.5f)
        val corner = editor.rgba(baked, 0.06f, 0.06f)
        assertTrue("subject $r $g, corner $corner", r > 200 && g > 40 && green(corner) &&
            green(editor.rgba(baked, 10, 21)) && blended(editor.rgba(baked, 10, 10)))
        // A second run in the same editor opens, blends and accepts again, one more step of the history.
        blend(DoubleExposureItem.CT1)
        val again = editor.rgba(project.currentLayers.single(), 0.06f, 0.06f)
        assertTrue("corner $again", again[2] < 200)
        assertNotEquals(baked.textureUuid, project.currentLayers.single().textureUuid)
        project.undo()
        assertEquals(baked.textureUuid, project.currentLayers.single().textureUuid)
        project.undo()
        assertEquals(original, project.currentLayers.single().textureUuid)
        editor.close()
    }

    /**
     * Two strokes of the mask brush, undo of the second, and a new stroke in its place: the first stroke's erasure stays, as
     * the new stroke goes on from the mask the undo went back to.
     */
    @Test
    fun aStrokeAfterUndoKeepsTheEarlierStrokes() {
        val photo = IntArray(32 * 32) { if (it % 32 in 8 until 24 && it / 32 in 8 until 24) Color.rgb(220, 20, 20) else Color.GRAY }
        val editor = SharedImageEditor(Bitmap.createBitmap(photo, 32, 32, Bitmap.Config.ARGB_8888))
        val project = editor.project
        val app = editor.app.generatedComponent() as SingletonCImpl
        val loading = app.loadingUseCase.get()
        fun green(rgba: List<Int>) = rgba[1] > rgba[0] + 50 && rgba[1] > rgba[2] + 50

        editor.tap(R.string.editor_tool_double_exposure)
        editor.until { project.currentLayers.size == 2 && !loading.isLoading.value }
        editor.pick { (it as? ImageItem)?.contentDescription == DoubleExposureItem.CT1.name }
        editor.until { project.selectedLayer!!.processors.contains(DoubleExposureProcessorModel(DoubleExposureItem.CT1.assetPath)) }
        editor.brushOn(app.doubleExposureState.get().brushState) { Screen.clickLabelled(editor.app.getString(R.string.brush_action)) }
        // Rows 10 and 18 of the square, from its left edge to its column 14.
        editor.stroke(84f, 100f, 141f, 100f)
        editor.stroke(84f, 175f, 141f, 175f)
        Screen.clickLabelled(editor.app.getString(R.string.text_input_undo))
        editor.frames()
        editor.stroke(84f, 175f, 141f, 175f)
        editor.accept()

        // The texture's rows run bottom-up: the square's rows 10 and 18 are its rows 21 and 13.
        val baked = project.currentLayers.single()
        assertTrue("first stroke ${editor.rgba(baked, 10, 21)}", green(editor.rgba(baked, 10, 21)))
        assertTrue("last stroke ${editor.rgba(baked, 10, 13)}", green(editor.rgba(baked, 10, 13)))
        editor.close()
    }
}
