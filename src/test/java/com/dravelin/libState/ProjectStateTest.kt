package com.dravelin.libState

import android.app.Application
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.photoLayer
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the project's state that the editor and its tools rest on, beyond plain undo/redo
 * (EditorUndoRedoTest): nested tool branches, what reaches the preprocessors, how the canvas is
 * drawn, and the canvas size.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectStateTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun TestScope.projectState() = ProjectState(
        UUIDProviderImpl(), backgroundScope, OpenProjectIdProvider(),
        DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams()),
    )

    private fun layer(uuid: String, texture: String, order: Int = 0) = photoLayer(texture, Size(64, 48))
        .let { it.copy(uuid = uuid, properties = it.properties.copy(order = order)) }

    /** The preprocessors hear of a change 100 ms after it (ProjectState.notifyPreProcessors). */
    private fun TestScope.passTheNotifyDelay() {
        advanceTimeBy(1_000)
        runCurrent()
    }

    /** An edit as the tools make one: an undo step first, then the change to the selected layer. */
    private fun ProjectState.edit(texture: String) {
        addUndoStep("edit")
        overwriteSelectedLayer(selectedLayer!!.copy(textureUuid = texture))
    }

    @Test
    fun aToolsNestedBranchFoldsIntoItAndClosingTheToolDropsBoth() = runTest {
        val state = projectState()
        state.addLayer(layer("photo", "original"), "new layer")
        state.setSelectedLayer(state.currentLayers.single())

        // The sky tool opens its branch; its brush opens another inside it and is accepted.
        state.switchReason(SnapshotReason.SKY_REPLACEMENT)
        state.edit("sky")
        state.switchReason(SnapshotReason.BRUSH)
        state.edit("brushed sky")
        state.squashBranchAndMergeToParent()
        assertEquals(SnapshotReason.SKY_REPLACEMENT, state.currentReason)
        assertEquals("brushed sky", state.selectedLayer!!.textureUuid)

        // Closing the sky tool without accepting leaves the main history as it was.
        state.popUntilReason()
        assertEquals(SnapshotReason.NONE, state.currentReason)
        assertEquals("original", state.selectedLayer!!.textureUuid)
        assertFalse(state.movementState.value.earlierItemAvailable)
        assertFalse(state.movementState.value.laterItemAvailable)
    }

    @Test
    fun layerChangesReachThePreprocessorsUnderTheirReason() = runTest {
        val state = projectState()
        val events = mutableListOf<PreProcessModel>()
        backgroundScope.launch { state.preProcessEvents.toList(events) }
        runCurrent()

        val photo = layer("photo", "original")
        state.addLayer(photo, "new layer")
        state.setSelectedLayer(state.currentLayers.single())
        passTheNotifyDelay()
        assertEquals(listOf(PreProcessModel(SnapshotReason.LAYER_NEW, null, photo)), events)
        events.clear()

        // A rejected tool tells them nothing; an accepted one tells them what it changed.
        state.switchReason(SnapshotReason.SKY_REPLACEMENT)
        state.edit("rejected sky")
        state.discardRedo()
        state.switchReason(SnapshotReason.SKY_REPLACEMENT)
        state.edit("sky")
        state.squashBranchAndMergeToParent()
        passTheNotifyDelay()
        assertEquals(
            listOf(PreProcessModel(SnapshotReason.SKY_REPLACEMENT, photo, photo.copy(textureUuid = "sky"))),
            events,
        )
    }

    @Test
    fun theCanvasIsDrawnAfterARefreshWithItsLayersByOrderAndAMoveIsOneStep() = runTest {
        val state = projectState()
        val models = mutableListOf<RenderModel>()
        backgroundScope.launch { state.renderModelFlow.toList(models) }
        val top = layer("top", "t", order = 1)
        val bottom = layer("bottom", "b", order = 0)
        state.addLayer(top, "new layer")
        state.addLayer(bottom, "new layer")
        runCurrent()
        assertTrue("nothing is drawn before a refresh is asked", models.isEmpty())

        state.requestRefresh()
        runCurrent()
        assertEquals(listOf("bottom", "top"), models.last().layersList.map { it.uuid })

        // The layer menu's move, as LayerOptionUseCase makes it: the orders swap on their own branch.
        state.switchReason(SnapshotReason.LAYER_CHANGE_ORDER)
        val moved = listOf(top.copy(properties = top.properties.copy(order = 0)),
            bottom.copy(properties = bottom.properties.copy(order = 1)))
        state.replaceLayers(moved, "change layer order", moved[0])
        state.squashBranchAndMergeToParent()
        runCurrent()
        assertEquals(listOf("top", "bottom"), models.last().layersList.map { it.uuid })
        assertEquals("top", state.selectedLayer!!.uuid)

        assertTrue(state.canUndo())
        runCurrent()
        assertEquals(listOf("bottom", "top"), models.last().layersList.map { it.uuid })
    }

    @Test
    fun resizingTheCanvasChangesTheCurrentStepAndAnEmptyCanvasIsRefused() = runTest {
        val state = projectState()
        state.addLayer(layer("photo", "original"), "new layer")
        assertEquals(Size(64, 48), state.canvasSize)

        state.canvasSize = Size(128, 96)
        assertEquals(Size(128, 96), state.canvasSize)
        assertFalse("a resize is no undo step", state.movementState.value.earlierItemAvailable)

        assertThrows(IllegalStateException::class.java) { state.canvasSize = Size(0, 96) }
        assertEquals(Size(128, 96), state.canvasSize)
    }
}
