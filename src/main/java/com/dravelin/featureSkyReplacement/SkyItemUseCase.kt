/*
 * Runs the sky-replacement toolbar item. When activated, it starts the shared sky session once and
 * makes sure the selected layer carries a SkyReplacementModel that matches the chosen sky item. A
 * slider edits that model's shift as a percentage: each move overwrites the selected layer, and
 * history is committed only when the drag ends. Reject always sets acceptedFlow, while accept sets
 * it only when acceptSky reports success; once set, further slider edits are ignored. Every path
 * assumes a selected layer exists, because getSelectedLayer throws otherwise.
 */
package com.dravelin.featureSkyReplacement

import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import androidx.annotation.DrawableRes
import com.dravelin.featureBrushes.LayerBrushUseCase
import com.dravelin.libSkyReplacement.SkyReplacementModel
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterState
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterTrait
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.action.SubButtonTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import com.dravelin.photoleap.featureToolbar.slider.SliderValueConfig
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SkyItemUseCase(
    private val skyReplacementUseCase: SkyReplacementUseCase,
    private val skyBrushUseCase: LayerBrushUseCase,
    private val projectState: ProjectState,
    private val skyReplacementState: SkyReplacementState,
    private val skyUiItem: SkyUiItem
) : ToolbarItemUseCase(), LayerTrait, AcceptRejectTrait, SliderTrait, SubButtonTrait,
    BeforeAfterTrait,
    UndoRedoTrait {

    override fun activated(initialState: ToolbarStateManager.ToolbarArgs) {
        // Start the sky replacement session only once
        if (!skyReplacementUseCase.sessionState.isStarted) {
            // The SupervisorJob means one failing child job does not cancel the other jobs in the
            // session scope.
            skyReplacementUseCase.scope =
                CoroutineScope(SupervisorJob() + skyReplacementUseCase.dispatcherProvider.background())
            skyReplacementUseCase.projectState.addObserver(skyReplacementUseCase.layerObserver)
            skyReplacementUseCase.skyProcessor.prepare()
            skyReplacementUseCase.sessionState.isStarted = true
            skyReplacementUseCase.analytics.logFeatureStarted(
                "sky", 0, skyReplacementUseCase.getSelectedLayer().id, "main_toolbar"
            )
        }

        val selectedLayer = skyReplacementUseCase.getSelectedLayer()
        // Only the first SkyReplacementModel is reused. If none exists, a new one is built with
        // fixed defaults and a random id. Either way, the UI item's image, dynamic flag and
        // intensity are written over it.
        val existingModel = selectedLayer.processorModels.filterIsInstance<SkyReplacementModel>().firstOrNull()
        val newModel = (existingModel ?: SkyReplacementModel(
            skyUiItem.skyImage, skyUiItem.isDynamic, 1f, 0f, 0f, 0f, skyUiItem.intensity,
            SkyReplacementModel.DEFAULT_TRANSFORM, UUID.randomUUID().toString(), false
        )).copy(skyImage = skyUiItem.skyImage, isDynamic = skyUiItem.isDynamic, intensity = skyUiItem.intensity)
        // An existing model is swapped in place, so list order is kept; otherwise the new model is
        // appended to the end of the list.
        skyReplacementUseCase.projectState.overwriteSelectedLayer(
            selectedLayer.copy(
                processorModels = existingModel?.let { model ->
                    selectedLayer.processorModels.map {
                        if (it == model) newModel else it
                    }
                } ?: (selectedLayer.processorModels + newModel)
            ), "update selected sky"
        )

        // Keeps the slider in step with the layer, for example after undo or redo. Null selections
        // are skipped, and collectLatest drops a pending update when a newer layer arrives.
        coroutineScope.launch {
            projectState.selectedLayerFlow()
                .filterNotNull()
                .collectLatest {
                    sliderValue.value = getShiftPercent()
                }
        }

        skyReplacementState.selectedMaskItemString = skyUiItem.name
    }

    override fun reject() {
        // While the processor is busy, the sky is not restored and history is not popped. The item
        // still closes, because acceptedFlow is set unconditionally.
        if (!skyReplacementUseCase.skyProcessor.isProcessing()) {
            skyReplacementUseCase.restoreSky(skyUiItem, true)
            skyReplacementUseCase.projectState.popUntilReason()
        }
        acceptedFlow.value = true
    }

    fun accept() {
        coroutineScope.launch {
            // A failed accept leaves acceptedFlow false, so the item stays open and the slider
            // keeps working.
            if (skyReplacementUseCase.acceptSky(skyUiItem)) {
                acceptedFlow.emit(true)
            }
        }
    }

    override fun onSliderDragStarted() = Unit

    override fun onSliderValueChanged(value: Float) {
        // After reject or a successful accept, slider events are ignored.
        if (acceptedFlow.value) return
        sliderValue.value = value
        // Converts the slider percent to the model shift: 50 becomes 0.5 and -100 becomes -1.
        val newSkyShift = sliderValue.value * 0.01f
        val selectedLayer = getSelectedLayer()
        // first() throws if the layer has no SkyReplacementModel; activated adds one before this
        // is reached.
        val layerModel = selectedLayer.processorModels.filterIsInstance<SkyReplacementModel>().first()
        val newModel = layerModel.copy(shift = newSkyShift)
        // Overwrites without committing, so a drag does not record a history step per move;
        // onSliderDragFinished commits once at the end.
        projectState.overwriteSelectedLayer(
            selectedLayer.copy(
                processorModels = selectedLayer.processorModels.map {
                    if (it == layerModel) newModel else it
                }
            ), "updateShift"
        )
    }

    override fun onSliderDragFinished() {
        projectState.commit("shift sky")
    }

    override val beforeAfterStates: Flow<BeforeAfterState> = flowOf(BeforeAfterState(true, null))

    override fun getActionBar(): Flow<ActionBar> = actionBarState

    /**
     * Lazy, so the starting value is read from the layer on first access; that read throws from
     * getSelectedLayer if no layer is selected.
     */
    private val sliderValue: MutableStateFlow<Float> by lazy {
        MutableStateFlow(getShiftPercent())
    }

    override fun getSliderValue(): MutableStateFlow<Float> = sliderValue

    /**
     * stepsCount equals the range length, which gives 200 steps across -100..100.
     */
    override fun getSliderConfigAction(): SliderValueConfig.() -> Unit = {
        displayRange = -100f..100f
        stepsCount = displayRange.endInclusive - displayRange.start
    }

    /**
     * Inverse of the slider mapping: a shift of 0.25 reads as 25, and a layer without a sky model
     * reads as 0.
     */
    private fun getShiftPercent() =
        (getSelectedLayer().processorModels.filterIsInstance<SkyReplacementModel>().firstOrNull()?.shift ?: 0f) / 0.01f

    /**
     * Starts false. It becomes true on any reject, or on an accept that succeeds.
     */
    private val acceptedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Cancel maps to reject and confirm maps to accept.
     */
    private val actionBarState: MutableStateFlow<ActionBar> = MutableStateFlow(
        ActionBar(
            true,
            true,
            true,
            bottomBarNavigationMessage = R.string.featureSkyReplacement_bottom_bar_get_back,
            onCancelClick = { reject() },
            onConfirmClick = { accept() }
        )
    )

    override fun getAcceptedFlow(): Flow<Boolean> = acceptedFlow

    fun getSelectedLayer(): Layer =
        projectState.selectedLayer() ?: error("Can't replace sky with no selected layer")

    @DrawableRes
    override val iconResId: Int = R.drawable.ic_feature_sky_replacement_48

    override fun getTitleResId(): Int = R.string.featureSkyReplacement_label_name

    override fun getSliderLabelFormatter(): ((Float) -> String?)? = null

    override fun getEnabledState(): StateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Rebuilds the undo/redo state each time movementState emits. After every undo or redo,
     * skyBrushUseCase is notified through onHistoryChanged.
     */
    override fun getUndoRedoState(): Flow<UndoRedoEnabled> = projectState.movementState.map {
        UndoRedoEnabled(
            visible = true,
            isUndoEnabled = it.canUndo,
            isRedoEnabled = it.canRedo,
            onUndoClick = {
                projectState.undo()
                skyBrushUseCase.onHistoryChanged()
            },
            onRedoClick = {
                projectState.redo()
                skyBrushUseCase.onHistoryChanged()
            }
        )
    }

    override fun getBrushButtonTag(): String = "sky_brush_button"
    /**
     * The sub-button opens the sky brush through skyBrushUseCase.
     */
    override fun getSubButtonOnClick(): () -> Unit = { skyBrushUseCase.openBrush() }
}
