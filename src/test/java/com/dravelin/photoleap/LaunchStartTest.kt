package com.dravelin.photoleap

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.util.Size
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.dravelin.featureEditor.EditorViewModel
import com.dravelin.featureForceUpdate.ForceUpdateActivity
import com.dravelin.libFilter.FilterModel
import com.dravelin.libProcessor.preprocess.PreProcessorResult
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.photoleap.featureToolbar.data.GroupedImageItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.testing.MediaStoreImages
import com.dravelin.testing.Screen
import com.dravelin.testing.SharedImageEditor
import com.dravelin.testing.waitUntil
import java.time.Duration
import kotlinx.coroutines.isActive
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Where the launcher intent, deep links and a shared image lead, from the app's own start. */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class LaunchStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    /** The stand-in's values outlive a test (the sandbox keeps its classes). */
    @After
    fun clearFlags() {
        remoteConfig.setRemoteValue("ForceUpdateVersion", null)
        remoteConfig.fetchAndActivate()
    }

    private fun start(uri: String? = null) = StartApp.launch(app, StartApp.intentOf(app, uri, null))

    private fun destination(activity: Activity) = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** Terms never accepted: the launch opens the intro. */
    @Test
    fun firstLaunchOpensTheIntro() {
        assertTrue(start() is IntroActivity)
    }

    /** Terms accepted on an earlier launch: the launch stays in MainActivity, on home. */
    @Test
    fun laterLaunchOpensHome() {
        StartApp.acceptTerms(app)
        val shown = start()
        assertTrue(shown is MainActivity)
        shown.findNavController(R.id.nav_host_fragment).getBackStackEntry(R.id.homeFragment)
    }

    /**
     * A forced-update version at or above this build's comes before everything else; its
     * only button asks the store for the app's page.
     */
    @Test
    fun forcedUpdateComesFirst() {
        StartApp.acceptTerms(app)
        remoteConfig.setRemoteValue("ForceUpdateVersion", "157000077")
        remoteConfig.fetchAndActivate()
        assertTrue(start() is ForceUpdateActivity)
        Screen.click(app.getString(R.string.update_available_button))
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), shadowOf(app).nextStartedActivity.data)
    }

    /** A link opens its screen at launch, while the app runs, and from AppsFlyer's app-open attribution. */
    @Test
    fun deepLinksOpenTheirScreens() {
        StartApp.launchedBefore(app)
        val main = start("photoleap://aiavatars")
        assertEquals(R.id.avatar_root_fragment, destination(main))

        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            main, Intent(Intent.ACTION_VIEW, Uri.parse("photoleap://login?requireLogin=false&reason=settings"))
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.loginFragment, destination(main))

        app.appsFlyerUseCase.deeplinkConversionListener.onAppOpenAttribution(mapOf("deep_link_value" to "photoleap://aiavatars"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.avatar_root_fragment, destination(main))

        // A link without a navigation origin: the AI filters intro's "Try now" opens the editor, which asks for a photo;
        // the tool opens on the photo picked there, its panel sized from the canvas.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        MediaStoreImages.install().add("Camera", Bitmap.createBitmap(IntArray(64 * 64) { 0xff808080.toInt() }, 64, 64, Bitmap.Config.ARGB_8888))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            main, Intent(Intent.ACTION_VIEW, Uri.parse("photoleap://ai-filters?type=scenes"))
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.presetsIntroFragment, destination(main))
        Screen.click(app.getString(R.string.btn_label_try_now))
        assertEquals(R.id.imagePickerFragment, destination(main))
        val frame = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        waitUntil { frame(); runCatching { Screen.clickLabelled("not_selected_0") }.isSuccess }
        waitUntil { frame(); "Scenes" in Screen.texts() }
    }

    /** An app-open attribution that names its media source still opens its link. */
    @Test
    fun attributedAppOpenOpensItsLink() {
        StartApp.launchedBefore(app)
        val main = start()
        app.appsFlyerUseCase.deeplinkConversionListener.onAppOpenAttribution(mapOf("pid" to "Facebook Ads", "deep_link_value" to "photoleap://aiavatars"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.avatar_root_fragment, destination(main))
    }

    /**
     * An image shared to the app opens the editor with it as its layer (the
     * image is taken only while home is on top; on a first launch home's login offer comes first);
     * over it, the AI filters link's "Try now" opens a second editor on the open project;
     * there, Filters tapped in the editor's toolbar, a preset of its row and accept bake the filter
     * into that layer, which is pre-processed; the AI backgrounds link then opens a third editor on that project.
     */
    @Test
    fun sharedImageOpensTheEditor() {
        val grey = Bitmap.createBitmap(IntArray(64 * 48) { 0xff808080.toInt() }, 64, 48, Bitmap.Config.ARGB_8888)
        val editor = SharedImageEditor(grey)
        val entry = editor.activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!
        assertEquals(editor.image, entry.arguments!!.getParcelable<Uri>("key_uri"))
        assertEquals("SHARE", entry.arguments!!.getString("key_source"))
        val project = editor.project
        val photo = project.selectedLayer!!
        assertEquals(Size(64, 48), photo.properties.textureSize)

        // The second editor draws the open project at once: on a device, what escapes on the main thread ends the app.
        val escaped = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (thread == Looper.getMainLooper().thread) escaped += error
            handler?.uncaughtException(thread, error)
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(editor.activity, Intent(Intent.ACTION_VIEW, Uri.parse("photoleap://ai-filters?type=scenes")))
        editor.tap(R.string.btn_label_try_now)
        editor.until { destination(editor.activity) == R.id.editor }
        val second = ViewModelProvider(editor.screen())[EditorViewModel::class.java]
        assertTrue(second !== editor.viewModel)
        val store = (app.generatedComponent() as DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl).preProcessorResultStore.get()

        editor.tap(R.string.editor_tool_filters)
        val toolbar = second.toolbarUseCase
        editor.until { toolbar.activeToolToolbarFlow.value != null }
        // The row's tiles are not laid out here: the Warm tile's own click picks it.
        val warm = (toolbar.activeToolToolbarFlow.value!!.rows.single() as ToolRow.Grouped).groups
            .flatMap { it.toolbarItems }.map { (it as GroupedImageItem).imageItem }.single { it.contentDescription == "WRM1" }
        warm.onClick(warm)
        editor.until { project.selectedLayer!!.processors.singleOrNull() is FilterModel && toolbar.actionBarFlow.value?.acceptRejectVisible == true }
        Screen.clickLabelled("accept")
        editor.until { project.currentReason == SnapshotReason.NONE && project.selectedLayer!!.textureUuid != photo.textureUuid }
        assertTrue(project.selectedLayer!!.processors.isEmpty())
        editor.until { store.getResult(project.selectedLayer!!.textureUuid, "adjust")?.status == PreProcessorResult.Status.Complete }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(listOf<Throwable>(), escaped)
        // The layer menu, from its "show options" button: its own labels; Duplicate adds a layer.
        editor.until { runCatching { Screen.clickLabelled("show options") }.isSuccess }
        val menu = listOf(R.string.layer_menu_duplicate, R.string.layer_menu_delete, R.string.layer_menu_replace).map { editor.app.getString(it) }
        editor.until { Screen.texts().containsAll(menu) }
        Screen.click(menu[0])
        editor.until { project.currentLayers.size == 2 }

        // The AI backgrounds link over it: a new editor takes the open project (it asks for no photo) and shows its
        // toolbar; the editor it replaced, cleared after it started, leaves the project to it.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(editor.activity, Intent(Intent.ACTION_VIEW, Uri.parse("photoleap://ai-backgrounds")))
        editor.until { destination(editor.activity) == R.id.editor && !second.viewModelScope.isActive }
        editor.until { editor.app.getString(R.string.ai_backgrounds_title) in Screen.texts() }
        assertEquals(2, project.currentLayers.size)
        editor.close()
        // Closed with the app, the last editor cleared still empties the project.
        assertEquals(0, project.currentLayers.size)
    }
}
