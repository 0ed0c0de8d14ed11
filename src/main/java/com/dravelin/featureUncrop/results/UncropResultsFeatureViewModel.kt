/*
 * Runs the results screen of the uncrop feature. Entering the screen sends a started analytics
 * event and requests a first batch of three results. A collector watches the shared results list,
 * selects the first success when nothing is selected yet, and pushes a toolbar item for that
 * result, or for the list if there is none. Picking an item changes state.result, which the action
 * bar is rebuilt from. Accepting writes the result into the selected layer and squashes the
 * branch. Both accept and reject set busyFlow, which ends the collector. Fetch errors and
 * report-content requests reach the UI through dialogChannel.
 */
package com.dravelin.featureUncrop.results

import android.graphics.Bitmap
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.FeatureSubFeatureEndedWithChangeEvent
import com.dravelin.analytics.delta_events.FeatureSubFeatureStartedEvent
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.featureUncrop.R
import com.dravelin.featureUncrop.UncropFeatureViewModel
import com.dravelin.featureUncrop.UncropGetInputUseCase
import com.dravelin.featureUncrop.UncropParametersUseCase
import com.dravelin.featureUncrop.UncropParams
import com.dravelin.featureUncrop.UncropState
import com.dravelin.featureUncrop.analytics.UncropAnalytics
import com.dravelin.featureUncrop.toolbar.UncropToolItemType
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libMaths.fitWithin
import com.dravelin.libMaths.normalizeTo
import com.dravelin.libMaths.scaleToSizeOf
import com.dravelin.libState.BasisChanger
import com.dravelin.libState.LayerSource
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ResizingMode
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUtil.extensions.toSizeF
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterState
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterTrait
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.ParentTrait
import com.dravelin.photoleap.featureToolbar.action.RegularDialog
import com.dravelin.photoleap.featureToolbar.action.ReportContentDialog
import com.dravelin.photoleap.featureToolbar.action.ReportContentTrait
import com.dravelin.photoleap.featureToolbar.action.ToolItemActionTrait
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

/**
 * Most trait methods just return this model's own flows and callbacks. onSelectTool must be
 * assigned before onInitialState runs, because the results collector calls it.
 */
