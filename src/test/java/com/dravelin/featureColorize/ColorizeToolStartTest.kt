package com.dravelin.featureColorize

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.SharedImageEditor
import com.dravelin.testing.destinationFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Colorize (job 33) from the app's start: Colorize in the editor's toolbar hands the shared photo
 * through the bitmap interchange to the colorize screen, which sends it to the predict backend's
 * stand-in (model colorization, asynchronous); its answer, the photo re-coloured, is shown and, on
 * accept, comes back to the editor as the layer.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class ColorizeToolStartTest {
    @Test
    fun theLayerComesBackColourized() {
        val editor = SharedImageEditor(Bitmap.createBitmap(IntArray(16 * 12) { Color.rgb(60, 60, 60) }, 16, 12, Bitmap.Config.ARGB_8888))
        val photo = editor.project.selectedLayer!!.textureUuid
        val host = editor.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        editor.tap(R.string.editor_tool_colorize)
        editor.until { host.navController.currentDestination?.id == R.id.colorizeFragment }
        val colorize = ViewModelProvider(host.destinationFragment())[ColorizeViewModel::class.java]
        editor.until { colorize._state.value is ColorizeViewModel.UIState.ShowResult }
        // Accept hands the result back to the editor that opened the screen.
        runBlocking { colorize.onAccept() }
        editor.until { host.navController.currentDestination?.id == R.id.editor && editor.project.selectedLayer!!.textureUuid != photo }
        val (r, _, b) = editor.rgba(editor.project.selectedLayer!!, 0.5f, 0.5f)
        assertTrue("pixel $r $b", r > 180 && b > 180)
        assertNotEquals(photo, editor.project.selectedLayer!!.textureUuid)
        editor.close()
    }
}
