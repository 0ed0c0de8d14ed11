/*
 * Runs the dimension-choosing step of the uncrop feature. Creating the use case starts the
 * analytics flows, selects the original aspect ratio, attaches the layer interaction binder to the
 * project state facade, enables the shared UncropState and switches snapshots to the UNCROP
 * reason. The done button logs a press and hands the results item to the host through
 * onSelectTool. Reject ends the feature, unwinds the project state, and calls resetUncrop to undo
 * the setup, which turns exitFlow true.
 */
package com.dravelin.featureUncrop

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.FeatureStartedEvent
import com.dravelin.analytics.delta_events.FeatureSubFeatureStartedEvent
import com.dravelin.featureUncrop.analytics.UncropAnalytics
import com.dravelin.featureUncrop.toolbar.UncropToolItemType
import com.dravelin.featureUncrop.toolbar.UncropToolbarFactory
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class UncropToolbarUseCase @Inject constructor(
    val projectState: ProjectState,
    aspectRatioUseCase: UncropAspectRatioUseCase,
    val layerInteractionUseCase: UncropLayerInteractionUseCase,
    val state: UncropState,
    val analytics: UncropAnalytics,
    featureNavigationState: FeatureNavigationState
) : ToolbarItemUseCase(), AcceptRejectTrait {

    /**
     * Reset is wired to reject, so it takes the same cancel path. Done logs a press before it asks
     * the host to open the results tool.
     */
    private val actionBar = MutableStateFlow(
        ActionBar(
            hasSubmitButton = true,
            hasTopBar = true,
            areGesturesEnabled = true,
            // Raw resource ids
            backgroundColor = 2131231176,
            title = 2131886149,
            onReset = ::reject,
            onDone = {
                analytics.analytics.track(
                    ButtonPressedEvent(
                        "next",
                        "top",
                        "ai_uncrop_results",
                        analytics.flowId?.id?.toString() ?: "",
                        "feature usage",
                        null,
                        "ai_uncrop_choose_dimensions",
                        8
                    )
                )
                onSelectTool(
                    AnonToolbarItem(UncropToolItemType.UncropResultsItem, null),
                    true
                )
            }
        )
    )

    private val isReset: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The host must assign this before done is pressed, because reading a lateinit property
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var onSelectTool: (ToolbarItem, Boolean) -> Unit

    init {
        val source = featureNavigationState.source.name
        // The main flow id is stored first because the sub-feature event below reads
        // analytics.flowId.
        val flowId = analytics.newFlowId()
        analytics.flowId = flowId
        analytics.analytics.track(
            FeatureStartedEvent("image", "ai_uncrop", flowId.id?.toString() ?: "", null, null, source, 0)
        )

        analytics.subFeatureFlowId = analytics.newFlowId()
        analytics.analytics.track(
            FeatureSubFeatureStartedEvent(
                null,
                analytics.flowId?.id?.toString() ?: "",
                null,
                false,
                "ai_uncrop",
                null,
                "choose_dimensions",
                "",
                analytics.subFeatureFlowId?.id?.toString() ?: "",
                0
            )
        )

        aspectRatioUseCase.selectAspectRatio(UncropToolbarFactory.AspectRatio.Original)
        // This binding is undone by clearBinder in resetUncrop, so the two calls must stay paired.
        layerInteractionUseCase.projectStateFacade.binder = layerInteractionUseCase.projectStateBinder
        state.enabled = true

        // Later snapshots are tagged UNCROP, and reject unwinds them through popUntilReason.
        projectState.switchReason(SnapshotReason.UNCROP)
    }

    /**
     * Clears the binder and the enabled flag set in init, restores the transform, frame and scale
     * of 1 to their defaults, releases the snapshot, and then signals exit.
     */
    fun resetUncrop() {
        layerInteractionUseCase.projectStateFacade.clearBinder()
        state.enabled = false
        state.transform = UncropState.DEFAULT_TRANSFORM
        state.scale = 1.0f
        state.frame = UncropState.DEFAULT_FRAME
        projectState.releaseSnapshot()
        // StateFlow drops equal values, so once this is true, a second reset emits nothing new on
        // exitFlow.
        isReset.value = true
    }

    override fun actionBarFlow(): Flow<ActionBar> = actionBar

    override fun exitFlow(): Flow<Boolean> = isReset

    /**
     * The project state is popped back before resetUncrop releases the snapshot and clears the
     * binder.
     */
    override fun reject() {
        analytics.analytics.track(
            ButtonPressedEvent(
                "x",
                "top",
                "ai_uncrop_choose_dimensions",
                analytics.flowId?.id?.toString() ?: "",
                "feature usage",
                null,
                "ai_tools",
                8
            )
        )
        analytics.endFeature(false)
        projectState.popUntilReason()
        resetUncrop()
    }

    /**
     * Nothing is read from the toolbar args, because all setup happens in init.
     */
    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {}

    override fun onCleared() {}
}
