package com.dravelin.featureSuperRes

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.SharedImageEditor
import com.dravelin.testing.destinationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Enhance (job 34) from the app's start: Enhance in the editor's toolbar hands the shared photo
 * through the bitmap interchange to the enhance screen, whose view model sends it to the predict
 * backend's stand-in; its answer is the photo at twice its size. Keeping the result is for premium
 * users: a free user is sent to the subscription.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class SuperResToolStartTest {
    @Test
    fun theLayerComesBackEnhancedAndKeepingItIsForPremiumUsers() {
        val editor = SharedImageEditor(Bitmap.createBitmap(IntArray(16 * 12) { Color.rgb(40, 90, 200) }, 16, 12, Bitmap.Config.ARGB_8888))
        val host = editor.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        editor.tap(R.string.editor_tool_enhance)
        editor.until { host.navController.currentDestination?.id == R.id.superResFragment }
        val enhance = ViewModelProvider(host.destinationFragment())[SuperResViewModel::class.java]
        assertEquals(SuperResViewModel.Mode.Edit, enhance.mode)
        editor.until { enhance.events.value is SuperResViewModel.Event.ShowResult }
        val after = (enhance.events.value as SuperResViewModel.Event.ShowResult).after.bitmap
        assertEquals(32 to 24, after.width to after.height)
        val pixel = after.getPixel(16, 12)
        assertTrue("pixel ${Integer.toHexString(pixel)}", Color.blue(pixel) > 170 && Color.red(pixel) < 80)
        enhance.onAccept()
        editor.until { host.navController.currentDestination?.id == R.id.subscription_fragment }
        editor.close()
    }
}
