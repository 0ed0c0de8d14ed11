package com.dravelin.adjust.toolbar

import android.graphics.Bitmap
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.dravelin.featureEditor.EditorViewModel
import com.dravelin.libAdjust.AdjustModel
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartApp
import com.dravelin.photoleap.StartRunner
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.testing.MediaStoreImages
import com.dravelin.testing.Screen
import com.dravelin.testing.destinationFragment
import com.dravelin.testing.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The adjust tool (job 20) from the app's start: a shared photo opens the editor, Adjust in its
 * toolbar, a slider of the adjust row raised and accept bake the change into the layer; a second
 * session in the same editor (exposure, then saturation) lands its accept too.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class AdjustStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    @Test
    fun twoAdjustSessionsBakeIntoTheLayer() {
        StartApp.launchedBefore(app)
        ShadowChoreographer.setPaused(true)
        val grey = Bitmap.createBitmap(IntArray(64 * 48) { 0xff808080.toInt() }, 64, 48, Bitmap.Config.ARGB_8888)
        val image = MediaStoreImages.install().add("Camera", grey)
        val main = StartApp.launch(app, StartApp.intentOf(app, null, image.toString())) as FragmentActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = ViewModelProvider(host.destinationFragment())[EditorViewModel::class.java]
        val project = viewModel.projectState
        val toolbar = viewModel.toolbarUseCase
        waitUntil { frames(); project.selectedLayer != null }

        for (slider in listOf(AdjustToolItemType.Exposure, AdjustToolItemType.Saturation)) {
            val before = project.selectedLayer!!
            frames()
            Screen.click(app.getString(R.string.tools_adjust))
            waitUntil { frames(); toolbar.activeToolToolbarFlow.value != null }
            val item = (toolbar.activeToolToolbarFlow.value!!.rows.single() as ToolRow.Grouped).groups.single()
                .toolbarItems.map { it as ToolItem }.single { it.type == slider }
            item.onItemClick!!(item)
            waitUntil { frames(); toolbar.sliderTraitFlow.value?.javaClass?.simpleName == "${slider.javaClass.simpleName}FeatureViewModel" }
            with(toolbar.sliderTraitFlow.value!!) { onDragStart(); setSliderValue(60f); onDragEnd() }
            waitUntil { frames(); project.selectedLayer!!.processors.singleOrNull() is AdjustModel }
            Screen.clickLabelled("accept")
            waitUntil {
                frames()
                project.currentReason == SnapshotReason.NONE && project.selectedLayer!!.textureUuid != before.textureUuid
            }
            assertTrue(project.selectedLayer!!.processors.isEmpty())
        }
        assertEquals(project.selectedLayer!!.uuid, project.currentLayers.single().uuid)
        with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(main); callActivityOnStop(main); callActivityOnDestroy(main) }
    }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
