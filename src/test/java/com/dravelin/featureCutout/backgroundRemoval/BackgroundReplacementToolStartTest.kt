package com.dravelin.featureCutout.backgroundRemoval

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.dravelin.libCutout.AddBackgroundModel
import com.dravelin.libCutout.CutoutModel
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.ToolRow.TabbedPages
import com.dravelin.testing.SharedImageEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Background replacement from the app's start: Background in the editor's toolbar, on a
 * shared grey photo with a red subject that the editor's segmentation (through the predict
 * backend's stand-in) has found: the subject is cut out, a colour picked in the tool's row is put
 * behind it, and accept bakes both into the layer as one step of the history.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class BackgroundReplacementToolStartTest {
    @Test
    fun aColourIsPutBehindTheSubjectAndBakedInAsOneStep() {
        val red = 0xffdc1414.toInt()
        val editor = SharedImageEditor(Bitmap.createBitmap(IntArray(32 * 32) { i ->
            if (i / 32 in 8 until 24 && i % 32 in 8 until 24) red else 0xff808080.toInt()
        }, 32, 32, Bitmap.Config.ARGB_8888))
        val project = editor.project
        val photo = project.selectedLayer!!.textureUuid

        editor.tap(R.string.editor_tool_background)
        // The subject is cut out as soon as the segmentation is there.
        editor.until { project.currentReason == SnapshotReason.BACKGROUND_REMOVAL && project.selectedLayer!!.processors.any { it is CutoutModel } }

        // Blue, picked in the colours tab of the row.
        val colours = (editor.toolbar.activeToolToolbarFlow.value!!.rows.single() as TabbedPages).pages.first() as TabbedPages.TabbedPage.Patches
        colours.patches.single { it.color == Color(0xFF1E88E5) }.onClick()
        editor.frames()
        assertEquals(AddBackgroundModel.SolidColor(Color(0xFF1E88E5).toArgb()), project.selectedLayer!!.processors.last())

        editor.accept()
        val baked = project.selectedLayer!!
        assertTrue(baked.processors.isEmpty())
        val subject = editor.rgba(baked, 0.5f, 0.5f)
        assertTrue("subject $subject", subject[0] > 180 && subject[2] < 80)
        val corner = editor.rgba(baked, 0.06f, 0.06f)
        assertTrue("corner $corner", corner[2] > 180 && corner[0] < 80)

        project.undo()
        assertEquals(photo, project.selectedLayer!!.textureUuid)
        editor.close()
    }
}
