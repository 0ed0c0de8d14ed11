/*
 * Runs the auto-adjust ("magic_fix") tool. On entry it switches the project's snapshot reason,
 * makes sure the selected layer has an AutoAdjustModel processor, and asks the preprocessor to
 * apply the adjust processors. Slider moves rewrite that processor's scale through
 * projectState.overwriteSelectedLayer, so every later step reads the layer back from ProjectState
 * through selectedLayer. Accept reports analytics, bakes the layer into a texture with no
 * processors, then squashes the branch into its parent. Reject reports a cancel and discards redo,
 * and onCleared calls popUntilReason as the counterpart of switchReason.
 */
package com.dravelin.featureAutoAdjust

import androidx.compose.ui.graphics.Color
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.dravelin.common.render.DisposableResource
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.libAutoAdjust.AutoAdjustModel
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterState
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterTrait
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType
import com.dravelin.photoleap.featureToolbar.slider.SliderValueConfig
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AutoAdjustFeatureViewModel @Inject constructor(
    private val projectState: ProjectState,
    private val preProcessorUseCase: PreProcessorUseCase,
    private val loadingUseCase: LoadingUseCase,
    private val renderer: Renderer,
    private val renderEngine: PLRenderEngine,
    private val analytics: EditorAnalytics,
) : FeatureViewModel(), LayerTrait, SliderTrait, AcceptRejectTrait,
    OverlayTrait, BeforeAfterTrait, DisposableResource {
    /**
     * Set true once accept or reject starts, and reset to false by each onInitialState; it is
     * exposed as the accept-visible flow.
     */
    private val isLoading = MutableStateFlow(false)
    /**
     * Scale held by the view model itself. It seeds the slider, is updated on every slider move
     * and is reset in onCleared, while the rendered scale lives in the layer's processor.
     */
    private var adjustModel = AutoAdjustModel()

    private val acceptEnabled = MutableStateFlow(true)

    override fun getAcceptVisible(): Flow<Boolean> = isLoading

    override fun isDragging(): StateFlow<Boolean> = acceptEnabled

    private val beforeAfterStateFlow =
        MutableStateFlow(BeforeAfterState(enabled = true, bottomPadding = null))
    private val beforeAfterFlow: Flow<BeforeAfterState> get() = beforeAfterStateFlow


    override fun getActionBar(): Flow<ActionBar> = actionBar
    /**
     * A fixed StateFlow: its flags never change after construction, and only its accept and reject
     * callbacks act.
     */
    private val actionBar: Flow<ActionBar> = MutableStateFlow(
        ActionBar(
            acceptRejectVisible = true,
            acceptEnabled = true,
            rejectEnabled = true,
            titleRes = R.string.magic_fix_title,
            onReject = ::reject,
            onAccept = {
                scope.launch {
                    // Runs before the snapshot below empties the processor list, because
                    // reportAnalytics reads the AutoAdjustModel from the layer; run later, the
                    // reported attribute would be null.
                    reportAnalytics(canceled = false)
                    createInternalRenderedSnapshot(this@AutoAdjustFeatureViewModel)
                    isLoading.value = true
                    // Runs after the layer has been overwritten with the baked texture, so the
                    // merge carries the rendered pixels rather than the live processor.
                    projectState.squashBranchAndMergeToParent()
                }
            }
        )
    )


    override fun getStateFlow(): Flow<BeforeAfterState> = beforeAfterFlow

    private val snapshotReason = SnapshotReason.AUTO_ADJUST

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        isLoading.value = false
        projectState.switchReason(snapshotReason)
        // Seeds the slider from the view model's own scale, not from the layer. For example, a
        // scale of 0.5 divided by 0.01 shows 50.
        sliderValueState.value = adjustModel.scale / SliderMultiplyFactor
        val selectedLayer = selectedLayer
        // Takes the last AutoAdjustModel on the layer and replaces it in place with a copy; when
        // there is none, a default model is appended, so setSliderValue's first() lookup finds
        // one.
        val existingModel = selectedLayer.processors.filterIsInstance<AutoAdjustModel>().lastOrNull()
        val lastModel = (existingModel ?: AutoAdjustModel()).copy()
        val newProcessors = if (existingModel != null) selectedLayer.processors.map { processor ->
            if (processor == existingModel) lastModel else processor
        } else selectedLayer.processors + lastModel

        val model = selectedLayer.copy(processors = newProcessors)
        projectState.overwriteSelectedLayer(model)
        // Passes the freshly overwritten layer read back from projectState, tagged with both the
        // adjust and autoAdjust processor tags.
        preProcessorUseCase.applyProcessors(
            this@AutoAdjustFeatureViewModel.selectedLayer,
            listOf(ADJUST_TAG, AUTO_ADJUST_TAG)
        )
        analytics.startFeature("magic_fix", 0, this.selectedLayer.uuid, source = "main_toolbar")
    }

    override fun onDragStart() {
    }

    /**
     * Bakes the processed look into pixels. Inside a keyed loading flag, it renders the selected
     * layer to a texture and swaps the layer to that texture with an empty processor list.
     */
    private suspend fun createInternalRenderedSnapshot(viewModel: AutoAdjustFeatureViewModel) {
        viewModel.loadingUseCase.setIsLoadingForKey("accept auto adjust", isLoading = true)
        val textureId = viewModel.renderer.renderLayerToTexture(viewModel.selectedLayer)
        val layer = viewModel.selectedLayer.copy(
            textureUuid = textureId,
            processors = emptyList()
        )
        viewModel.projectState.overwriteSelectedLayer(layer)
        viewModel.loadingUseCase.setIsLoadingForKey("accept auto adjust", isLoading = false)
    }


    /**
     * Resets the local scale so the next session starts from a default model, then unwinds project
     * state against the reason set in onInitialState.
     */
    override fun onCleared() {
        adjustModel = AutoAdjustModel()
        projectState.popUntilReason()
    }

    /**
     * On success, serialises the selected layer's first AutoAdjustModel with the analytics Gson as
     * the feature attribute. On cancel, or when there is no layer or model, the attribute is null.
     */
    fun reportAnalytics(canceled: Boolean) {
        val adjustModelAttribute = if (canceled) null else
            projectState.selectedLayer
                ?.processors?.filterIsInstance<AutoAdjustModel>()?.firstOrNull()
                ?.let { analytics.gson.toJson(it) }

        analytics.endFeature(
            "magic_fix",
            adjustModelAttribute,
            if (canceled) Analytics.Result.Cancel else Analytics.Result.Success,
            selectedLayer.uuid,
        )
    }

    /**
     * Flags loading first, then reports the cancel, then drops redo history.
     */
    override fun reject() {
        isLoading.value = true
        reportAnalytics(canceled = true)
        projectState.discardRedo()
    }

    /**
     * Renderer disposal is posted to the render engine rather than run on the calling thread.
     */
    override fun dispose() {
        renderEngine.post {
            renderer.dispose()
        }
    }

    override fun getSliderValue(): MutableStateFlow<Float> = sliderValueState
    /**
     * Built on first access; onInitialState overwrites the value regardless.
     */
    private val sliderValueState: MutableStateFlow<Float> by lazy {
        MutableStateFlow(adjustModel.scale / SliderMultiplyFactor)
    }
    override fun getValueConfigListener(): ((SliderValueConfig) -> Unit) = sliderConfigAction

    /**
     * Fixes the slider range at 0..100 in slider units and starts it at the current slider value.
     */
    private val sliderConfigAction: (SliderValueConfig) -> Unit = {
        it.valueRange = 0f..100f
        it.value = sliderValueState.value
    }

    /**
     * Maps slider units to model scale, for example 75 × 0.01 = 0.75. It stores the scale locally
     * and writes it into the layer's first AutoAdjustModel; first() throws if onInitialState has
     * not added one.
     */
    override fun setSliderValue(value: Float) {
        sliderValueState.value = value
        val autoAdjustScale = value * SliderMultiplyFactor
        adjustModel = adjustModel.copy(scale = autoAdjustScale)
        val selectedLayer = selectedLayer
        val existingModel = selectedLayer.processors.filterIsInstance<AutoAdjustModel>().first()
        val updatedModel = existingModel.copy(scale = autoAdjustScale)

        val newProcessors = selectedLayer.processors.map { processor ->
            if (processor == existingModel) updatedModel else processor
        }

        val model = selectedLayer.copy(processors = newProcessors)
        projectState.overwriteSelectedLayer(model)
    }

    override fun onDragEnd() {
    }


    override fun getOnComparisonChanged(): ((Boolean) -> Unit)? = null
    override fun dialogMessages(): Channel<DialogMessage>? = null

    /**
     * Read fresh from projectState on every access, so it reflects each overwrite; it throws when
     * no layer is selected.
     */
    val selectedLayer: Layer
        get() = projectState.selectedLayer
            ?: error("Can't autoAdjust with no selected layer")


    /**
     * The overlay plays the bundled Lottie once over a black tint at 40% alpha.
     */
    private val overlayAttributes = MutableStateFlow(
        OverlayTrait.LottieAttributes(
            lottieCompositionSpec = LottieCompositionSpec.RawRes(R.raw.bg_jpeg_moving),
            lottieIterationCount = 1,
            overlayColor = Color.Black.copy(alpha = 0.4f),
        ),
    )

    override fun observeLottieAttributes(): Flow<OverlayTrait.LottieAttributes> =
        overlayAttributes

    companion object {
        // The slider shows 0..100 while the model scale is 0..1
        private const val SliderMultiplyFactor = 0.01f
        /**
         * Both tags are passed together to applyProcessors in onInitialState.
         */
        private const val ADJUST_TAG = "adjust"
        private const val AUTO_ADJUST_TAG = "autoAdjust"
    }
}
