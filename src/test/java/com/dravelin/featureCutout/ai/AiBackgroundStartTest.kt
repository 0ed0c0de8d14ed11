package com.dravelin.featureCutout.ai

import android.graphics.Bitmap
import android.graphics.Color
import com.dravelin.featurePresetsAiCommon.ui.CustomAiFilterGridItem
import com.dravelin.libUiComponents.filters.AiFilterGridItem
import com.dravelin.libRemoteConfig.ConfigFile
import com.dravelin.libRemoteConfig.getConfigFileLocation
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.photoleap.featureToolbar.action.BottomDialog
import com.dravelin.libUiComponents.textPrompt.TextPromptActivity
import com.dravelin.standins.StandIns
import com.dravelin.testing.Screen
import com.dravelin.testing.SharedImageEditor
import com.dravelin.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import java.net.URL
import org.junit.After
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * AI backgrounds from the app's start, on a grey photo with a red subject: AI Backgrounds
 * in the editor's toolbar lists the presets the config stand-in serves in its panel, the first is
 * requested from the predict backend's stand-in and shown on the layer. An own prompt, written while
 * it lands (the Custom tab's create tile and the text prompt), goes to the stand-in on the custom
 * scene and its answer is shown; a preset picked in the panel replaces it, and accept keeps it.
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
    fun presetAndOwnPromptBackgroundsAreShownOnTheLayerAndAcceptKeepsOne() {
        val project = editor.project
        val photo = project.selectedLayer!!
        // A previous editor cleared after this one started (a link opening the editor over another) leaves this one's pipe.
        runBlocking { (editor.app.generatedComponent() as DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl).preProcessorUseCase.get().onCleared() }
        // As on a phone, the tool is opened once the app's start has fetched its presets: opened before, it
        // finds none and shows no panel (seen under load).
        waitUntil(30_000) { ConfigFile.AiBackgroundPresets.getConfigFileLocation(editor.app).exists() }
        editor.tap(R.string.ai_backgrounds_title)
        fun panel() = editor.toolbar.bottomDialogTraitFlow.value?.getBottomDialog()?.value as? BottomDialog.PresetsBottomPanel
        editor.until { panel() != null }
        val tiles = panel()!!.grid.value.items.entries.single { it.key.isSelected }.value
        assertEquals(listOf("Forest", "Beach"), tiles.map(AiFilterGridItem::title))

        // An own prompt at once: the Custom tab's create tile opens the text prompt, whose Done refuses it empty.
        // Meanwhile the first preset, requested as the tool opened, lands, and the panel follows it to its tab.
        editor.until { runCatching { Screen.clickLabelled("filterCategoryTab_0") }.isSuccess }
        panel()!!.onItemSelected(AiFilterGridItem.CreateCustom)
        editor.until { shadowOf(editor.activity).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(editor.activity).nextStartedActivityForResult
        val prompt = Robolectric.buildActivity(TextPromptActivity::class.java, asked.intent).setup().get()
        editor.until { project.selectedLayer!!.textureUuid != photo.textureUuid }
        val forest = project.selectedLayer!!.textureUuid
        val done = editor.app.getString(R.string.common_done)
        assertTrue(runCatching { Screen.click(done) }.isFailure)
        Screen.type("a castle on a hill")
        editor.until { runCatching { Screen.click(done) }.isSuccess }
        shadowOf(editor.activity).receiveResult(asked.intent, shadowOf(prompt).resultCode, shadowOf(prompt).resultIntent)

        // The prompt is sent with the custom scene: the answer is the new tile's thumbnail and is on the layer.
        fun own() = panel()!!.grid.value.items.values.first().last() as? CustomAiFilterGridItem
        editor.until { own()?.thumbnail != null }
        assertTrue(URL(StandIns.url("predict") + "records").readText().contains("""\"prompt\":\"a castle on a hill\",\"encrypted_preset\":\"custom-style\""""))
        assertEquals("a castle on a hill" to "My background 1", own()!!.customFilterItem.query to own()!!.title)
        val custom = project.selectedLayer!!.textureUuid
        assertNotEquals(forest, custom)

        // A preset picked replaces it.
        panel()!!.onItemSelected(tiles[1])
        editor.until { project.selectedLayer!!.textureUuid != custom }
        val beach = project.selectedLayer!!.textureUuid

        editor.accept()
        assertEquals(beach, project.selectedLayer!!.textureUuid)
        // The backend's stand-in fills the subject's place with the grey around it.
        assertEquals(editor.rgba(photo, 0.1f, 0.1f).take(3).map { it / 16 }, editor.rgba(project.selectedLayer!!, 0.5f, 0.5f).take(3).map { it / 16 })
    }
}
