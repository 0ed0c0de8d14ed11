/*
 * Checks CropAspectRatioUseCase against a real ProjectState holding one 400 x 300 photo layer in a
 * 400 x 400 viewport. Each test calls setAspectRatio and then reads the quads CropState holds:
 * currentQuad is the target frame and baseQuad the frame shown. The first ratio sets both quads at
 * once. Later ratios move only currentQuad until the main looper is advanced. Ratios are compared
 * as width over height, within 0.01.
 */
package com.dravelin.featureCrop

import android.app.Application
import android.os.Looper
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.libMaths.Quad
import com.dravelin.libState.BlendingInstructions
import com.dravelin.libState.Layer
import com.dravelin.libState.LayerProperties
import com.dravelin.libState.LayerSource
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The crop tool's ratios: the crop frame takes the chosen width-to-height ratio, as large as the
 * view allows, "free" keeps the picture's own ratio, and a change of ratio animates from the frame
 * shown to the new one.
 */
@RunWith(RobolectricTestRunner::class)
class CropAspectRatioTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The Unconfined scope starts the project state's coroutines at once on the calling thread, so
     * each change is in place before the next line runs.
     */
    private val projectState = ProjectState(
        UUIDProviderImpl(), CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(),
        DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams()),
    )
    private val cropState = CropState()
    /**
     * The use case and its CropHelper share the test's own cropState and projectState, so what
     * they write is what the assertions read.
     */
    private val ratios = CropAspectRatioUseCase(projectState, cropState, CropHelper(cropState, projectState))

    @Before
    fun aPhotoOf400By300InAView400By400() {
        val size = Size(400, 300)
        projectState.addLayer(
            Layer(
                "photo", "photo texture",
                LayerProperties(
                    0, Quad.fromSize(size), LayoutInstructions(), LayoutInstructions(),
                    BlendingInstructions(), size, LayerSource.GALLERY, false,
                ),
            ),
            "new layer",
        )
        projectState.setSelectedLayer(projectState.currentLayers.single())
        // The square viewport is wider than the photo is tall, so landscape and portrait frames
        // are both limited by the view.
        projectState.viewportSize = Size(400, 400)
        cropState.cropMode = CropState.CropMode.LAYER
    }

    /**
     * A 16:9 frame gives about 1.78 and a 9:16 frame about 0.56.
     */
    private fun ratioOf(quad: Quad) = quad.width / quad.height

    @Test
    fun theFrameTakesTheChosenRatio() {
        ratios.setAspectRatio(1f)
        assertEquals(1f, ratioOf(cropState.requireCurrentQuad()), 0.01f)
        // The first frame is shown at once.
        assertEquals(cropState.currentQuad, cropState.baseQuad)
        assertEquals(1f, cropState.aspectRatio)

        // These ratios fall on both sides of 1, covering landscape and portrait frames; the
        // message names any ratio that fails.
        for (ratio in listOf(16f / 9f, 9f / 16f, 4f / 5f, 3f / 2f)) {
            ratios.setAspectRatio(ratio)
            assertEquals("ratio $ratio", ratio, ratioOf(cropState.requireCurrentQuad()), 0.01f)
        }
    }

    @Test
    fun freeKeepsThePicturesOwnRatio() {
        ratios.setAspectRatio(0f)
        // 400 / 300 gives 1.33, the photo's own ratio.
        assertEquals(4f / 3f, ratioOf(cropState.requireCurrentQuad()), 0.01f)
    }

    @Test
    fun aChangeOfRatioAnimatesToTheNewFrame() {
        ratios.setAspectRatio(1f)
        val square = cropState.requireBaseQuad()
        ratios.setAspectRatio(16f / 9f)
        // The shown frame is still the square until the animation runs.
        assertEquals(square, cropState.baseQuad)
        // Advancing the main looper's clock by a second runs the animation's scheduled frames;
        // without this step, baseQuad would still be the square.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(16f / 9f, ratioOf(cropState.requireBaseQuad()), 0.01f)
        assertEquals(cropState.currentQuad, cropState.baseQuad)
    }
}