class UncropResultsFeatureViewModel @Inject constructor(
    private val projectState: ProjectState,
    paramsUseCase: UncropParametersUseCase,
    private val apiUseCase: UncropFetchUseCase,
    private val inputUseCase: UncropGetInputUseCase,
    private val acceptUseCase: UncropAcceptUseCase,
    private val state: UncropState,
    private val resultsState: UncropResultsState,
    private val billing: PhotoleapBilling,
    private val toolbarLaunchBus: ToolbarLaunchBus,
    private val coroutineScope: CoroutineScope,
    private val analytics: UncropAnalytics,
    private val rateLimitUseCase: UncropRateLimitUseCase,
    private val reportContentUseCase: ReportContentUseCase,
) : FeatureViewModel(),
    AcceptRejectTrait,
    ToolItemActionTrait,
    OverlayTrait,
    ParentTrait<UncropFeatureViewModel>,
    BeforeAfterTrait,
    ReportContentTrait {
    /**
     * Loaded on the first fetchResults call and reused afterwards, so every later batch is
     * requested from the same input bitmap.
     */
    private var inputBitmap: Bitmap? = null
    /**
     * Returned by getParentValue. On accept, resetUncrop is called on it when it is not null.
     */
    var uncropFeatureViewModel: UncropFeatureViewModel? = null
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onSelectTool: (ToolbarItem, Boolean) -> Unit
    /**
     * Emits one fixed state only. isBeforeAfterEnabled returns false.
     */
    private val beforeAfterFlow = flowOf(BeforeAfterState(true, null))
    /**
     * While the comparison is touched, state.isProcessing mirrors the touch and a refresh is
     * requested so the preview redraws.
     */
    private val beforeAfterTouchListener = { isTouching: Boolean ->
        state.isProcessing = isTouching
        projectState.requestRefresh()
    }
    /**
     * Only ever set to true here, once any batch returns a success. It drives whether report
     * content is visible.
     */
    private val hasSuccessFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val reportContentAction: () -> Unit = {
        scope.launch {
            // The channel is rendezvous, so this send suspends until the UI receives the dialog;
            // only then is the report dialog shown.
            dialogChannel.send(ReportContentDialog)
            reportContentUseCase.showReportDialog(
                analytics.flowId.toString(), "ai_uncrop"
            )
        }
    }
    /**
     * The action bar captures state.result when it is built, so it is reassigned each time the
     * selected result changes.
     */
    private val actionBarFlow = MutableStateFlow(createActionBar())
    override fun getActionBar(): Flow<ActionBar> = actionBarFlow
    /**
     * Set true by accept and by reject. It is exposed as accept visibility and also stops the
     * results collector through takeWhile.
     */
    private val busyFlow = MutableStateFlow(false)

    /**
     * The uncrop request parameters: the size of the crop quad and the corners of the
     * current layer quad, expressed relative to the crop quad.
     */
    private val params = run {
        // The crop quad is fitted into the preview quad so that it shares the default layer quad's
        // coordinate space.
        val cropQuad = paramsUseCase.state.cropQuad
        val normalizedCropQuad = cropQuad.fitWithin(paramsUseCase.projectState.previewQuad)
        val layerProvider = paramsUseCase.layerProvider
        val defaultLayoutInstructions =
            layerProvider.createUncropLayer().properties.layoutInstructions
        val canonicalLayerQuad = defaultLayoutInstructions.toQuad(paramsUseCase.projectState.viewportSize)
        // The layer quad is shifted so the fitted crop's top-left becomes the origin, scaled to
        // the fitted crop's size, then normalized to cropQuad. Its corners thus end up relative to
        // the crop.
        val layerQuad = canonicalLayerQuad
            .translateBy(normalizedCropQuad.topLeft.scale(-1f))
            .scaleToSizeOf(normalizedCropQuad)
            .normalizeTo(cropQuad)
        // Each value is rounded to the nearest int, with halves going up, so 12.5 becomes 13 and
        // -12.5 becomes -12.
        UncropParams(
            cropQuad.width.roundToInt(),
            cropQuad.height.roundToInt(),
            layerQuad.topLeft.x.roundToInt(),
            layerQuad.topLeft.y.roundToInt(),
            layerQuad.topRight.x.roundToInt(),
            layerQuad.topRight.y.roundToInt(),
            layerQuad.bottomLeft.x.roundToInt(),
            layerQuad.bottomLeft.y.roundToInt(),
            layerQuad.bottomRight.x.roundToInt(),
            layerQuad.bottomRight.y.roundToInt(),
        )
    }
    /**
     * No capacity is given, so this is a rendezvous channel. Every send here runs in a launched
     * coroutine so the caller never blocks.
     */
    private val dialogChannel = Channel<DialogMessage>()

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        analytics.apply {
            // The parent flow is created before the event is built, since subFeatureUsageId is
            // read from it.
            parentFlowId = createFlow()
            analytics.sendDeltaEvent(
                FeatureSubFeatureStartedEvent(
                    assetType = null,
                    featureUsageId = flowId?.id?.toString() ?: "",
                    initialSliderValue = null,
                    isVipFeature = false,
                    rootFeatureName = "ai_uncrop",
                    selectedSegmentation = null,
                    subFeatureName = "results_screen",
                    subFeaturePath = "ai_uncrop/results_screen",
                    subFeatureUsageId = parentFlowId?.id?.toString() ?: "",
                    toolbarItemIndex = 0,
                )
            )
        }
        scope.launch {
            // takeWhile checks busyFlow only when a new list arrives, so the first emission after
            // accept or reject ends the collection. collectLatest cancels a block still running
            // when a newer list comes in.
            resultsState.resultsFlow
                .takeWhile { !busyFlow.value }
                .collectLatest {
                    if (state.result == null) {
                        // When nothing is selected, the first Success in the current list is
                        // chosen. If there is none, the result stays null and the list item is
                        // pushed instead.
                        state.result =
                            resultsState.resultsFlow.value.firstOrNull { it is UncropResult.Success }
                        actionBarFlow.value = createActionBar()
                        projectState.requestRefresh()
                    }

                    onSelectTool(
                        AnonToolbarItem(
                            type = state.result?.let { UncropToolItemType.UncropResultItem(it) }
                                ?: UncropToolItemType.UncropResultsItem,
                            payload = null,
                        ),
                        false,
                    )
                }
        }

        scope.launch {
            // This runs in its own coroutine so the first batch does not wait on the collector,
            // which keeps running until busy.
            fetchResults()
        }
    }

    /**
     * When the view is cleared, clear the results state and the selected result
     */
    override fun onCleared() {
        // After clearing, the empty list is republished so observers of resultsFlow also see no
        // results.
        resultsState.cache.clear()
        resultsState.results.clear()
        resultsState.resultsFlow.value = resultsState.results.values.toList()
        state.result = null
        projectState.requestRefresh()
    }

    private fun createActionBar(): ActionBar {
        // Accept is enabled only while a Success is selected. onAccept still checks this itself
        // and throws for any other non-null result.
        return ActionBar(
            acceptRejectVisible = true,
            acceptEnabled = state.result is UncropResult.Success,
            rejectEnabled = true,
            titleRes = R.string.results,
            onReject = { reject() },
            onAccept = {
                if (state.result != null) {
                    val result = state.result as? UncropResult.Success
                        ?: error("Can't accept uncrop without a selected result")
                    // With a single layer, the canvas takes the result's size. With more layers
                    // the canvas is kept and the result is fitted into it.
                    if (projectState.currentLayers.size == 1) {
                        projectState.setCanvasSize(result.textureSize)
                    }
                    val layer = projectState.selectedLayer
                        ?: error("Can't accept uncrop without a selected layer")
                    // Fit the result size into the canvas
                    val layerSize = BasisChanger(
                        projectState.getCanvasSize(),
                        projectState.viewportSize,
                        ResizingMode.ASPECT_FIT
                    ).applyResizing(result.textureSize.toSizeF())
                    // Only modelSize changes; every other layout field of the layer is kept.
                    val layoutInstructions = layer.properties.layoutInstructions.copy(modelSize = layerSize)
                    // The layer takes the result's texture. The second layout is also replaced,
                    // so a reset returns to the fitted layout.
                    val acceptedLayer = layer.copy(
                        textureUuid = result.textureUuid,
                        properties = layer.properties.copy(
                            quad = layoutInstructions.toQuad(projectState.getCanvasSize()),
                            layoutInstructions = layoutInstructions,
                            layoutInstructions2 = layoutInstructions,
                            textureSize = result.textureSize,
                            source = LayerSource.AI,
                        ),
                    )
                    // The layer is overwritten before the squash so that the merged step includes
                    // it.
                    projectState.overwriteSelectedLayer(acceptedLayer)
                    // The uncrop branch, with its canvas and layer change, becomes one step.
                    projectState.squashBranchAndMergeToParent()

                    // This is launched on the injected scope rather than scope. It passes the
                    // texture uuid now held by the selected layer, which equals
                    // result.textureUuid.
                    coroutineScope.launch {
                        apiUseCase.releaseTexture(projectState.selectedLayer!!.textureUuid)
                    }
                    // Going busy ends the results collector before the parent resets the uncrop.
                    busyFlow.value = true
                    uncropFeatureViewModel?.resetUncrop()

                    analytics.apply {
                        analytics.sendDeltaEvent(
                            ButtonPressedEvent(
                buttonIdentifier = "next",
                buttonLocation = "top",
                destination = "ai_tools",
                flowId = flowId?.id?.toString() ?: "",
                flowName = "feature usage",
                screenName = "ai_uncrop_results_screen",
            )
                        )
                        // The feature-ended report is sent only on this accept path, after the
                        // button event.
                        reportFeatureEnded(accepted = true)
                    }
                }
            },
        )
    }

    /**
     * Logs the plus button and fetches another batch. fetchResults may open the subscription
     * screen instead.
     */
    fun requestMoreResults() {
        analytics.apply {
            analytics.sendDeltaEvent(
                ButtonPressedEvent(
                buttonIdentifier = "plus",
                buttonLocation = "bottom",
                destination = null,
                flowId = flowId?.id?.toString() ?: "",
                flowName = "feature usage",
                screenName = "ai_uncrop_results_screen",
            )
            )
        }
        scope.launch {
            fetchResults()
        }
    }

    /**
     * Logs the back button, calls releaseTexture with null, and goes busy, which stops result
     * collection.
     */
    override fun reject() {
        analytics.apply {
            analytics.sendDeltaEvent(
                ButtonPressedEvent(
                buttonIdentifier = "back",
                buttonLocation = "top",
                destination = "ai_uncrop_choose_dimensions",
                flowId = flowId?.id?.toString() ?: "",
                flowName = "feature usage",
                screenName = "ai_uncrop_results",
            )
            )
        }
        coroutineScope.launch {
            apiUseCase.releaseTexture(null)
        }
        busyFlow.value = true
    }

    override fun onItemClick(toolItem: ToolbarItem) {
        // Any item that is not a single result clears the selection, which disables accept in the
        // rebuilt action bar.
        state.result = (toolItem.type as? UncropToolItemType.UncropResultItem)?.data
        actionBarFlow.value = createActionBar()
        projectState.requestRefresh()
        // indexOf returns -1 when the result is null or missing from the list, so "-1" is reported
        // as the final value.
        val index = resultsState.resultsFlow.value.indexOf(state.result)
        analytics.apply {
            analytics.sendDeltaEvent(
                FeatureSubFeatureEndedWithChangeEvent(
                    assetType = null,
                    featureUsageId = flowId?.id?.toString() ?: "",
                    finalSliderValue = null,
                    finalValueOfSlider = null,
                    finalValue = index.toString(),
                    subFeatureName = "results_screen",
                    subFeatureUsageDuration = parentFlowId?.getElapsedSeconds() ?: 0.0,
                    subFeatureUsageId = parentFlowId?.id?.toString() ?: "",
                )
            )
        }
    }

    /**
     * This screen has no Lottie overlay.
     */
    override fun observeLottieAttributes(): Flow<OverlayTrait.LottieAttributes>? {
        return null
    }

    override fun getParentValue(): UncropFeatureViewModel? {
        return uncropFeatureViewModel
    }

    override fun dialogMessages(): Channel<DialogMessage> = dialogChannel
    override fun isBeforeAfterEnabled(): Boolean = false
    override fun onReportContent(): () -> Unit = reportContentAction
    override fun getAcceptVisible(): Flow<Boolean> = busyFlow
    override fun getReportContentVisible(): Flow<Boolean> = hasSuccessFlow

    override fun getOnComparisonChanged(): (Boolean) -> Unit = beforeAfterTouchListener
    override fun getStateFlow(): Flow<BeforeAfterState> = beforeAfterFlow

    /**
     * Requests new results from the use case, unless a non-paying user reached the results limit.
     * Errors are shown to the user in a dialog.
     */
    private suspend fun fetchResults() {
        // Loading entries count toward the limit along with successes, so requests still in flight
        // use up quota. Errors do not count.
        val resultCount =
            resultsState.resultsFlow.value.count { it is UncropResult.Success || it is UncropResult.Loading }
        val isPremiumOrFreemium = billing.isFreemiumOrPremium()
        if (!isPremiumOrFreemium) {
            // Only a positive flag value sets a limit; zero or less means no limit. With a limit
            // of 6, three successes plus three loading entries give 6, so the subscription screen
            // opens and no request is made.
            val resultsLimit = rateLimitUseCase.featureFlags
                .getValue(FeatureFlags.FeatureFlagEntry.UncropResultsLimit)
                .takeIf { it.toLong() > 0L }
            if (resultsLimit != null && resultCount >= resultsLimit.toLong()) {
                toolbarLaunchBus.send(
                    ToolbarLaunchEvent.LaunchOpenSubscription("ai_uncrop.plus")
                )
                return
            }
        }
        if (inputBitmap == null) {
            inputBitmap = inputUseCase.getInputBitmap()
        }
        // Each call asks for three results and gets one response per request.
        val results = apiUseCase.makeRequests(
            inputBitmap!!,
            params,
            3
        )
        val errorResults = results.filterIsInstance<NetworkResponse.Error>()
        if (errorResults.isNotEmpty()) {
            // With 3 responses and only 1 error, the dialog still appears, but OK does not reject.
            // Only when all 3 fail does OK call reject.
            val allErrors = errorResults.size == results.size
            // Launched because the rendezvous send would otherwise hold fetchResults until the UI
            // takes the dialog.
            scope.launch {
                // Only the first error picks the dialog: NoConnection gets the offline message,
                // and every other error gets the generic fetch-failed message.
                val dialog = when (errorResults.first().error) {
                    AiNetworkError.NoConnection -> RegularDialog(
                        titleRes = R.string.no_internet_connection_title,
                        messageRes = R.string.no_internet_connection_message,
                        positiveButtonTextRes = R.string.ok,
                        onPositiveClick = {
                            if (allErrors) reject()
                        },
                    )

                    else -> RegularDialog(
                        titleRes = R.string.error_uncrop_fetch_failed_title,
                        messageRes = R.string.error_uncrop_fetch_failed_message,
                        positiveButtonTextRes = R.string.ok,
                        onPositiveClick = {
                            if (allErrors) reject()
                        },
                    )
                }
                dialogChannel.send(dialog)
            }
        }
        // Any single success marks that report content can be shown, even if other requests in the
        // same batch failed.
        if (results.any { it is NetworkResponse.Success }) {
            hasSuccessFlow.value = true
        }
    }
}
