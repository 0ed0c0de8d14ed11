package com.dravelin.featureUncrop.results

import android.graphics.Bitmap
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.FeatureSubFeatureEndedWithChangeEvent
import com.dravelin.analytics.delta_events.FeatureSubFeatureStartedEvent
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.featureUncrop.R
import com.dravelin.featureUncrop.UncropGetInputUseCase
import com.dravelin.featureUncrop.UncropParametersUseCase
import com.dravelin.featureUncrop.UncropParams
import com.dravelin.featureUncrop.UncropState
import com.dravelin.featureUncrop.UncropToolbarUseCase
import com.dravelin.featureUncrop.analytics.UncropAnalytics
import com.dravelin.featureUncrop.toolbar.UncropToolItemType
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libMaths.normalizedTo
import com.dravelin.libMaths.scaledTo
import com.dravelin.libMaths.transformedBy
import com.dravelin.libState.BasisChanger
import com.dravelin.libState.LayerSource
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ResizingMode
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUtil.extensions.toSizeF
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterState
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterTrait
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.ParentTrait
import com.dravelin.photoleap.featureToolbar.action.RegularDialog
import com.dravelin.photoleap.featureToolbar.action.ReportContentTrait
import com.dravelin.photoleap.featureToolbar.action.ToolItemActionTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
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
 * Drives the uncrop results screen. onInitialState starts a collector that picks a result and
 * selects the matching tool item, and it also starts the first batch of requests. onPlusClicked
 * asks for more results, subject to a results limit for non-premium users. The confirm button
 * replaces the selected layer with the chosen bitmap, and reject clears all results. Both the
 * confirm path and reject set acceptedState to true, and that stops the collector.
 */
