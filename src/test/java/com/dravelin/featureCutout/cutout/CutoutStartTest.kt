package com.dravelin.featureCutout.cutout

import android.graphics.Bitmap
import android.graphics.Color
import com.dravelin.libCutout.CutoutModel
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
 * The cut-out tool (job 24) from the app's start, on a grey photo with a red subject in its upper
 * half: Cutout in the editor's toolbar opens on Auto, whose segmentation bar offers what the
 * segmentation found; People picked there puts its mask on the layer; a stroke of Erase across the
 * background, then accept, bake the cut-out into the layer (the subject kept, the background gone).
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class CutoutStartTest {
    private val editor = SharedImageEditor(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.GRAY)
        for (x in 16 until 48) for (y in 2 until 20) setPixel(x, y, Color.RED)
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

        editor.pick { it.type == CutoutToolbarType.CutoutEraseToolbarType }
        val canvas = editor.activity.findViewById<android.view.View>(R.id.editor_render_view)
        editor.stroke(canvas.width * 0.3f, canvas.height * 0.5f, canvas.width * 0.7f, canvas.height * 0.5f)
        editor.until { cutout()!!.brushTextureId.isNotEmpty() }
        editor.accept()

        val baked = project.selectedLayer!!
        assertTrue(baked.processors.isEmpty())
        // Textures keep their rows bottom-up: the subject is at the top, a mask upside down would show.
        val subject = editor.rgba(baked, 0.5f, 0.8f)
        assertTrue("subject $subject", subject[0] > 200 && subject[1] < 60 && subject[3] == 255)
        for ((x, y) in listOf(0.05f to 0.05f, 0.5f to 0.2f, 0.5f to 0.5f)) assertEquals(0, editor.rgba(baked, x, y)[3])
    }
}
