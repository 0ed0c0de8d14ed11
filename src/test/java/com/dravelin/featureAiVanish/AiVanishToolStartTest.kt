package com.dravelin.featureAiVanish

import android.graphics.Bitmap
import androidx.navigation.findNavController
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.Screen
import com.dravelin.testing.SharedImageEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * AI vanish from the app's start, on a shared grey photo with a red square: AI vanish in the
 * editor's toolbar and a stroke over the square on the canvas send it to the predict backend's
 * stand-in, whose answer (the masked area filled with the colour around it) becomes the result
 * sub-layer. Accept is for premium users only, and free users get the global number of removals
 * an hour.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class AiVanishToolStartTest {
    /** 32 x 32 grey, with a red square from 12 to 20. */
    private val photo = Bitmap.createBitmap(IntArray(32 * 32) { if (it / 32 in 12 until 20 && it % 32 in 12 until 20) 0xffdc1414.toInt() else 0xff808080.toInt() },
        32, 32, Bitmap.Config.ARGB_8888)

    /** The tool opened from the editor's toolbar, once its mask sub-layer lies over the photo. */
    private fun open(): SharedImageEditor {
        val editor = SharedImageEditor(photo)
        editor.tap(R.string.ai_vanish_main_name)
        editor.until { editor.project.currentReason == SnapshotReason.AI_VANISH && editor.project.selectedLayer!!.subLayers.size == 1 }
        return editor
    }

    /**
     * A stroke to and fro over the square (view x 122..198, y 114..190 on the 320 x 304 canvas that shows the photo 304 x 304),
     * three passes of the 32-pixel brush.
     */
    private fun SharedImageEditor.strokeOverTheSquare() = stroke(100f to 126f, 220f to 126f, 220f to 152f, 100f to 152f, 100f to 178f, 220f to 178f)

    @Test
    fun aStrokeVanishesTheSquareAndAcceptSendsAFreeUserToTheSubscription() {
        val editor = open()
        editor.strokeOverTheSquare()
        editor.until { editor.project.selectedLayer!!.subLayers.size == 2 }

        // The result sub-layer: the red square is now the grey around it; the rest stays grey
        // (up to the image compression on the way to the backend).
        val result = editor.project.selectedLayer!!.subLayers.first()
        for ((x, y) in listOf(16 to 16, 2 to 2)) {
            val rgb = editor.rgba(result, x, y).take(3)
            assertTrue("($x, $y) $rgb", rgb.all { it in 118..138 })
        }

        // Keeping the result is for premium users: a free user is sent to the subscription.
        editor.until { editor.toolbar.actionBarFlow.value?.acceptRejectVisible == true }
        Screen.clickLabelled("accept")
        val nav = editor.activity.findNavController(R.id.nav_host_fragment)
        editor.until { nav.currentDestination?.id == R.id.subscription_fragment }
        assertEquals(SnapshotReason.AI_VANISH, editor.project.currentReason)
        assertEquals(result, editor.project.selectedLayer!!.subLayers.first())
        editor.close()
    }

    @Test
    fun aFreeUserPastTheHourlyLimitGetsTheLimitDialogAndNoRemoval() {
        val editor = open()
        val rateLimit = (editor.app.generatedComponent() as SingletonCImpl).rateLimit.get()
        repeat(rateLimit.limit) { rateLimit.saveHistory() }
        val before = editor.project.selectedLayer

        editor.strokeOverTheSquare()
        editor.until { editor.app.getString(R.string.ai_vanish_rate_limit_title) in Screen.texts() }
        assertEquals(before, editor.project.selectedLayer)
        editor.close()
    }
}
