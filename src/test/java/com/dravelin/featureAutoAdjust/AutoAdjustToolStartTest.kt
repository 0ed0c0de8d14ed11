package com.dravelin.featureAutoAdjust

import android.graphics.Bitmap
import com.dravelin.libAutoAdjust.AutoAdjustModel
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.testing.SharedImageEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Auto-adjust from the app's start, on a shared photo with a warm colour cast: Auto in the
 * editor's toolbar (the editor's pre-processing has seen the photo), its slider at full and accept
 * take the cast away, baked into the photo as one step of the history.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class AutoAdjustToolStartTest {
    @Test
    fun theColourCastIsTakenAwayAndBakedInAsOneStep() {
        val editor = SharedImageEditor(Bitmap.createBitmap(IntArray(32 * 32) { 0xffa07850.toInt() }, 32, 32, Bitmap.Config.ARGB_8888))
        val project = editor.project
        val photo = project.selectedLayer!!.textureUuid

        editor.tap(R.string.editor_tool_auto_adjust)
        editor.until { project.currentReason == SnapshotReason.AUTO_ADJUST && editor.toolbar.sliderTraitFlow.value != null }
        editor.toolbar.sliderTraitFlow.value!!.setSliderValue(100f)
        editor.until { project.selectedLayer!!.processors.filterIsInstance<AutoAdjustModel>().singleOrNull()?.scale?.let { it > 0.99f } == true }
        editor.accept()

        val baked = project.selectedLayer!!
        assertEquals(emptyList<Any>(), baked.processors)
        assertNotEquals(photo, baked.textureUuid)
        val (r, g, b) = editor.rgba(baked, 0.5f, 0.5f)
        assertEquals(r.toDouble(), g.toDouble(), 3.0)
        assertEquals(g.toDouble(), b.toDouble(), 3.0)
        project.undo()
        assertEquals(photo, project.selectedLayer!!.textureUuid)
        editor.close()
    }
}