class UncropResultsToolbarUseCase @Inject constructor(
    private val projectState: ProjectState,
    parametersUseCase: UncropParametersUseCase,
    private val fetchUseCase: UncropFetchUseCase,
    private val getInputUseCase: UncropGetInputUseCase,
    private val acceptUseCase: UncropAcceptUseCase,
    private val state: UncropState,
    private val resultsState: UncropResultsState,
    private val billing: PhotoleapBilling,
    private val toolbarLaunchBus: ToolbarLaunchBus,
    private val coroutineScope: CoroutineScope,
    private val analytics: UncropAnalytics,
    private val rateLimitUseCase: UncropRateLimitUseCase,
    private val reportContentUseCase: ReportContentUseCase,
) : ToolbarItemUseCase(), AcceptRejectTrait, ToolItemActionTrait, OverlayTrait, ParentTrait,
    BeforeAfterTrait, ReportContentTrait {
    /**
     * Must be assigned before onInitialState runs, because the results collector calls it on every
     * emission and an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var onSelectTool: (ToolbarItem, Boolean) -> Unit
    /**
     * Holding the before/after control sets showBefore, and notifyChanged makes the project redraw
     * with that flag.
     */
    override val onBeforeAfterTouch: (Boolean) -> Unit = { value ->
        state.showBefore = value
        projectState.notifyChanged()
    }
    /**
     * Starts false and becomes true in makeRequests once any response succeeds. Nothing here sets
     * it back to false.
     */
    override val plusVisibleFlow = MutableStateFlow(false)
    /**
     * Filled on the first makeRequests call and reused for every later plus request, so the input
     * is fetched only once per instance.
     */
    lateinit var inputBitmap: Bitmap
    /**
     * Read by parentToolbar and reset after accepting. Because the calls are null-safe, when it is
     * null the accept step simply skips the reset.
     */
    var uncropToolbar: UncropToolbarUseCase? = null

    override val beforeAfterState: Flow<BeforeAfterState> =
        flowOf(BeforeAfterState(allowInteractInImage = true, flip = null))

    /**
     * The report target is the string form of the flow id, tagged with the uncrop button source.
     */
    override val onReportContent: () -> Unit = {
        reportContentUseCase.reportContent(
            targetId = analytics.flowId.toString(),
            buttonSource = "ai_uncrop"
        )
    }

    /**
     * Computed once at construction, so later changes to the bounds or the layer do not reach
     * requests made by this instance. The layer quad is moved so the on-screen bounds' top-left
     * becomes the origin, made relative to the on-screen bounds, and then scaled to the bounds'
     * own size. For example, a corner a quarter of the way across on screen, with bounds 2000
     * wide, ends at x = 500.
     */
    val uncropParams = run {
        // Size of the uncrop bounds and the layer's corners relative to them, in whole pixels
        val bounds = parametersUseCase.state.bounds
        // The bounds rectangle is mapped into view coordinates, matching the viewport coordinates
        // of the layer quad.
        val boundsMatrix = bounds.transformedBy(parametersUseCase.projectState.canvasTransform())
        val boundsScaledQuad = parametersUseCase.layerProvider.layer().properties.canvasInstructions
            .toQuad(parametersUseCase.projectState.viewportSize)
            .translate(boundsMatrix.topLeft.scale(-1f))
            .normalizedTo(boundsMatrix)
            .scaledTo(bounds)
        // roundToInt rounds ties up, so a width of 999.5 becomes 1000. The corners run a to d as
        // top-left, top-right, bottom-right, bottom-left.
        UncropParams(
            width = bounds.width().roundToInt(),
            height = bounds.height().roundToInt(),
            xa = boundsScaledQuad.topLeft.x.roundToInt(),
            ya = boundsScaledQuad.topLeft.y.roundToInt(),
            xb = boundsScaledQuad.topRight.x.roundToInt(),
            yb = boundsScaledQuad.topRight.y.roundToInt(),
            xc = boundsScaledQuad.bottomRight.x.roundToInt(),
            yc = boundsScaledQuad.bottomRight.y.roundToInt(),
            xd = boundsScaledQuad.bottomLeft.x.roundToInt(),
            yd = boundsScaledQuad.bottomLeft.y.roundToInt(),
        )
    }

    /**
     * The initial bar has confirm disabled unless a Success is already selected. It is rebuilt
     * after every selection change, because enableAction is a snapshot taken when createActionBar
     * runs.
     */
    override val actionBarState = MutableStateFlow(createActionBar())
    /**
     * The same flag ends the collector on both accept and reject. takeWhile only checks it when
     * resultsFlow emits again.
     */
    override val acceptedState = MutableStateFlow(false)
    /**
     * A rendezvous channel: send suspends until a receiver takes the message, which is why
     * makeRequests sends from a separately launched coroutine.
     */
    override val dialogChannel: Channel<DialogMessage> = Channel()
    override val lottieAttributes: Flow<OverlayTrait.LottieAttributes>? = null
    override val parentToolbar: Any?
        get() = uncropToolbar

    /**
     * A fresh sub-flow id is made before the started event, so that event and the later ended
     * event in onToolSelected share it, and elapsedSeconds counts from here.
     */
    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        analytics.subFlowId = analytics.newFlowId()
        analytics.eventLogger.logEvent(
            FeatureSubFeatureStartedEvent(
                null,
                analytics.flowId?.id?.toString().orEmpty(),
                null,
                false,
                "ai_uncrop",
                null,
                "results_screen",
                "",
                analytics.subFlowId?.id?.toString().orEmpty(),
                0
            )
        )

        // On each results emission, the selected result's item is selected, or the list item when
        // nothing is selected. A user's own choice is never overwritten, because auto-selection
        // only fills an empty selection.
        scope.launch {
            resultsState.resultsFlow
                .takeWhile { !acceptedState.value }
                .collectLatest { _ ->
                    // Select the first successful result while none is selected
                    if (state.selectedResult == null) {
                        // Reads the flow's current value and ignores the emitted one. When nothing
                        // has succeeded yet the selection stays null and confirm stays disabled.
                        val result = resultsState.resultsFlow.value.firstOrNull { it is UncropResult.Success }
                        state.selectedResult = result
                        actionBarState.value = createActionBar()
                        projectState.notifyChanged()
                    }

                    onSelectTool(
                        AnonToolbarItem(
                            type = state.selectedResult?.let(UncropToolItemType::UncropResultItem)
                                ?: UncropToolItemType.UncropResultsItem,
                            order = null
                        ),
                        false
                    )
                }
        }
        // The first batch of requests runs alongside the collector, which picks up the results as
        // they arrive.
        scope.launch { makeRequests() }
    }

    /**
     * The now-empty results map is published so observers see no results. The selection is then
     * cleared and the project redrawn.
     */
    override fun onCleared() {
        resultsState.pendingRequests.clear()
        resultsState.results.clear()
        resultsState.resultsFlow.value = resultsState.results.values.toList()

        state.selectedResult = null
        projectState.notifyChanged()
    }

    /**
     * The left action rejects. The confirm action only accepts when the current selection is a
     * Success.
     */
    fun createActionBar(): ActionBar {
        return ActionBar(
            visible = true,
            enableAction = state.selectedResult is UncropResult.Success,
            showConfirmAction = true,
            titleText = R.string.uncrop_results_screen_title,
            onActionClickListener = { reject() },
            onConfirmClickListener = {
                if (state.selectedResult is UncropResult.Success) {
                    // A selected result that is not a Success, such as one still loading, is
                    // ignored, and nothing below runs.
                    val success = checkNotNull(acceptUseCase.state.selectedResult as? UncropResult.Success) {
                        "Can't accept uncrop without a selected result"
                    }

                    // The layer replacement between beginTransaction and commitTransaction is
                    // grouped into one transaction.
                    acceptUseCase.projectState.beginTransaction()

                    // The canvas is fitted to the result only when the edited layer is the only
                    // layer. With more layers the canvas is left as it is.
                    if (acceptUseCase.projectState.currentLayers.size == 1) {
                        acceptUseCase.projectState.fitCanvasTo(success.bitmap)
                    }

                    val layerProvider = acceptUseCase.layerProvider
                    val layer = checkNotNull(layerProvider.projectState.selectedLayer()) {
                        "Can't accept uncrop without a selected layer"
                    }

                    // Replace the layer with the result, fitting the result's size into the canvas
                    val scaleFactor = BasisChanger(
                        layerProvider.projectState.getCanvasSize(),
                        layerProvider.projectState.viewportSize,
                        ResizingMode.ASPECT_FIT,
                    ).convert(success.bitmap.toSizeF())

                    val instructions = layer.properties.canvasInstructions.copy(size = scaleFactor)
                    // The channels are rebuilt from the new instructions so the layer quad matches
                    // the new size.
                    val updatedChannels = instructions.toQuad(layerProvider.projectState.viewportSize)

                    // The replacement takes the result's id and bitmap and is marked as
                    // AI-sourced. Its original-resolution fit instructions are set to the same new
                    // instructions.
                    val replacedLayer = layer.copy(
                        id = success.id,
                        properties = layer.properties.copy(
                            channels = updatedChannels,
                            canvasInstructions = instructions,
                            layerOrigResFitInstructions = instructions,
                            bitmap = success.bitmap,
                            source = LayerSource.AI
                        )
                    )
                    acceptUseCase.projectState.overwriteSelectedLayer(replacedLayer)

                    acceptUseCase.projectState.commitTransaction()

                    // Runs in the injected coroutineScope rather than scope, after the commit. It
                    // reads the selected layer after the overwrite, and the !! throws if none is
                    // selected.
                    coroutineScope.launch {
                        fetchUseCase.clearResults(projectState.selectedLayer()!!.id)
                    }

                    // Setting the flag ends the collector. The parent uncrop toolbar is then reset
                    // and the flow is finished as successful.
                    acceptedState.value = true
                    uncropToolbar?.resetUncrop()
                    analytics.eventLogger.logEvent(
                        ButtonPressedEvent(
                            "next",
                            "top",
                            "ai_tools",
                            analytics.flowId?.id?.toString().orEmpty(),
                            "feature usage",
                            null,
                            "ai_uncrop_results_screen",
                            8
                        )
                    )
                    analytics.finishFlow(true)
                }
            },
        )
    }


    /**
     * The results limit is checked inside makeRequests, so a click may open the paywall instead of
     * fetching.
     */
    fun onPlusClicked() {
        analytics.eventLogger.logEvent(
            ButtonPressedEvent(
                "plus",
                "bottom",
                null,
                analytics.flowId?.id?.toString().orEmpty(),
                "feature usage",
                null,
                "ai_uncrop_results_screen",
                8
            )
        )

        scope.launch { makeRequests() }
    }

    /**
     * Passing null to clearResults clears results for no particular layer.
     */
    override fun reject() {
        analytics.eventLogger.logEvent(
            ButtonPressedEvent(
                "back",
                "top",
                "ai_uncrop_choose_dimensions",
                analytics.flowId?.id?.toString().orEmpty(),
                "feature usage",
                null,
                "ai_uncrop_results",
                8
            )
        )

        coroutineScope.launch { fetchUseCase.clearResults(null) }
        acceptedState.value = true
    }

    /**
     * Back navigation is not blocked.
     */
    override val isBackNavigationBlocked = false

    override fun onToolSelected(toolItem: ToolbarItem) {
        // Choosing the results list item, which is not a UncropResultItem, clears the selection
        // and disables confirm.
        val selectedResult = (toolItem.type as? UncropToolItemType.UncropResultItem)?.result
        state.selectedResult = selectedResult
        actionBarState.value = createActionBar()
        projectState.notifyChanged()

        // Log analytics
        val selectedIndex = resultsState.resultsFlow.value.indexOf(selectedResult)
        val eventLogger = analytics.eventLogger
        eventLogger.logEvent(
            FeatureSubFeatureEndedWithChangeEvent(
                analytics.flowId?.id?.toString().orEmpty(),
                selectedIndex.toString(),
                "results_screen",
                analytics.subFlowId?.elapsedSeconds() ?: 0.0,
                analytics.subFlowId?.id?.toString().orEmpty()
            )
        )
    }

    /**
     * For example, with a limit of 6, three Success and three Loading results count as 6, so the
     * paywall opens and nothing is fetched. Failed results are not counted. A limit of 0 or less
     * is dropped by takeIf, so there is no limit.
     */
    private suspend fun makeRequests() {
        // Users without a subscription are sent to the paywall once they reach the results limit
        val resultsCount = resultsState.resultsFlow.value.count {
            it is UncropResult.Success || it is UncropResult.Loading
        }

        if (!billing.isPremium()) {
            rateLimitUseCase.featureFlags
                .get(FeatureFlags.FeatureFlagEntry.UncropResultsLimit)
                .toLong()
                .takeIf { it > 0 }
                ?.let { maxResults ->
                    if (resultsCount >= maxResults) {
                        // tryEmit does not suspend. The return skips the fetch, and
                        // plusVisibleFlow is left unchanged.
                        toolbarLaunchBus.launchEvents.tryEmit(
                            ToolbarLaunchEvent.LaunchOpenSubscription(
                                placement = "ai_uncrop.plus"
                            )
                        )
                        return
                    }

                }
        }

        // Then make the request
        if (!::inputBitmap.isInitialized)
            inputBitmap = getInputUseCase.getInputBitmap()

        // Each call asks for three responses.
        val responses = fetchUseCase.fetchResults(
            inputBitmap = inputBitmap,
            uncropParams = uncropParams,
            responseCount = 3
        )

        val errors = responses.filterIsInstance<NetworkResponse.Error>()
        if (errors.isNotEmpty()) {
            // If all three responses fail, the dialog's confirm closes the flow through reject. If
            // one of three fails, only the dialog is shown. The dialog text is chosen from the
            // first error alone.
            val shouldClose = errors.size == responses.size
            // The send runs in its own coroutine because the rendezvous channel suspends until the
            // dialog is received.
            scope.launch {
                val dialogMessage = when (errors.first().error) {
                    AiNetworkError.NoConnection -> RegularDialog(
                        R.string.uncrop_nointernet_title,
                        R.string.uncrop_nointernet_message,
                        R.string.uncrop_nointernet_button_text,
                        onConfirm = {
                            // Close the flow only when every request failed
                            if (shouldClose) reject()
                        }
                    )
                    else -> RegularDialog(
                        R.string.uncrop_error_dialog_title,
                        R.string.uncrop_error_dialog_body,
                        R.string.uncrop_nointernet_button_text,
                        onConfirm = {
                            // Close the flow only when every request failed
                            if (shouldClose) reject()
                        }
                    )
                }

                dialogChannel.send(dialogMessage)
            }
        }

        // At least one request succeeded
        if (responses.any { it is NetworkResponse.Success }) {
            // The plus button is shown once any response in this batch succeeds. An all-error or
            // empty batch leaves it as it was.
            plusVisibleFlow.value = true
        }
    }
}
