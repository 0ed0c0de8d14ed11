package com.dravelin.featureCrop

import android.app.Application
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.featureCrop.intercept.CropInterceptor
import com.dravelin.featureCrop.intercept.CropMarginInterceptor
import com.dravelin.libFocus.LayerFocusState
import com.dravelin.libFocus.LayerFocusUseCase
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libProcessor.preprocess.SnapshotReason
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
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.waitUntil
import com.google.gson.Gson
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
 * The crop tool (job 18) as the editor's toolbar opens it, its view model built from the crop
 * classes the component builds, on a 40 x 20 photo, red on the left half and blue on the right:
 * the 1:1 ratio and accept leave a 20 x 20 photo of the middle, canvas with it, as one undo step.
 */
@RunWith(RobolectricTestRunner::class)
class CropToolTest {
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
    private val cropState = CropState()
    private val helper = CropHelper(cropState, projectState)
    private val ratios = CropAspectRatioUseCase(projectState, cropState, helper)
    private val processor = { CropProcessor(GlTestImages.drawer(), DefaultFboFactory(textureFactory), textureFactory) }
    private val viewModel = CropFeatureViewModel(
        projectState, cropState, CropInterceptor(projectState, cropState, helper),
        CropMarginInterceptor(projectState, activeFeature), activeFeature, ratios,
        CropApplyUseCase(
            cropState,
            CropApplyLayerUseCase(cropState, helper, projectState, engine, textures, processor),
            CropApplyCanvasUseCase(projectState, cropState, helper),
            CropApplyCanvasSingleLayerUseCase(cropState, helper, projectState, engine, textures, processor),
        ),
        LoadingUseCase(), LayerFocusUseCase(LayerFocusState(), ZoomState(), projectState),
        EditorAnalytics(NoAnalytics, uuids, Gson()),
    )

    private fun photo() = engine.execute {
        val image = Mat(20, 40, CvType.CV_8UC4, Scalar(0.0, 0.0, 255.0, 255.0))
        image.colRange(0, 20).setTo(Scalar(255.0, 0.0, 0.0, 255.0))
        textures.computeTextureKey(Texture(Texture.Type.RGBA8Unorm, image), Matrix4f())
    }

    @Test
    fun aSquareCropOfTheWholePhotoKeepsItsMiddleAsOneStep() = runBlocking {
        projectState.addLayer(photoLayer(photo(), Size(40, 20)), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())
        projectState.viewportSize = Size(40, 20)
        val original = projectState.selectedLayer!!.textureUuid

        viewModel.initWithDispatcher(
            ToolbarStateManager.ToolbarArgs(null, projectState.selectedLayer, null, null, null),
            Dispatchers.Unconfined,
        )
        // A photo that fills the canvas crops the canvas with it.
        assertEquals(CropState.CropMode.CANVAS_SINGLE_LAYER, cropState.cropMode)
        assertEquals(SnapshotReason.CROP, projectState.currentReason)
        ratios.setAspectRatio(1f)
        viewModel.getActionBar().first().onAccept!!.invoke()
        waitUntil { projectState.currentReason == SnapshotReason.NONE }

        assertEquals(Size(20, 20), projectState.getCanvasSize())
        val cropped = projectState.selectedLayer!!
        assertEquals(Size(20, 20), cropped.properties.textureSize)
        val pixels = engine.execute { runBlocking { textures.loadTexture(cropped.textureUuid) }.texture.readMat() }
        val left = pixels.rgba(4, 10)
        val right = pixels.rgba(15, 10)
        assertTrue("left $left", left[0] > 200 && left[2] < 50)
        assertTrue("right $right", right[2] > 200 && right[0] < 50)

        projectState.undo()
        assertEquals(Size(40, 20), projectState.getCanvasSize())
        assertEquals(original, projectState.selectedLayer!!.textureUuid)
    }
}
