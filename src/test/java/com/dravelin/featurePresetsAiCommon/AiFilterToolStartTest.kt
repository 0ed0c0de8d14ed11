package com.dravelin.featurePresetsAiCommon

import android.graphics.Bitmap
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dravelin.libRemoteConfig.ConfigFile
import com.dravelin.libRemoteConfig.getConfigFileLocation
import com.dravelin.libUiComponents.filters.AiFilterGridItem
import com.dravelin.libUiComponents.textPrompt.TextPromptActivity
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.photoleap.featureToolbar.action.BottomDialog
import com.dravelin.standins.StandIns
import com.dravelin.testing.Screen
import com.dravelin.testing.SharedImageEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/**
 * AI filters from the app's start: AI Filters in the editor's toolbar shows a new user the
 * intro, whose "Try now" accepts its terms and opens the tool on the shared red photo. Its panel
 * lists the presets of the remote config; the first free one is requested at once from the predict
 * backend's stand-in (which answers the photo with its colours inverted) and put on the layer. A
 * pro preset sends a free user to the subscription and leaves the layer as it is; back in the
 * editor, accept keeps the result. Past the global hourly limit, the first preset shows the limit's
 * message instead. The custom tile's own prompt is fetched and put on the layer.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class AiFilterToolStartTest {
    /** The AI filters config as the remote config service delivers it: a custom (own prompt), a free and a pro preset in one group. */
    private fun remoteConfig() = ConfigFile.AiFilterPresets.getConfigFileLocation(ApplicationProvider.getApplicationContext()).writeText(
        """{"name": "ai filters", "is_new": false, "categories": {"custom_preset_groups": [], "preset_groups": [
          {"name": "Scenes", "is_new": false, "requirements": [], "custom_presets": [
            {"id": "own", "backend_properties": ["own-style"], "client_properties": {"name": "Own", "is_pro": false, "is_new": false,
              "endpoint": "ai-scenes", "default_intensity": 1, "config_version": 1}}], "config_version": 1, "presets": [
            {"id": "sunset", "backend_properties": ["sunset-style"], "client_properties": {"name": "Sunset", "is_pro": false,
              "is_new": false, "endpoint": "ai-scenes", "default_intensity": 1, "thumbnail_path": "sunset.jpg", "config_version": 1}},
            {"id": "castle", "backend_properties": ["castle-style"], "client_properties": {"name": "Castle", "is_pro": true,
              "is_new": false, "endpoint": "ai-scenes", "default_intensity": 1, "thumbnail_path": "castle.jpg", "config_version": 1}}]}]}}"""
    )

    private val editor = remoteConfig().let {
        SharedImageEditor(Bitmap.createBitmap(IntArray(64 * 64) { 0xffdc1414.toInt() }, 64, 64, Bitmap.Config.ARGB_8888))
    }
    private val project = editor.project
    private val photo = project.selectedLayer!!.textureUuid
    private val nav = (editor.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** AI Filters in the editor's toolbar, and the intro's Try now. */
    private fun open() {
        editor.tap(R.string.ai_filters_title)
        editor.until { nav.currentDestination?.id == R.id.presetsIntroFragment }
        Screen.click(editor.app.getString(R.string.btn_label_try_now))
        editor.until { nav.currentDestination?.id == R.id.editor && editor.toolbar.bottomDialogTraitFlow.value?.bottomDialog?.value is BottomDialog.PresetsBottomPanel }
    }

    /** Closed even when a test fails: an editor left open would keep this JVM's later start tests busy. */
    @After
    fun close() = editor.close()

    @Test
    fun aPresetIsAppliedToTheLayerAndAProPresetAsksAFreeUserToSubscribe() {
        open()
        val panel = editor.toolbar.bottomDialogTraitFlow.value!!.bottomDialog!!.value as BottomDialog.PresetsBottomPanel
        val (tab, tiles) = panel.grid.value.items.entries.single()
        assertEquals("Scenes", tab.title)
        assertEquals(listOf(editor.app.getString(R.string.ai_filters_custom), "Sunset", "Castle"), tiles.map(AiFilterGridItem::title))

        // The first free preset is requested at once and its result put on the layer.
        editor.until { project.selectedLayer!!.textureUuid != photo }
        val sunset = project.selectedLayer!!.textureUuid
        val rgb = editor.rgba(project.selectedLayer!!, 0.5f, 0.5f).take(3)
        assertTrue("$rgb", rgb[0] < 70 && rgb[1] > 200 && rgb[2] > 200)

        // The pro preset: a free user is sent to the subscription, the layer keeps the sunset.
        panel.onItemSelected(tiles[2])
        editor.until { nav.currentDestination?.id == R.id.subscription_fragment }
        assertEquals(sunset, project.selectedLayer!!.textureUuid)
        nav.popBackStack()
        editor.accept()
        assertEquals(sunset, project.selectedLayer!!.textureUuid)
    }

    /**
     * The custom tile opens the text prompt, whose Done takes no empty prompt; the typed prompt
     * comes back to the tool, reaches the predict stand-in and its result is put on the layer.
     */
    @Test
    fun anOwnPromptIsFetchedAndPutOnTheLayer() {
        open()
        val panel = editor.toolbar.bottomDialogTraitFlow.value!!.bottomDialog!!.value as BottomDialog.PresetsBottomPanel
        editor.until { project.selectedLayer!!.textureUuid != photo }
        val sunset = project.selectedLayer!!.textureUuid
        panel.onItemSelected(panel.grid.value.items.values.single().first(AiFilterGridItem::isCustom))
        editor.until { shadowOf(editor.activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(editor.activity).nextStartedActivityForResult
        val prompt = Robolectric.buildActivity(TextPromptActivity::class.java, request.intent).setup().get()
        editor.frames()
        val done = editor.app.getString(R.string.common_done)
        assertThrows(IllegalStateException::class.java) { Screen.click(done) }
        Screen.type("a castle on a hill")
        editor.frames()
        Screen.click(done)
        shadowOf(editor.activity).receiveResult(request.intent, shadowOf(prompt).resultCode, shadowOf(prompt).resultIntent)
        editor.until { project.selectedLayer!!.textureUuid != sunset }
        assertTrue(URL(StandIns.url("predict") + "records").readText().contains("a castle on a hill"))
    }

    /** Reject takes back every result the tool put on the layer (the first preset's, then an own prompt's): the photo is as before. */
    @Test
    fun rejectLeavesThePhotoAsItWas() {
        open()
        val panel = editor.toolbar.bottomDialogTraitFlow.value!!.bottomDialog!!.value as BottomDialog.PresetsBottomPanel
        editor.until { project.selectedLayer!!.textureUuid != photo }
        val sunset = project.selectedLayer!!.textureUuid
        panel.onItemSelected(panel.grid.value.items.values.single().first(AiFilterGridItem::isCustom))
        editor.until { shadowOf(editor.activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(editor.activity).nextStartedActivityForResult
        val prompt = Robolectric.buildActivity(TextPromptActivity::class.java, request.intent).setup().get()
        editor.frames()
        Screen.type("a castle on a hill")
        editor.frames()
        Screen.click(editor.app.getString(R.string.common_done))
        shadowOf(editor.activity).receiveResult(request.intent, shadowOf(prompt).resultCode, shadowOf(prompt).resultIntent)
        editor.until { project.selectedLayer!!.textureUuid != sunset }
        editor.until { editor.toolbar.actionBarFlow.value?.acceptRejectVisible == true }
        Screen.clickLabelled("reject")
        editor.frames()
        assertEquals(photo, project.selectedLayer!!.textureUuid)
    }

    @Test
    fun pastTheHourlyLimitTheFirstPresetShowsTheLimit() {
        val rateLimit = (editor.app.generatedComponent() as SingletonCImpl).rateLimit.get()
        repeat(rateLimit.limit) { rateLimit.saveHistory() }
        open()
        editor.until { editor.app.getString(R.string.rate_limit_hourly_message).format(rateLimit.limit) in Screen.texts() }
        assertEquals(photo, project.selectedLayer!!.textureUuid)
    }
}
