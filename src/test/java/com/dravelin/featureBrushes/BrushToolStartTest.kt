package com.dravelin.featureBrushes

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.dravelin.libBrushes.BrushModel
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.testing.SharedImageEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The brushes tool from the app's start (shown with the tweak key_show_brush_toolbar on): Brushes
 * in the editor's toolbar gives the shared photo a brush sub-layer, paint is picked in its row, a
 * finger's stroke across the canvas lands on it, and accept leaves the photo with that painted
 * sub-layer as one step of the history.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class BrushToolStartTest {
    @Test
    fun aStrokePaintedWithTheBrushesToolStaysOnThePhoto() {
        val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()
        app.getSharedPreferences("tweaks_flags", Context.MODE_PRIVATE).edit()
            .putBoolean(app.getString(R.string.key_show_brush_toolbar), true).commit()
        val editor = SharedImageEditor(Bitmap.createBitmap(IntArray(64 * 48) { Color.rgb(40, 120, 200) }, 64, 48, Bitmap.Config.ARGB_8888))
        val project = editor.project

        editor.tap(R.string.editor_tool_brushes)
        editor.until { project.currentReason == SnapshotReason.BRUSH && project.selectedLayer!!.subLayers.isNotEmpty() }
        editor.pick { true }
        editor.stroke(60f, 150f, 260f, 150f)
        editor.until { project.selectedLayer!!.subLayers.single().processors.isNotEmpty() }
        editor.accept()

        val brushModel = project.selectedLayer!!.subLayers.single().processors.single() as BrushModel
        assertEquals(BrushState.BrushMode.Paint.color, brushModel.path.params.color)
        assertTrue(brushModel.path.isComplete)
        project.undo()
        assertTrue(project.selectedLayer!!.subLayers.isEmpty())
        editor.close()
    }
}
