package com.dravelin.featureSkyReplacement

import android.graphics.Bitmap
import androidx.navigation.fragment.NavHostFragment
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libSkyReplacement.SkyReplacementModel
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.testing.Screen
import com.dravelin.testing.SharedImageEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The sky tool from the app's start, on a shared photo of blue sky over green ground: a sky picked
 * in the tool's row of the editor's toolbar and accept bake the chosen sky into the photo as one
 * step of the history, and a pro sky sends an unpaid user to the subscription.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class SkyToolStartTest {
    private val editor = SharedImageEditor(Bitmap.createBitmap(IntArray(32 * 32) { if (it < 16 * 32) 0xff87bef0.toInt() else 0xff288c32.toInt() }, 32, 32, Bitmap.Config.ARGB_8888))
    private val project = editor.project

    private fun openWithSky(sky: SkyUiItem) {
        editor.tap(R.string.featureSkyReplacement_label_name)
        editor.until { project.currentReason == SnapshotReason.SKY_REPLACEMENT && editor.toolbar.activeToolToolbarFlow.value != null }
        editor.pick { it.payload == sky }
        editor.until { (project.selectedLayer!!.processors.singleOrNull() as? SkyReplacementModel)?.skyAssetId == sky.assetPath }
    }

    /** Closed even when a test fails: an editor left open would keep this JVM's later start tests busy. */
    @After
    fun close() = editor.close()

    @Test
    fun anAcceptedSkyIsBakedIntoThePhotoAsOneStep() {
        val original = project.selectedLayer!!.textureUuid
        // ABL04 is one of the free skies.
        openWithSky(SkyUiItem.SKY_ABL04)
        // The brush (the tool's sub button), on Remove: a short stroke in the photo's top-left corner
        // keeps the photo's sky there.
        val app = editor.app.generatedComponent() as SingletonCImpl
        val brush = app.brushState.get()
        editor.brushOn(app.skyReplacementState.get().brushState) { Screen.clickLabelled(editor.app.getString(R.string.sky_brush_button)) }
        val canvas = editor.activity.findViewById<android.view.View>(R.id.editor_render_view)
        val side = minOf(canvas.width, canvas.height) / 32f
        editor.stroke(canvas.width / 2f - 15 * side, canvas.height / 2f - 15 * side, canvas.width / 2f - 13 * side, canvas.height / 2f - 15 * side)
        editor.until { !brush.busyFlow.value }
        editor.accept()

        val baked = project.selectedLayer!!
        assertNotEquals(original, baked.textureUuid)
        assertTrue(baked.processors.isEmpty())
        // The blue sky became the asset's red-orange; the ground stays green (textures keep their
        // rows bottom-up).
        val sky = editor.rgba(baked, 0.94f, 0.88f)
        assertTrue("sky $sky", sky[0] > 150 && sky[2] < 100)
        val brushed = editor.rgba(baked, 0.06f, 0.94f)
        assertTrue("brushed $brushed", brushed[2] > brushed[0])
        val ground = editor.rgba(baked, 0.5f, 0.12f)
        assertTrue("ground $ground", ground[1] > ground[0] && ground[1] > ground[2])
        project.undo()
        assertEquals(original, project.selectedLayer!!.textureUuid)
    }

    @Test
    fun aProSkyAsksAnUnpaidUserToSubscribe() {
        // ABL01 is a pro sky.
        openWithSky(SkyUiItem.SKY_ABL01)
        editor.until { editor.toolbar.actionBarFlow.value?.acceptRejectVisible == true }
        Screen.clickLabelled("accept")
        val host = editor.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        editor.until { host.navController.currentDestination?.id == R.id.subscription_fragment }
    }
}
