package com.dravelin.featureEditor

import android.graphics.Bitmap
import android.util.Size
import android.view.View
import com.dravelin.featureEditor.toolbar.EditorToolbarFactory.AspectRatio
import com.dravelin.featureEditor.toolbar.EditorToolbarFactory.CanvasSizePreset
import com.dravelin.libFilter.FilterModel
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.photoleap.featureToolbar.data.ImageItem
import com.dravelin.testing.Screen
import com.dravelin.testing.SharedImageEditor
import kotlin.math.roundToInt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The canvas tools (jobs 17, 18) from the app's start, on a shared photo smaller than the view
 * (40 x 20) and on one larger (1200 x 900): a tap beside the photo clears the selection and the
 * toolbar offers the canvas tools, a tap on the photo selects it again (Filters then opens and
 * applies); Flip H and Flip V mirror the layer, each canvas ratio and each canvas size changes the
 * canvas.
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
        editor = SharedImageEditor(Bitmap.createBitmap(IntArray(width * height) { 0xffff0000.toInt() }, width, height, Bitmap.Config.ARGB_8888))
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

    @Test
    fun aLargePhotoIsSelectedByATapOnItOnly() = tapsOnAndBesideThePhoto(1200, 900)

    @Test
    fun aTapOffThePhotoOffersTheCanvasToolsWhichFlipAndResizeTheCanvas() {
        tapsOnAndBesideThePhoto(40, 20)
        val project = editor.project

        editor.tap(R.string.editor_tool_flip_horizontal)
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
    }
}
