/*
 * View model for the uncrop "choose dimensions" step. On creation it opens the analytics flow and
 * sub-feature ids and sends the start events. It applies the Original ratio, binds the interaction
 * binder to the project facade, enables uncrop state and switches the snapshot reason. Accept
 * tracks a press and hands control to the results tool through onSelectTool. Reject tracks,
 * reports the feature ended, discards redo history and resets state. The finished flow backs
 * accept visibility and becomes true only in resetUncrop.
 */
package com.dravelin.featureUncrop

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.FeatureFlowStartedEvent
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
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class UncropFeatureViewModel @Inject constructor(
    private val projectState: ProjectState,
    aspectRatioUseCase: UncropAspectRatioUseCase,
    private val interactionUseCase: UncropLayerInteractionUseCase,
    private val state: UncropState,
    private val analytics: UncropAnalytics,
    featureNavigationState: FeatureNavigationState
) : FeatureViewModel(), AcceptRejectTrait {

    /**
     * Must be assigned before the accept button is pressed, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSelectTool: (ToolbarItem, applyImmediately: Boolean) -> Unit

    /**
     * Starts false and is set true only by resetUncrop.
     */
    private val finished = MutableStateFlow(false)

    /**
     * The shown code never emits a new ActionBar, so these flags stay as set here.
     */
    private val actionBar = MutableStateFlow(
        ActionBar(
            acceptRejectVisible = true,
            acceptEnabled = true,
            rejectEnabled = true,
            acceptDrawable = R.drawable.ic_apply,
            titleRes = R.string.aspect_ratio_title,
            onReject = { reject() },
            onAccept = {
                analytics.analytics.track(
                    ButtonPressedEvent(
                        "next",
                        "top",
                        "ai_uncrop_results",
                        analytics.flowId?.uuid?.toString().orEmpty(),
                        "feature usage",
                        null,
                        "ai_uncrop_choose_dimensions"
                    )
                )
                onSelectTool(AnonToolbarItem(UncropToolItemType.UncropResultsItem, null), true)
            }
        )
    )

    override fun getActionBar(): Flow<ActionBar> = actionBar
    override fun getAcceptVisible(): Flow<Boolean> = finished

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {}

    override fun onCleared() {}

    init {
        // The navigation origin's analytics name is the source for both started events.
        val source = featureNavigationState.navigationOrigin.analyticsName

        // Created first, because its uuid is the feature usage id in every later event here and in
        // applyAspectRatio.
        val flowId = analytics.createFlowId()
        analytics.flowId = flowId
        analytics.analytics.track(
            FeatureStartedEvent(
                "image",
                "ai_uncrop",
                flowId.uuid?.toString().orEmpty(),
                null,
                null,
                source,
                0
            )
        )
        analytics.analytics.track(
            FeatureFlowStartedEvent(
                "image",
                "ai_uncrop",
                analytics.flowId?.uuid?.toString().orEmpty(),
                source
            )
        )

        // The sub-feature id must exist before applyAspectRatio runs. Its elapsed seconds become
        // that call's ended-event duration, and its uuid becomes subFeatureUsageId.
        analytics.parentFlowId = analytics.createFlowId()
        analytics.analytics.track(
            FeatureSubFeatureStartedEvent(
                null,
                analytics.flowId?.uuid?.toString().orEmpty(),
                null,
                false,
                "ai_uncrop",
                null,
                "choose_dimensions",
                "",
                analytics.parentFlowId?.uuid?.toString().orEmpty(),
                0
            )
        )

        // Throws if no layer is selected, which aborts construction, so the binding and enabling
        // below do not run.
        aspectRatioUseCase.applyAspectRatio(UncropToolbarFactory.AspectRatio.Original)

        // Connects the facade to the binder that creates the uncrop layer and maps layer edits
        // back into UncropState; resetUncrop undoes this with resetBinder.
        interactionUseCase.projectStateFacade.bind(interactionUseCase.binder)
        state.enabled = true
        // Marks following snapshots as uncrop ones.
        projectState.switchReason(SnapshotReason.UNCROP)
    }

    /**
     * Steps run in order: track the "x" press, report the feature ended without change, drop redo
     * history, then restore the default uncrop state.
     */
    override fun reject() {
        analytics.analytics.track(
            ButtonPressedEvent(
                "x",
                "top",
                "ai_uncrop_choose_dimensions",
                analytics.flowId?.uuid?.toString().orEmpty(),
                "feature usage",
                null,
                "ai_tools"
            )
        )
        analytics.reportFeatureEnded(false)
        projectState.discardRedo()
        resetUncrop()
    }

    /**
     * Unbinds first, then restores the unit quad, zoom 1 and origin center, and refreshes so the
     * view drops the uncrop framing. Setting finished last makes accept visibility emit true.
     */
    fun resetUncrop() {
        interactionUseCase.projectStateFacade.resetBinder()
        state.enabled = false
        state.cropQuad = UncropState.unitQuad
        state.zoom = 1f
        state.center = UncropState.origin
        projectState.requestRefresh()
        finished.value = true
    }
}
