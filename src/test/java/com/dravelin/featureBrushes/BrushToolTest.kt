package com.dravelin.featureBrushes

import android.app.Application
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.featureBrushes.toolbar.BrushesToolbarActiveToolFactory
import com.dravelin.featureBrushes.toolbar.BrushesToolbarParams
import com.dravelin.featureBrushes.toolbar.ToolItemType
import com.dravelin.libBrushes.BrushModel
import com.dravelin.libMaths.Point
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.photoLayer
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.memoryTextureManager
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.libZoom.ZoomState
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.testing.waitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The brushes tool, opened through its editor toolbar factory on a photo made here: paint is
 * picked in its toolbar, a stroke is laid on the brush sub-layer the tool adds, and accept leaves
 * the photo with that painted sub-layer as one step of the history.
 */
@RunWith(RobolectricTestRunner::class)
class BrushToolTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val engine = GlTestImages.renderEngine
    private val uuids = UUIDProviderImpl()
    private val projectState = ProjectState(
        uuids, CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(),
        DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams()),
    )

    /** The textures the tool makes, kept under the keys it asks for. */
    private val textureMap = HashMap<String, TextureWrapper>()
    private val textures = memoryTextureManager(textureMap)

    private val activeFeature = ActiveFeature(projectState)
    private val textureFactory = DefaultTextureFactory()
    private val fboFactory = DefaultFboFactory(textureFactory)
    private val brushState = BrushState(
        activeFeature, engine, textureFactory, fboFactory, textures, SynchronizedPathHandler(),
        DefaultDispatchers.INSTANCE,
    )
    private val toolbar = BrushesToolbarActiveToolFactory(brushState) {
        BrushFeatureViewModel(activeFeature, projectState, brushState, uuids, textureFactory, fboFactory, textures, engine)
    }

    private fun photo(): Layer {
        val texture = engine.execute { GlTestImages.solid(64, 48, 40, 120, 200) }
        val key = textures.computeTextureKey(texture, com.dravelin.common.render.gpu.Matrix4f())
        val size = Size(64, 48)
        return photoLayer(key, size)
    }

    private fun items(selected: ToolbarItem?, onSelect: (ToolbarItem, Boolean) -> Unit = { _, _ -> }) =
        (toolbar.create(BrushesToolbarParams(selected?.type ?: ToolItemType.Brushes, onSelect))!!.rows.single()
            as ToolRow.Grouped).groups.single().toolbarItems

    @Test
    fun aStrokePaintedWithTheBrushesToolStaysOnThePhoto() = runBlocking {
        projectState.addLayer(photo(), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())

        // The tool opens as the toolbar opens it: its view model from the factory, with the
        // toolbar's state.
        val viewModel = toolbar.useCaseProvider.get()
        viewModel.initWithDispatcher(
            ToolbarStateManager.ToolbarArgs(
                AnonToolbarItem(ToolItemType.Brushes, null), projectState.selectedLayer, null, null, null,
            ),
            Dispatchers.Unconfined,
        )
        assertEquals(SnapshotReason.BRUSH, projectState.currentReason)
        // The tool gives the photo a cleared brush sub-layer of the photo's size.
        waitUntil { projectState.selectedLayer!!.subLayers.isNotEmpty() }
        val brushLayer = projectState.selectedLayer!!.subLayers.single()
        assertEquals(64, textureMap.getValue(brushLayer.textureUuid).texture.width)

        // Paint, as the user picks it in the tool's toolbar.
        val paint = items(null).first() as ToolItem
        paint.onItemClick!!.invoke(paint)
        assertEquals(BrushState.BrushMode.Paint, brushState.brushMode)

        // One stroke across the photo.
        val stroke = BrushModel.BrushPath(
            BrushModel.BrushParams(brushState.brushColor, 4f, 1f, 1f, BrushModel.Mode.PAINT, false,
                BrushModel.BrushType.SOLID),
            listOf(BrushModel.BrushSegment(Point(8f, 24f), Point(56f, 24f), Point(8f, 24f), Point(56f, 24f))),
            isComplete = true,
        )
        brushState.paths.paths.add(stroke)
        BrushUseCase(projectState, brushState, ZoomState(), uuids).updateBrushModel("stroke 1")

        // Accept from the tool's action bar.
        viewModel.getActionBar().first().onAccept!!.invoke()
        assertTrue(viewModel.getAcceptVisible().first())

        val painted = projectState.selectedLayer!!
        assertEquals(SnapshotReason.NONE, projectState.currentReason)
        val brushModel = painted.subLayers.single().processors.single() as BrushModel
        assertEquals(stroke, brushModel.path)
        assertEquals(BrushState.BrushMode.Paint.color, brushModel.path.params.color)

        // The painted brush layer is one step: undo gives the photo back as it was.
        projectState.undo()
        assertTrue(projectState.selectedLayer!!.subLayers.isEmpty())
    }
}
