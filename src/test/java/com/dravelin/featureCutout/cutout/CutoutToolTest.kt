package com.dravelin.featureCutout.cutout

import android.app.Application
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureBrushes.BrushUseCase
import com.dravelin.featureBrushes.LayerBrushUseCase
import com.dravelin.featureBrushes.SynchronizedPathHandler
import com.dravelin.featureCutout.cutout.usecase.CutoutUseCaseFactory
import com.dravelin.featureRenderer.ProcessorRenderer
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureRenderer.preprocess.MaskProvider
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.libCutout.CutoutModel
import com.dravelin.libCutout.CutoutProcessor
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libMaths.Point
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.canvasRenderer
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.memoryTextureManager
import com.dravelin.libRender.photoLayer
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.libZoom.ZoomState
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.waitUntil
import com.google.gson.Gson
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.robolectric.RobolectricTestRunner

/**
 * The cut-out tool (job 24) opened as the editor opens it (its view model from
 * CutoutUseCaseFactory, its erase tool picked in the row of CutoutToolbarItemFactory) on a red
 * photo: a stroke of the eraser over the middle, then accept, leaves the photo with the middle cut
 * out, as one step of the history.
 */
@RunWith(RobolectricTestRunner::class)
class CutoutToolTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val engine = GlTestImages.renderEngine
    private val uuids = UUIDProviderImpl()
    private val projectState = ProjectState(
        uuids, CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(),
        DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams()),
    )
    private val textureMap = HashMap<String, TextureWrapper>()
    private val textures = memoryTextureManager(textureMap)
    private val textureFactory = DefaultTextureFactory()
    private val activeFeature = ActiveFeature(projectState)
    private val brushState = BrushState(
        activeFeature, engine, textureFactory, DefaultFboFactory(textureFactory), textures,
        SynchronizedPathHandler(), DefaultDispatchers.INSTANCE,
    )
    private val preProcessed = PreProcessorResultStore()
    private val masks = MaskProvider(app, textureFactory, engine)
    private val loading = LoadingUseCase()
    private val analytics = EditorAnalytics(NoAnalytics, uuids, Gson())
    private val cutoutState = CutoutState()

    private fun renderer(): Renderer {
        fun <T> unused() = Provider<T> { error("not used here") }
        val cutout = Provider { CutoutProcessor(GlTestImages.drawer(), GlTestImages.maskProcessor(), textureFactory, textures, engine) }
        val processors = ProcessorRenderer(engine, preProcessed, { textures }, { masks }, unused(), unused(), unused(),
            cutout, unused(), unused(), unused(), unused(), unused())
        return canvasRenderer(textures, processors, textureFactory)
    }

    private val viewModels = CutoutUseCaseFactory(
        LayerBrushUseCase(projectState, textures, engine, activeFeature, brushState, uuids, loading, DefaultDispatchers.INSTANCE),
        brushState, cutoutState, renderer(), projectState, analytics, engine,
        SegmentationUseCase(projectState, preProcessed, masks), PreProcessorUseCase(projectState, engine) { error("not used here") },
        loading, FeatureNavigationState(),
    )
    private val toolbar = CutoutToolbarItemFactory(cutoutState, analytics)

    private fun pixels(key: String) = engine.execute { runBlocking { textures.loadTexture(key) }.texture.readMat() }

    private fun selectedCutout() = projectState.selectedLayer!!.processors.filterIsInstance<CutoutModel>().singleOrNull()

    @Test
    fun anErasedStrokeIsCutOutOfThePhotoAsOneStep() = runBlocking {
        val photo = engine.execute { textures.computeTextureKey(GlTestImages.solid(32, 32, 220, 30, 30), Matrix4f()) }
        projectState.addLayer(photoLayer(photo, Size(32, 32)), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())

        // The tool opens on its automatic cut-out, as the toolbar opens it.
        val viewModel = viewModels.getFeatureViewModel(CutoutToolbarType.CutoutAutoToolbarType)!!
        viewModel.initWithDispatcher(
            ToolbarStateManager.ToolbarArgs(
                AnonToolbarItem(CutoutToolbarType.CutoutAutoToolbarType, null), projectState.selectedLayer, null, null, null,
            ),
            Dispatchers.Unconfined,
        )
        assertEquals(SnapshotReason.CUTOUT, projectState.currentReason)
        waitUntil { selectedCutout() != null && cutoutState.brushState.brushId.isNotEmpty() && !loading.isLoading.value }

        // The eraser, picked in the tool's row.
        val erase = (toolbar.create(CutoutToolbarParams(CutoutToolbarType.CutoutAutoToolbarType) { _, _ -> })!!.rows.single()
            as ToolRow.Grouped).groups.single().toolbarItems.map { it as ToolItem }
            .single { it.type == CutoutToolbarType.CutoutEraseToolbarType }
        erase.onItemClick!!(erase)
        assertTrue(brushState.brushEnabledFlow.value)

        // A stroke on the canvas: the brush paints black over the middle of the photo.
        val brush = BrushUseCase(projectState, brushState, ZoomState(), uuids)
        brush.onStrokeStart(Point(16f, 16f))
        val stroke = selectedCutout()!!.brushTextureId
        assertTrue(stroke.isNotEmpty())
        val painted = Mat(32, 32, CvType.CV_8UC4, Scalar(0.0, 0.0, 0.0, 0.0))
        painted.submat(8, 24, 8, 24).setTo(Scalar(0.0, 0.0, 0.0, 255.0))
        engine.execute { runBlocking { textures.loadTexture(stroke) }.texture.load(painted) }
        brush.onStrokeEnd()

        (viewModel as AcceptRejectTrait).getActionBar().first().onAccept!!.invoke()
        waitUntil { !loading.isLoading.value && projectState.selectedLayer!!.processors.isEmpty() }

        val result = pixels(projectState.selectedLayer!!.textureUuid)
        assertEquals(0, result.rgba(16, 16)[3])
        val kept = result.rgba(2, 2)
        assertTrue("kept $kept", kept[0] > 200 && kept[3] == 255)

        projectState.undo()
        assertEquals(photo, projectState.selectedLayer!!.textureUuid)
    }
}
