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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The cut-out tool (job 24) from the app's start, on a grey photo with a red subject: Cutout in
 * the editor's toolbar opens on Auto, whose segmentation bar offers what the segmentation found;
 * People picked there puts its mask on the layer; a stroke of Erase on the canvas, then accept,
 * bake the cut-out into the layer (the background gone).
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class CutoutStartTest {
    @Test
    fun aPickedSegmentAndAnErasedStrokeAreCutOut() {
        val editor = SharedImageEditor(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.GRAY)
            for (x in 16 until 48) for (y in 12 until 36) setPixel(x, y, Color.RED)
        })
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
        assertEquals(0, editor.rgba(baked, 0.05f, 0.05f)[3])
        editor.close()
    }
}
