package com.dravelin.adjust.toolbar

import android.graphics.Bitmap
import com.dravelin.libAdjust.AdjustModel
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.SharedImageEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The adjust tool from the app's start: a shared grey photo opens the editor; Adjust in
 * its toolbar, a slider of its row raised and accept bake the change into the layer. A second
 * session in the same editor (exposure, then saturation) lands its accept too.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class AdjustStartTest {
    private val editor = SharedImageEditor(Bitmap.createBitmap(IntArray(64 * 48) { 0xff806040.toInt() }, 64, 48, Bitmap.Config.ARGB_8888))

    /** Closed even when the test fails: an editor left open would keep this JVM's later start tests busy. */
    @After
    fun close() = editor.close()

    @Test
    fun twoAdjustSessionsBakeIntoTheLayer() {
        val project = editor.project
        for (slider in listOf(AdjustToolItemType.Exposure, AdjustToolItemType.Saturation)) {
            val before = project.selectedLayer!!
            editor.tap(R.string.tools_adjust)
            editor.pick { it.type == slider }
            editor.until { editor.toolbar.sliderTraitFlow.value?.javaClass?.simpleName == "${slider.javaClass.simpleName}FeatureViewModel" }
            with(editor.toolbar.sliderTraitFlow.value!!) { onDragStart(); setSliderValue(60f); onDragEnd() }
            editor.until { project.selectedLayer!!.processors.singleOrNull() is AdjustModel }
            editor.accept()
            val baked = project.selectedLayer!!
            assertTrue(baked.processors.isEmpty())
            assertNotEquals(before.textureUuid, baked.textureUuid)
            assertNotEquals(editor.rgba(before, 0.5f, 0.5f), editor.rgba(baked, 0.5f, 0.5f))
        }
        assertEquals(1, project.currentLayers.size)
    }
}
