/*
 * Drives the auto adjust toolbar tool: it puts an AutoAdjustModel into the selected layer's d
 * list, maps a 0 to 100 slider onto that model's a value, and ends with accept or reject.
 * onInitialState must run first, since the slider handler expects the model to be in the layer
 * already. Accepting reports analytics, replaces the layer with a copy built from renderer.g0 and
 * an emptied d list, then calls projectState.D(). Rejecting reports a cancel and calls
 * projectState.A(). Both paths set isAccepting to true, which getIsAccepting exposes.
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
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
import com.dravelin.photoleap.featureToolbar.slider.SliderValueConfig

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AutoAdjustUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val preProcessorUseCase: PreProcessorUseCase,
    private val loadingUseCase: LoadingUseCase,
    private val renderer: Renderer,
    private val renderEngine: PLRenderEngine,
    private val analytics: EditorAnalytics
) : ToolbarItemUseCase(), LayerTrait, SliderTrait, AcceptRejectTrait, OverlayTrait,
    BeforeAfterTrait, DisposableResource {

    private val beforeAfterState = MutableStateFlow(BeforeAfterState(true, null))
    /**
     * Holds the slider position in model units across sessions until onCleared resets it;
     * onInitialState seeds the slider from its a value.
     */
    private var autoAdjustModel = AutoAdjustModel()
    private val snapshotReason = SnapshotReason.AUTO_ADJUST
    private val lottieAttributes =
        MutableStateFlow(
            OverlayTrait.LottieAttributes(
                lottieResId = LottieCompositionSpec.RawRes(R.raw.floating_spark_lottie),
                speed = 1,
                lottieColor = Color.c.b(0.4f)
            )
        )
    private val actionBar = MutableStateFlow(
        ActionBar(
            isAcceptEnabled = true,
            isRejectEnabled = true,
            isCompareEnabled = true,
            acceptAlternativeRes = R.string.lets_try_it,
            onRejectCallback = ::reject,
            onAcceptCallback = {
                coroutineScope.launch {
                    // reportResult runs first, while the selected layer's d still holds the
                    // AutoAdjustModel, because the snapshot copy replaces d with an empty list and
                    // the analytics lookup would then find nothing.
                    reportResult(false)
                    createInternalRenderedSnapshot()
                    isAccepting.value = true
                    projectState.D()
                }
            }
        )
    )
    private val isAccepting = MutableStateFlow(false)
    /**
     * Built lazily on first access by dividing the model value by 0.01, so a model value of 0.5
     * shows as 50 on the slider.
     */
    private val sliderValue = lazy { MutableStateFlow(autoAdjustModel.a / MAGIC_NUMBER) }

    /**
     * The 0 to 100 range matches the scale factor, so the full slider spans model values 0 to 1.
     */
    private val sliderConfig: (SliderValueConfig) -> Unit = {
        it.e = 0.0f..100.0f
        it.a = sliderValue.value.value
    }

    private val isAcceptEnabled = MutableStateFlow(true)

    // Bakes the rendered result into the selected layer and clears its processors.
    private suspend fun createInternalRenderedSnapshot() {
        // The loading flag under AUTO_ADJUST_TASK_KEY is raised before the render and cleared only
        // after projectState.x receives the new layer.
        loadingUseCase.a(AUTO_ADJUST_TASK_KEY, true)
        val oldLayer = getSelectedLayer()
        val layer = renderer.g0(oldLayer)
        // Keeps every other property of the selected layer, swapping in the result of renderer.g0
        // as b and an empty list as d.
        val newLayer = getSelectedLayer().copy(b = layer, d = emptyList())
        projectState.x(newLayer)
        loadingUseCase.a(AUTO_ADJUST_TASK_KEY, false)
    }

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        isAccepting.value = false
        projectState.c(snapshotReason)
        sliderValue.value.value = autoAdjustModel.a / MAGIC_NUMBER
        val oldLayer = getSelectedLayer()
        // Reuses a copy of the first AutoAdjustModel already in d, swapping it in place by
        // equality; if none exists, a default model is appended to the end.
        val oldAdjustModel = oldLayer.d.filterIsInstance<AutoAdjustModel>().firstOrNull()
        val newAdjustModel = (oldAdjustModel ?: AutoAdjustModel()).copy()
        val processors = if (oldAdjustModel != null) {
            oldLayer.d.map { if (it == oldAdjustModel) newAdjustModel else it }
        } else {
            oldLayer.d + newAdjustModel
        }
        val newLayer = oldLayer.copy(d = processors)
        projectState.x(newLayer)
        // Preprocessing is launched without waiting, so onInitialState returns before it finishes.
        coroutineScope.launch {
            preProcessorUseCase.a(getSelectedLayer(), listOf("adjust", "autoAdjust"))
        }
        analytics.e("magic_fix", LOWEST_IMPRESSION_NUMBER, getSelectedLayer().a, "main_toolbar")
    }

    fun reportResult(cancelled: Boolean) {
        // On success, the last AutoAdjustModel in d is passed through analytics.f.j; a cancel, or
        // a layer with no such model, sends null.
        val oldValue = if (!cancelled) {
            projectState.m()?.d?.filterIsInstance<AutoAdjustModel>()?.lastOrNull()
                ?.let { analytics.f.j(it) }
        } else {
            null
        }

        analytics.d(
            "magic_fix",
            oldValue,
            if (cancelled) Analytics.Result.Cancel else Analytics.Result.Success,
            getSelectedLayer().a
        )
    }

    override fun reject() {
        isAccepting.value = true
        reportResult(true)
        projectState.A()
    }

    override fun onOverlayHidden() {}

    override val sliderCallback = null

    /**
     * Precondition: d must already hold an AutoAdjustModel, or last() throws
     * NoSuchElementException. The value is scaled down by 0.01, so a slider value of 30 stores 0.3
     * both in autoAdjustModel and in the layer's last model.
     */
    override fun onSliderValueChanged(value: Float) {
        this@AutoAdjustUseCase.sliderValue.value.value = value
        val newSliderValue = value * MAGIC_NUMBER
        autoAdjustModel = autoAdjustModel.copy(a = newSliderValue)
        val oldLayerState = getSelectedLayer()
        val oldAdjustModel = oldLayerState.d.filterIsInstance<AutoAdjustModel>().last()
        val newAdjustModel = oldAdjustModel.copy(a = newSliderValue)
        projectState.x(
            oldLayerState.copy(d = oldLayerState.d.map { if (it == oldAdjustModel) newAdjustModel else it })
        )
    }

    override fun onSliderReleased() {
    }

    override fun getLottieAttributes(): Flow<OverlayTrait.LottieAttributes> = lottieAttributes

    override fun getDialogMessages(): Channel<DialogMessage>? = null

    override fun getIsAccepting(): Flow<Boolean> = isAccepting

    override fun getSliderValue(): MutableStateFlow<Float> = sliderValue.value

    override fun getSliderConfig(): (SliderValueConfig) -> Unit = sliderConfig

    override fun getBeforeAfterState(): Flow<BeforeAfterState> = beforeAfterState

    override fun getActionBar(): Flow<ActionBar> = actionBar

    /**
     * Resetting to the default model makes the next onInitialState start the slider from the
     * default value rather than the last session's position.
     */
    override fun onCleared() {
        autoAdjustModel = AutoAdjustModel()
    }

    override fun isAcceptEnabled(): StateFlow<Boolean> = isAcceptEnabled

    /**
     * Throws IllegalStateException when projectState.m() returns null, so every caller needs a
     * selected layer.
     */
    fun getSelectedLayer(): Layer {
        return projectState.m() ?: throw IllegalStateException("Can't autoAdjust with no selected layer")
    }

    override fun dispose() {
        // renderer.dispose is handed to renderEngine.a as a block rather than called directly.
        renderEngine.a {
            renderer.dispose()
        }
    }

    private companion object {
        val AUTO_ADJUST_TASK_KEY = "accept auto adjust"
        const val LOWEST_IMPRESSION_NUMBER = 0
        /**
         * Converts between slider units and model units: the model value is the slider value times
         * this factor.
         */
        const val MAGIC_NUMBER = 0.01f
    }
}
