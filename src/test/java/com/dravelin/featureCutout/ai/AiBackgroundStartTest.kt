package com.dravelin.featureCutout.ai

import android.graphics.Bitmap
import android.graphics.Color
import com.dravelin.libUiComponents.filters.AiFilterGridItem
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.photoleap.featureToolbar.action.BottomDialog
import com.dravelin.testing.SharedImageEditor
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * AI backgrounds (job 26) from the app's start, on a grey photo with a red subject: AI Backgrounds
 * in the editor's toolbar lists the presets the config stand-in serves in its panel, the first is
 * requested from the predict backend's stand-in and shown on the layer, another picked in the
 * panel replaces it, and accept keeps it.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class AiBackgroundStartTest {
    private val editor = SharedImageEditor(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.GRAY)
        for (x in 16 until 48) for (y in 12 until 36) setPixel(x, y, Color.RED)
    })

    /** Closed even when the test fails: an editor left open would keep this JVM's later start tests busy. */
    @After
    fun close() = editor.close()

    @Test
    fun aPresetBackgroundIsShownOnTheLayerAndAcceptKeepsIt() {
        val project = editor.project
        val photo = project.selectedLayer!!
        // A previous editor cleared after this one started (a link opening the editor over another) leaves this one's pipe.
        runBlocking { (editor.app.generatedComponent() as DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl).preProcessorUseCase.get().onCleared() }
        editor.tap(R.string.ai_backgrounds_title)
        fun panel() = editor.toolbar.bottomDialogTraitFlow.value?.getBottomDialog()?.value as? BottomDialog.PresetsBottomPanel
        editor.until { panel() != null }
        val tiles = panel()!!.grid.value.items.entries.single { it.key.isSelected }.value
        assertEquals(listOf("Forest", "Beach"), tiles.map(AiFilterGridItem::title))

        // The first preset is requested at once and shown on the layer; another picked replaces it.
        editor.until { project.selectedLayer!!.textureUuid != photo.textureUuid }
        val forest = project.selectedLayer!!.textureUuid
        panel()!!.onItemSelected(tiles[1])
        editor.until { project.selectedLayer!!.textureUuid != forest }
        val beach = project.selectedLayer!!.textureUuid

        editor.accept()
        assertEquals(beach, project.selectedLayer!!.textureUuid)
        // The backend's stand-in fills the subject's place with the grey around it.
        assertEquals(editor.rgba(photo, 0.1f, 0.1f).take(3).map { it / 16 }, editor.rgba(project.selectedLayer!!, 0.5f, 0.5f).take(3).map { it / 16 })
    }
}
