package com.dravelin.featureSuperRes

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.Screen
import com.dravelin.testing.SharedImageEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Enhance from the app's start, on a shared photo: Enhance in the editor's toolbar opens
 * its screen with the layer, which its view model sends to the predict backend's stand-in, whose
 * answer is the photo at twice its size. Keeping the result is for premium users: a free user is
 * sent to the subscription. Past the hour's free uses, the screen shows the rate limit instead.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class SuperResToolStartTest {
    private val editor = SharedImageEditor(Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 90, 200)) })

    /** Closed even when a test fails: an editor left open would keep this JVM's later start tests busy. */
    @After
    fun close() = editor.close()

    /** Enhance tapped in the editor's toolbar: its screen's view model. */
    private fun open(): SuperResViewModel {
        editor.tap(R.string.editor_tool_enhance)
        val nav = editor.activity.findNavController(R.id.nav_host_fragment)
        editor.until { nav.currentDestination?.id == R.id.superResFragment }
        return ViewModelProvider(editor.screen())[SuperResViewModel::class.java]
    }

    @Test
    fun theLayerComesBackEnhancedAndKeepingItIsForPremiumUsers() {
        val viewModel = open()
        assertEquals(SuperResViewModel.Mode.Edit, viewModel.mode)
        editor.until { viewModel.events.value is SuperResViewModel.Event.ShowResult }
        val after = (viewModel.events.value as SuperResViewModel.Event.ShowResult).after.bitmap
        assertEquals(32 to 24, after.width to after.height)
        val pixel = after.getPixel(16, 12)
        assertTrue("pixel ${Integer.toHexString(pixel)}", Color.blue(pixel) > 170 && Color.red(pixel) < 80)

        // Accept once the page shows the result (its size): until then the loading page's accept is disabled.
        editor.until { "32x24px" in Screen.texts() }
        Screen.clickLabelled("accept")
        val nav = editor.activity.findNavController(R.id.nav_host_fragment)
        editor.until { nav.currentDestination?.id == R.id.subscription_fragment }
    }

    @Test
    fun pastTheHoursFreeUsesTheScreenShowsTheRateLimit() {
        val rateLimit = (editor.app.generatedComponent() as SingletonCImpl).rateLimit.get()
        repeat(rateLimit.limit) { rateLimit.saveHistory() }
        val viewModel = open()
        editor.until { viewModel.events.value is SuperResViewModel.Event.ShowRateLimit }
    }
}
