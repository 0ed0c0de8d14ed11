package com.dravelin.featureColorize

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.Screen
import com.dravelin.testing.SharedImageEditor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Colorize from the app's start, on a shared grey photo: Colorize in the editor's toolbar
 * opens its screen with the layer, which goes to the predict backend's stand-in (model
 * colorization, asynchronous), whose answer (the photo re-coloured) is shown. Keeping it is for
 * paying users: a free user's accept leads to the subscription.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class ColorizeToolStartTest {
    private val editor = SharedImageEditor(Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(60, 60, 60)) })

    /** Closed even when the test fails: an editor left open would keep this JVM's later start tests busy. */
    @After
    fun close() = editor.close()

    @Test
    fun theLayerComesBackColourizedAndKeepingItIsForPayingUsers() {
        editor.tap(R.string.editor_tool_colorize)
        val nav = editor.activity.findNavController(R.id.nav_host_fragment)
        editor.until { nav.currentDestination?.id == R.id.colorizeFragment }
        val viewModel = ViewModelProvider(editor.screen())[ColorizeViewModel::class.java]
        editor.until { viewModel._state.value is ColorizeViewModel.UIState.ShowResult }
        val after = (viewModel._state.value as ColorizeViewModel.UIState.ShowResult).after.bitmap
        val pixel = after.getPixel(8, 6)
        assertTrue("pixel ${Integer.toHexString(pixel)}", Color.red(pixel) > 180 && Color.blue(pixel) > 180)

        // Accept once the page shows the result (its size): until then the loading page's accept is disabled.
        editor.until { "${after.width}x${after.height}px" in Screen.texts() }
        Screen.clickLabelled("accept")
        editor.until { nav.currentDestination?.id == R.id.subscription_fragment }
    }
}
