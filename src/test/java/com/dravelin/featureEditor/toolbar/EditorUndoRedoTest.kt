package com.dravelin.featureEditor.toolbar

import android.app.Application
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.libRender.photoLayer
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the editor's undo and redo rest on: the top-level undo/redo buttons (the editor's own
 * TopLevelUndoRedoTrait) walk the project's history, and a tool's edits live on the tool's own
 * branch, which a reject drops and an accept folds into one step of the main history.
 */
@RunWith(RobolectricTestRunner::class)
class EditorUndoRedoTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val projectState = ProjectState(
        UUIDProviderImpl(), CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(),
        DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams()),
    )
    private val undoRedo = TopLevelUndoRedoTrait(projectState)

    private fun photo(texture: String) = photoLayer(texture, Size(64, 48))

    private fun buttons(): UndoRedoEnabled = runBlocking { undoRedo.getUndoRedoEnabled().first() }

    /** An edit as the tools make one: an undo step first, then the change to the selected layer. */
    private fun edit(texture: String) {
        projectState.addUndoStep("edit")
        projectState.overwriteSelectedLayer(projectState.selectedLayer!!.copy(textureUuid = texture))
    }

    @Test
    fun theEditorsUndoAndRedoButtonsWalkTheHistory() {
        projectState.addLayer(photo("original"), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())
        assertFalse("nothing to undo yet", buttons().visible)

        edit("first edit")
        edit("second edit")
        assertTrue(buttons().undo)
        assertFalse(buttons().redo)

        buttons().onUndoClick!!.invoke()
        assertEquals("first edit", projectState.selectedLayer!!.textureUuid)
        buttons().onUndoClick!!.invoke()
        assertEquals("original", projectState.selectedLayer!!.textureUuid)
        assertFalse(buttons().undo)
        assertTrue(buttons().redo)

        buttons().onRedoClick!!.invoke()
        assertEquals("first edit", projectState.selectedLayer!!.textureUuid)

        // A new edit after an undo drops what could have been redone.
        edit("other edit")
        assertFalse(buttons().redo)
        buttons().onUndoClick!!.invoke()
        assertEquals("first edit", projectState.selectedLayer!!.textureUuid)
    }

    @Test
    fun aRejectedToolLeavesNoTraceAndAnAcceptedOneIsOneStep() {
        projectState.addLayer(photo("original"), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())

        // A tool opens on its own branch and makes two edits, then is rejected.
        projectState.switchReason(SnapshotReason.ADJUST)
        edit("tool edit 1")
        edit("tool edit 2")
        assertEquals(SnapshotReason.ADJUST, projectState.currentReason)
        projectState.discardRedo()
        assertEquals(SnapshotReason.NONE, projectState.currentReason)
        assertEquals("original", projectState.selectedLayer!!.textureUuid)
        assertFalse("the rejected tool left no step", buttons().undo)

        // Opened again and accepted: its edits become a single step of the main history.
        projectState.switchReason(SnapshotReason.ADJUST)
        edit("tool edit 1")
        edit("tool edit 2")
        projectState.squashBranchAndMergeToParent()
        assertEquals(SnapshotReason.NONE, projectState.currentReason)
        assertEquals("tool edit 2", projectState.selectedLayer!!.textureUuid)
        buttons().onUndoClick!!.invoke()
        assertEquals("original", projectState.selectedLayer!!.textureUuid)
        assertFalse(buttons().undo)
        buttons().onRedoClick!!.invoke()
        assertEquals("tool edit 2", projectState.selectedLayer!!.textureUuid)
    }
}
