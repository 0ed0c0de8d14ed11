/*
 * Runs the filter tool against a real render engine on a 4 x 4 grey layer. It wires ProjectState,
 * an in-memory texture map, and a ProcessorRenderer whose only live provider builds
 * FilterProcessor. openWithFilter adds and selects the layer, builds the filter toolbar, and
 * clicks the preset whose content description matches. It then asks FilterUseCaseFactory for the
 * picked item's view model, initialised on Dispatchers.Unconfined so its work runs inline.
 * Accepting bakes the filter into a new texture that undo reverts, and rejecting leaves the layer
 * untouched. The factory reuses its view model for the same item and layer.
 */
package com.dravelin.filter

import android.app.Application
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.featureRenderer.ProcessorRenderer
import com.dravelin.featureRenderer.Renderer
import com.dravelin.libFilter.DefaultFilterItemsFactory
import com.dravelin.libFilter.FilterModel
import com.dravelin.libFilter.FilterProcessor
import com.dravelin.libGraphic.lut.DefaultTextureFromAssetProvider
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.canvasRenderer
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.memoryTextureManager
import com.dravelin.libRender.photoLayer
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.GroupedImageItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.waitUntil
import com.google.gson.Gson
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The filter tool as the editor opens it: a preset picked in the filter toolbar, its view model
 * from FilterUseCaseFactory, on a grey photo.
 */
@RunWith(RobolectricTestRunner::class)
class FilterToolTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val engine = GlTestImages.renderEngine
    /**
     * Shared with textures below, so the test can read a baked texture's pixels by its uuid.
     */
    private val textureMap = HashMap<String, TextureWrapper>()
    private val textures = memoryTextureManager(textureMap)
    private val uuids = UUIDProviderImpl()
    /**
     * An Unconfined scope starts ProjectState's launched work on the calling thread, so the test's
     * reads right after each call see its effects.
     */
    private val projectState = ProjectState(
        uuids, CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(),
        DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams()),
    )
    private val items = DefaultFilterItemsFactory(app)

    private fun renderer(): Renderer {
        // Providers for processors this test never renders. Any call throws IllegalStateException
        // instead of building unrelated machinery.
        fun <T> unused() = Provider<T> { error("not used here") }
        val factory = DefaultTextureFactory()
        val processors = ProcessorRenderer(engine, PreProcessorResultStore(), { textures }, unused(), unused(),
            { FilterProcessor(GlTestImages.drawer(), DefaultTextureFromAssetProvider(app, factory, engine, GlTestImages.openCv())) },
            unused(), unused(), unused(), unused(), unused(), unused(), unused())
        return canvasRenderer(textures, processors, factory)
    }

    private val viewModels = FilterUseCaseFactory(projectState, renderer(), engine,
        EditorAnalytics(NoAnalytics, uuids, Gson()), FeatureNavigationState(), LoadingUseCase())

    /** Opens the filter toolbar on a grey photo, taps the preset [key] and opens its view model. */
    private fun openWithFilter(key: String): FeatureViewModel {
        // computeTextureKey runs inside engine.execute and yields the key under which the solid
        // grey texture is stored in textureMap.
        val grey = engine.execute { textures.computeTextureKey(GlTestImages.solid(4, 4, 128, 128, 128), Matrix4f()) }
        projectState.addLayer(photoLayer(grey, Size(4, 4)), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())
        var picked: ToolbarItem? = null
        // The click callback stores the picked toolbar item. This is how the test learns the type
        // and payload it hands to the factory.
        val toolbar = FilterToolbarFactory(items, PreProcessorResultStore()).create(
            FilterToolbarParams(projectState.selectedLayer, ToolItemType.FilterItemNone) { item, _ -> picked = item })!!
        val item = (toolbar.rows.single() as ToolRow.Grouped).groups.flatMap { it.toolbarItems }
            .map { (it as GroupedImageItem).imageItem }.single { it.contentDescription == key }
        item.onClick(item)
        val viewModel = viewModels.getFeatureViewModel(picked!!.type, picked!!.payload, projectState.selectedLayer)!!
        // Dispatchers.Unconfined runs init's coroutines inline, so the assertions that follow can
        // read the layer's processors and reason without waiting.
        viewModel.initWithDispatcher(
            ToolbarStateManager.ToolbarArgs(picked, projectState.selectedLayer, picked!!.payload, null, null),
            Dispatchers.Unconfined,
        )
        return viewModel
    }

    @Test
    fun anAcceptedFilterIsBakedIntoThePhotoAtTheSliderStrength() = runBlocking {
        val viewModel = openWithFilter("WRM1")
        val original = projectState.selectedLayer!!.textureUuid
        assertEquals(SnapshotReason.FILTER, projectState.currentReason)

        (viewModel as SliderTrait).setSliderValue(50f)
        assertEquals(0.5f, (projectState.selectedLayer!!.processors.single() as FilterModel).intensity)

        (viewModel as AcceptRejectTrait).getActionBar().first().onAccept!!.invoke()
        // Accept completes asynchronously, and the reason returns to NONE once the bake is
        // committed.
        waitUntil { projectState.currentReason == SnapshotReason.NONE }
        viewModel.onCleared()

        val baked = projectState.selectedLayer!!
        assertNotEquals(original, baked.textureUuid)
        assertTrue(baked.processors.isEmpty())
        // Half of the full Warm look (red 158, blue 102 from grey 128).
        val (r, g, b) = engine.execute { textureMap.getValue(baked.textureUuid).texture.readMat() }.rgba(1, 2)
        assertEquals(143.0, r.toDouble(), 4.0)
        assertEquals(128.0, g.toDouble(), 3.0)
        assertEquals(115.0, b.toDouble(), 4.0)

        // undo restores the texture uuid the layer had before accepting, so the bake is a single
        // history step.
        projectState.undo()
        assertEquals(original, projectState.selectedLayer!!.textureUuid)
    }

    @Test
    fun aRejectedFilterLeavesThePhotoAsItWas() = runBlocking {
        val viewModel = openWithFilter("WRM1")
        val original = projectState.selectedLayer!!.textureUuid
        assertTrue(projectState.selectedLayer!!.processors.single() is FilterModel)

        (viewModel as AcceptRejectTrait).getActionBar().first().onReject!!.invoke()
        // onCleared is called by hand because no ViewModelStore owns this view model.
        viewModel.onCleared()

        assertEquals(SnapshotReason.NONE, projectState.currentReason)
        assertTrue(projectState.selectedLayer!!.processors.isEmpty())
        assertEquals(original, projectState.selectedLayer!!.textureUuid)
    }

    @Test
    fun theToolKeepsItsViewModelWhileTheLayerStaysSelected() {
        // The item type comes from the first preset. FilterUseCaseData(1) is passed unchanged to
        // each call, so only the layer and the type vary.
        val warm = ToolItemType.FilterItemSelectable(items.filterItems.first())
        val layer = photoLayer("a", Size(4, 4))
        val first = viewModels.getFeatureViewModel(warm, FilterUseCaseData(1), layer)
        // Compared by identity, not equality: the factory must hand back the same instance for the
        // same item and layer.
        assertTrue(first === viewModels.getFeatureViewModel(warm, FilterUseCaseData(1), layer))
        // Another layer, or leaving the tool, starts afresh.
        assertTrue(first !== viewModels.getFeatureViewModel(warm, FilterUseCaseData(1), layer.copy(uuid = "b")))
        assertEquals(null, viewModels.getFeatureViewModel(null, null, layer))
        assertTrue(viewModels.getFeatureViewModel(ToolItemType.FilterItemNone, null, layer) is FilterNoneFeatureViewModel)
    }
}
