package com.dravelin.featureUncrop

import android.graphics.Bitmap
import android.util.Size
import androidx.navigation.findNavController
import com.dravelin.featureUncrop.results.UncropResult
import com.dravelin.featureUncrop.toolbar.UncropToolbarFactory
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.PreviewItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.testing.Screen
import com.dravelin.testing.SharedImageEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Uncrop from the app's start, on a shared 32 x 24 photo, red on the left and blue on
 * the right: Uncrop in the editor's toolbar, 1:1 and accept ask the predict backend's stand-in to
 * paint the photo out to a square, three times; the first result is chosen, and accept puts it in
 * the layer and the canvas as one step. Free users get a limited number of results: past it,
 * "get more" sends them to the subscription.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class UncropToolStartTest {
    private val photo = Bitmap.createBitmap(IntArray(32 * 24) { if (it % 32 < 16) 0xffdc1e1e.toInt() else 0xff1e1edc.toInt() }, 32, 24, Bitmap.Config.ARGB_8888)

    /** Uncrop opened from the editor's toolbar, 1:1 picked and accepted: its results come in. */
    private fun results(editor: SharedImageEditor): List<UncropResult> {
        editor.tap(R.string.editor_tool_uncrop)
        editor.until { editor.project.currentReason == SnapshotReason.UNCROP && editor.toolbar.activeToolToolbarFlow.value != null }
        val square = editor.tiles().single { it.textRes == UncropToolbarFactory.AspectRatio.Square.labelRes }
        square.onClick(square)
        editor.until { editor.toolbar.actionBarFlow.value?.acceptRejectVisible == true }
        Screen.clickLabelled("accept")
        val results = (editor.app.generatedComponent() as SingletonCImpl).uncropResultsState.get().resultsFlow
        editor.until { results.value.count { it is UncropResult.Success } == 3 }
        return results.value
    }

    @Test
    fun oneToOnePaintsThePhotoOutToASquareAndAcceptKeepsItAsOneStep() {
        val editor = SharedImageEditor(photo)
        val project = editor.project
        val original = project.selectedLayer!!.textureUuid
        val chosen = results(editor).first() as UncropResult.Success
        assertEquals(chosen.textureSize.width, chosen.textureSize.height)

        editor.accept()
        val side = project.getCanvasSize().width
        assertEquals(Size(side, side), project.getCanvasSize())
        val layer = project.selectedLayer!!
        // The photo in the middle, the painted band above it in the photo's mean colour.
        val photo = editor.rgba(layer, side / 8, side / 2)
        assertTrue("photo $photo", photo[0] > 180 && photo[2] < 80)
        val band = editor.rgba(layer, side / 2, side / 32)
        assertTrue("band $band", band[0] in 90..160 && band[2] in 90..160)

        project.undo()
        assertEquals(original, project.selectedLayer!!.textureUuid)
        assertEquals(Size(32, 24), project.getCanvasSize())
        editor.close()
    }

    @Test
    fun aFreeUserPastTheResultsLimitIsSentToTheSubscription() {
        val editor = SharedImageEditor(photo)
        results(editor)
        fun getMore() = (editor.toolbar.activeToolToolbarFlow.value!!.rows.single() as ToolRow.Grouped)
            .groups.single().toolbarItems.last() as PreviewItem

        // Three more fill the free limit of six; "get more" then asks for the subscription instead.
        getMore().onClick!!()
        val results = (editor.app.generatedComponent() as SingletonCImpl).uncropResultsState.get().resultsFlow
        editor.until { results.value.count { it is UncropResult.Success } == 6 }
        getMore().onClick!!()
        val nav = editor.activity.findNavController(R.id.nav_host_fragment)
        editor.until { nav.currentDestination?.id == R.id.subscription_fragment }
        assertEquals(6, results.value.size)
        editor.close()
    }
}
