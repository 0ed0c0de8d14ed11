package com.dravelin.text2image

import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Size
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.dravelin.featureEditor.EditorViewModel
import com.dravelin.libUiComponents.imageResultsUi.SingleResultUiState
import com.dravelin.libUtil.prefs.AiTAndCPrefs
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.StartApp
import com.dravelin.photoleap.StartRunner
import com.dravelin.text2image.results.ResultDto
import com.dravelin.text2image.results.ResultUiModel
import com.dravelin.text2image.results.ResultsUiModel
import com.dravelin.text2image.state.TextToImageError
import com.dravelin.testing.Screen
import com.dravelin.testing.destinationFragment
import com.dravelin.testing.signInByEmail
import com.dravelin.testing.waitUntil
import com.dravelin.text2image.ui.results.TextToImageResultsViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import com.dravelin.featureHome.R as HomeR

/**
 * Text to image from the app's start: the home's text-to-image tool opens the prompt screen; a typed
 * prompt generates four images on the predict server (its stand-in paints them from the prompt),
 * which the screen shows as its results; "Edit" opens the editor with the image shown.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class TextToImageStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    @Test
    fun generateFromAPrompt() {
        val prompt = "a lighthouse at dawn"
        val (host, state) = generate(prompt)
        waitUntil {
            frames()
            (state.resultsState.value as? ResultsUiModel.Results)?.results?.let { it.size == 4 && it.all { r -> r is ResultUiModel.Ready } } == true
        }
        val shown = state.resultsState.value as ResultsUiModel.Results
        val selected = state.results[shown.selectedResult.uuid] as ResultDto.Success
        // The server painted the top row in the prompt's colour.
        assertEquals(prompt.hashCode() and 0xFFFFFF, selected.originalBitmap.getPixel(0, 0) and 0xFFFFFF)

        // "Edit" opens the editor with that image as its layer.
        Screen.click(app.getString(R.string.edit))
        waitUntil { frames(); host.navController.currentDestination?.id == HomeR.id.editor }
        val project = ViewModelProvider(host.destinationFragment())[EditorViewModel::class.java].projectState
        waitUntil { frames(); project.selectedLayer != null }
        assertEquals(Size(selected.originalBitmap.width, selected.originalBitmap.height), project.selectedLayer!!.properties.textureSize)
        close(host.requireActivity())
    }

    /**
     * A prompt of spaces, which the predict server refuses, fails all four requests of the first
     * generation: the screen shows the error with no results, and nothing escapes on the main thread.
     */
    @Test
    fun aBlankPromptShowsTheError() {
        val escaped = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> if (thread == Looper.getMainLooper().thread) escaped += error }
        val (host, state) = generate(" ")
        waitUntil { frames(); state.errorState.value != TextToImageError.None }
        assertEquals(ResultsUiModel.NoResults, state.resultsState.value)
        assertEquals(emptyList<Throwable>(), escaped)
        close(host.requireActivity())
    }

    /** From the app's start: the home's text-to-image tool, [prompt] typed, "Generate" tapped. */
    private fun generate(prompt: String): Pair<NavHostFragment, TextToImageState> {
        StartApp.acceptTerms(app)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("login_displayed", true).commit()
        app.getSharedPreferences("CONSENT_PREF_NAME", Context.MODE_PRIVATE).edit()
            .putInt("CONSENT_INTRO_SHOWN_PREF_KEY_BIPA", 1).commit()
        // The home's shimmer animates for ever: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val activity = StartApp.launch(app, StartApp.intentOf(app, null, null)) as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        frames()
        Screen.click(app.getString(HomeR.string.pg_t_to_i_tool))
        frames()
        assertEquals(HomeR.id.mainFragment, host.navController.currentDestination?.id)

        Screen.type(prompt)
        frames()
        Screen.click(app.getString(R.string.Generate))
        val screen = host.childFragmentManager.primaryNavigationFragment as TextToImageFragment
        return host to ViewModelProvider(screen)[TextToImageViewModel::class.java].state
    }

    private fun close(activity: FragmentActivity) =
        with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(activity); callActivityOnStop(activity); callActivityOnDestroy(activity) }

    /** The stand-in's values outlive a test (the sandbox keeps its classes). */
    @After
    fun clearFlag() {
        FirebaseRemoteConfig.getInstance().apply { setRemoteValue("TextToImageV2", null); fetchAndActivate() }
    }

    /**
     * Text to image with TextToImageV2 off: the tool opens the input screen, where an empty prompt
     * generates nothing and each typed prompt generates four images on the results screen; a
     * picked result opens in export ("Use") and in the editor.
     */
    @Test
    fun inputAndResultsScreens() {
        StartApp.launchedBefore(app)
        FirebaseRemoteConfig.getInstance().apply { setRemoteValue("TextToImageV2", "false"); fetchAndActivate() }
        // The results screen sends a signed-out user to log in first.
        val manager = (app.generatedComponent() as DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl).createUserCredentialsManager()
        signInByEmail(app, manager, "ada@example.com").second.let { it.windowManager.removeViewImmediate(it.window.decorView) }
        ShadowChoreographer.setPaused(true)
        val activity = StartApp.launch(app, StartApp.intentOf(app, null, null)) as FragmentActivity
        val nav = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        frames()
        Screen.clickLabelled(app.getString(HomeR.string.grid_t2i_title))
        frames()
        listOf("a red kite", "a blue whale").forEachIndexed { i, prompt ->
            if (i > 0) activity.onBackPressedDispatcher.onBackPressed().also { frames() }
            assertEquals(R.id.textToImageInputFragment, nav.navController.currentDestination?.id)
            val input = nav.destinationFragment().requireView()
            val text = input.findViewById<EditText>(R.id.text_to_image_edit_text)
            text.setText("")
            input.findViewById<Button>(R.id.text_to_image_button_generate).performClick()
            frames()
            assertEquals(R.id.textToImageInputFragment, nav.navController.currentDestination?.id)
            text.setText(prompt)
            input.findViewById<Button>(R.id.text_to_image_button_generate).performClick()
            frames()
            assertEquals(R.id.textToImageResultsFragment, nav.navController.currentDestination?.id)
            val results = ViewModelProvider(nav.destinationFragment())[TextToImageResultsViewModel::class.java]
            waitUntil { frames(); results.uiStateFlow.value.resultStates.let { it.size == 4 && it.all { r -> r is SingleResultUiState.Success } } }
            val image = (results.uiStateFlow.value.resultStates[0] as SingleResultUiState.Success).image!!
            assertEquals(prompt.hashCode() and 0xFFFFFF, image.getPixel(0, 0) and 0xFFFFFF)
        }
        // Generating accepted the terms shown under the button
        assertTrue(AiTAndCPrefs(app).isTextToImageTermsAccepted())
        laidOut(nav)
        Screen.clickLabelled("resultsImage_0")
        frames()
        Screen.click(app.getString(R.string.use))
        waitUntil { frames(); nav.navController.currentDestination?.id == R.id.exportFragment }
        nav.navController.popBackStack()
        laidOut(nav)
        Screen.clickLabelled("resultsImage_1")
        frames()
        Screen.click(app.getString(R.string.create_again_bottom_sheet))
        frames()
        Screen.click(app.getString(R.string.t2i_to_editor_button))
        waitUntil { frames(); nav.navController.currentDestination?.id == R.id.editor }
        val project = ViewModelProvider(nav.destinationFragment())[EditorViewModel::class.java].projectState
        waitUntil { frames(); project.selectedLayer != null }
        // Closed as Android closes it: its screens' animations would go on in this JVM's later tests
        close(activity)
    }

    /** A screen's new view is laid out some frames after it opens; until then its grid shows no item. */
    private fun laidOut(nav: NavHostFragment) = waitUntil { frames(); (nav.destinationFragment().view?.height ?: 0) > 0 }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
