package com.dravelin.text2image

import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Size
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.dravelin.featureEditor.EditorViewModel
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.StartApp
import com.dravelin.photoleap.StartRunner
import com.dravelin.text2image.results.ResultDto
import com.dravelin.text2image.results.ResultUiModel
import com.dravelin.text2image.results.ResultsUiModel
import com.dravelin.testing.Screen
import com.dravelin.testing.destinationFragment
import com.dravelin.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import com.dravelin.featureHome.R as HomeR

/**
 * Job 36 from the app's start: the home's text-to-image tool opens the prompt screen; a typed
 * prompt generates four images on the predict server (its stand-in paints them from the prompt),
 * which the screen shows as its results; "Edit" opens the editor with the image shown.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class TextToImageStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    @Test
    fun generateFromAPrompt() {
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

        val prompt = "a lighthouse at dawn"
        Screen.type(prompt)
        frames()
        Screen.click(app.getString(R.string.Generate))
        val screen = host.childFragmentManager.primaryNavigationFragment as TextToImageFragment
        val state = ViewModelProvider(screen)[TextToImageViewModel::class.java].state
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
        with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(activity); callActivityOnStop(activity); callActivityOnDestroy(activity) }
    }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
