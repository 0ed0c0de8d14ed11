package com.dravelin.featureCutout.cutout

import android.graphics.Bitmap
import android.graphics.Color
import com.dravelin.libCutout.CutoutModel
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.photoleap.featureToolbar.data.PillToolbarItem
import com.dravelin.testing.SharedImageEditor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The cut-out tool from the app's start, on a grey photo with a red subject in its upper
 * half: Cutout in the editor's toolbar opens on Auto, whose segmentation bar offers what the
 * segmentation found; People picked there puts its mask on the layer; a stroke of Erase across the
 * subject, then accept, bake the cut-out into the layer (the subject kept but for the stroke, the
 * background gone).
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class CutoutStartTest {
    private val editor = SharedImageEditor(Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.GRAY)
        for (x in 80 until 240) for (y in 10 until 100) setPixel(x, y, Color.RED)
    })

    /** Closed even when the test fails: an editor left open would keep this JVM's later start tests busy. */
    @After
    fun close() = editor.close()

    @Test
    fun aPickedSegmentAndAnErasedStrokeAreCutOut() {
        val project = editor.project
        fun cutout() = project.selectedLayer!!.processors.filterIsInstance<CutoutModel>().singleOrNull()
        editor.tap(R.string.navigation_button_cutout)
        // Once the segmentation is in, the bar offers People (the subject); its pill's own click picks it.
        fun people() = runBlocking { editor.toolbar.segmentationBarFlow.value?.items?.first() }
            ?.singleOrNull { it.labelRes == R.string.segmentation_people && it.state == PillToolbarItem.State.Enabled }
        editor.until { cutout() != null && people() != null }
        people()!!.let { it.onClick(it) }
        editor.until { cutout()?.mask != null && cutout()?.segmentation == "people" }

        val app = editor.app.generatedComponent() as SingletonCImpl
        val brush = app.brushState.get()
        editor.brushOn(app.cutoutState.get().brushState) { editor.pick { it.type == CutoutToolbarType.CutoutEraseToolbarType } }
        // The canvas shows the photo fitted within it; the stroke crosses the subject on the photo's row 75.
        val canvas = editor.activity.findViewById<android.view.View>(R.id.editor_render_view)
        val scale = minOf(canvas.width / 320f, canvas.height / 240f)
        val y = canvas.height / 2f - 45 * scale
        editor.stroke(canvas.width / 2f - 30 * scale, y, canvas.width / 2f + 60 * scale, y)
        editor.until { cutout()!!.brushTextureId.isNotEmpty() && !brush.busyFlow.value }
        editor.accept()

        val baked = project.selectedLayer!!
        assertTrue(baked.processors.isEmpty())
        // Textures keep their rows bottom-up: the subject is at the top, a mask upside down would show.
        val subject = editor.rgba(baked, 0.5f, 0.8f)
        assertTrue("subject $subject", subject[0] > 200 && subject[1] < 60 && subject[3] == 255)
        assertEquals(255, editor.rgba(baked, 0.3f, 0.69f)[3])
        assertEquals("erased", 0, editor.rgba(baked, 0.5f, 0.69f)[3])
        for ((x, y) in listOf(0.05f to 0.05f, 0.5f to 0.2f, 0.5f to 0.5f)) assertEquals(0, editor.rgba(baked, x, y)[3])
    }
}
