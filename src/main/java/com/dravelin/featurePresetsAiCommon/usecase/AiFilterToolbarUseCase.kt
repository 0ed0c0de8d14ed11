/*
 * Drives the AI filter tool in the photo editor toolbar. It turns preset, intensity, custom-prompt
 * and expand actions into background fetch jobs, and it gates each request behind subscription,
 * rate-limit and image-validation checks. When the tool opens, activated configures the shared
 * fetchers and fetch helper for the selected layer, applies any requested initial category, preset
 * or prompt, and starts collectors for selection, subscription, error and history changes. A
 * single loading counter shared by all request paths drives the sparkle overlay. Cancel restores
 * the original layer texture, and done and export only record analytics.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import android.content.Intent
import android.graphics.Rect

import androidx.activity.result.ActivityResult

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.export.store.PrepareForBeforeAfterExportUseCase
import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePresetsAiCommon.factory.AiPresetsGridGeneratorUseCase
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.featurePresetsAiCommon.ui.ImageValidatorUseCase
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libZoom.ZoomState
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.navigation.export.ExportScreenArgs
import com.dravelin.photoleap.featureToolbar.ToolbarBottomSheetMarginsUseCase
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.ActivityLauncherTrait
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterState
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterTrait
import com.dravelin.photoleap.featureToolbar.action.BottomDialog
import com.dravelin.photoleap.featureToolbar.action.BottomDialogTrait
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.ExpandTrait
import com.dravelin.photoleap.featureToolbar.action.IntensityLevelTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.RateLimitMessage
import com.dravelin.photoleap.featureToolbar.action.RegularDialog
import com.dravelin.photoleap.featureToolbar.action.ReportContentTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each overridden trait member is a flow, channel or callback that the toolbar UI reads or
 * invokes. The rest of the class keeps these values in step with fetch and selection state.
 */
class AiFilterToolbarUseCase @Inject constructor(
    private val bottomSheetMargins: ToolbarBottomSheetMarginsUseCase,
    private val dispatchers: InjectedDispatchers,
    private val presetsGridGenerator: AiPresetsGridGeneratorUseCase,
    private val requireSubscription: AiPresetsRequireSubscriptionUseCase,
    private val filterFetch: AiFilterFetchUseCase,
    private val expandFetch: AiFilterExpandFetchUseCase,
    private val fetchHelper: AiFilterFetchHelper,
    private val projectState: ProjectState,
    private val customPromptUseCase: CustomPromptUseCase,
    private val imageValidator: ImageValidatorUseCase,
    private val prepareBeforeAfterExport: PrepareForBeforeAfterExportUseCase,
    private val textureManager: TextureManager,
    private val renderEngine: PLRenderEngine,
    private val toolbarLaunchBus: ToolbarLaunchBus,
    private val zoomState: ZoomState,
    private val unboundedScope: CoroutineScope,
    private val analytics: PresetsAiAnalytics,
    private val dialogs: AiFilterDialogs,
    private val featureNavigationState: FeatureNavigationState,
    private val reportContentUseCase: ReportContentUseCase,
) : ToolbarItemUseCase(),
    BottomDialogTrait,
    ActivityLauncherTrait,
    ExpandTrait,
    IntensityLevelTrait,
    BeforeAfterTrait,
    OverlayTrait,
    UndoRedoTrait,
    AcceptRejectTrait,
    ReportContentTrait {

    /**
     * Holds the most recent fetch job. A new request cancels it, and the expand button ignores
     * clicks while it is still running.
     */
    var currentJob: Job? = null
    /**
     * Counts requests now in flight across both fetch and validation, and changes only through
     * setLoadingCount so the overlay stays in step with it.
     */
    private var loadingCount = 0

    /**
     * Consumed inside activated, so it has to be set before the tool is activated to have any
     * effect.
     */
    var initialCategoryId: String? = null
    var initialPresetId: String? = null
    var initialPrompt: String? = null

    /**
     * Goes false when a fetch starts. It becomes true again only after the latest fetch job
     * completes.
     */
    override val submitEnabled = MutableStateFlow(false)

    override val onReportContent: () -> Unit = {
        scope.launch { reportContentUseCase.report() }
    }

    override val dialogState = MutableStateFlow<BottomDialog?>(null)

    /**
     * Shares the custom-prompt use case's channel, so intents it queues are launched by this
     * toolbar item.
     */
    override val intentChannelValue: Channel<Intent> = customPromptUseCase.launchIntents

    /**
     * Handles the custom-prompt screen's result: the "result" extra carries the prompt and
     * "from_trending" marks a random item. With no prompt nothing happens; otherwise the prompt is
     * stored under the use case's key and a custom filter is built on the selected grid item.
     */
    override val onActivityResult: (ActivityResult) -> Unit = { result ->
        val prompt: String? = result.data?.getStringExtra("result")
        val isRandomItem = result.data?.getBooleanExtra("from_trending", false) == true
        prompt?.let {
            customPromptUseCase.prompts[customPromptUseCase.key] = it
            scope.launch {
                createCustomFilter(presetsGridGenerator.selectedItemId, it, isRandomItem)
            }
        }
    }

    override val loadingVisible = MutableStateFlow(false)

    override val expandVisible = MutableStateFlow(true)

    /**
     * isCompleted != false holds when there is no job yet (null) or the last one finished, so
     * clicks made during a fetch are dropped.
     */
    override val onExpandClick: () -> Unit = {
        if (currentJob?.isCompleted != false) {
            // Expand only applies to filter items; any other selection makes the cast yield null
            // and the click does nothing.
            val selectedItem =
                presetsGridGenerator.selectedItem.value as? AiPresetsGridGeneratorUseCase.SelectedItem.SelectedFilterItem
            if (selectedItem != null) {
                scope.launch { fetchResultWithLoadingUi(selectedItem.item, true, false) }
            }
        }
    }

    override val intensityFlow =
        MutableStateFlow(IntensityLevelTrait.IntensityLevelState.Default)

    /**
     * Stores the new level and then runs the current item through onItemSelected again. The
     * subscription, rate-limit and validation checks are therefore repeated before the refetch
     * picks up the new intensity.
     */
    override val onIntensityClick: (Int) -> Unit = { level: Int ->
        intensityFlow.value = intensityFlow.value.copy(level = level)
        presetsGridGenerator.selectedItemId?.let { itemId ->
            scope.launch { onItemSelected(itemId, false) }
        }
    }

    /**
     * A single-value flow whose bottom margin is read once, when this object is constructed.
     */
    override val beforeAfter: Flow<BeforeAfterState> =
        flowOf(
            BeforeAfterState(
                canPress = true,
                bottomMargin = bottomSheetMargins.bottomMargin().toInt()
            )
        )

    override val overlayFlow = MutableStateFlow<OverlayTrait.LottieAttributes?>(null)

    override val dialogChannel = Channel<DialogMessage>()

    /**
     * Enables undo and redo from the project's history position on each movement-state emission.
     */
    override val undoRedo: Flow<UndoRedoEnabled> =
        projectState.movementState.map {
            UndoRedoEnabled.of(
                it
            )
        }

    /**
     * Starts with every action enabled; modifyActionBar later turns redo off and replaces the
     * events.
     */
    override val actionBar = MutableStateFlow(
        ActionBar(
            canRedo = true,
            canUndo = true,
            canExport = true,
            null,
            null,
            R.string.actionBarDone,
            callback = {
                projectState.undo()
            },
            backClick = {
                projectState.redo()
            }
        )
    )

    init {
        // Logs the feature as opened as soon as the use case is constructed, which happens before
        // activated runs.
        analytics.onFeatureOpened(featureNavigationState.origin.source, "ai_filters")
    }

    override val loadingFlowValue = MutableStateFlow(false)

    /**
     * Built lazily so the bottom margin in its padding is read when the overlay is first shown
     * rather than at construction.
     */
    private val loadingAnimation by lazy {
        OverlayTrait.LottieAttributes(
            composition = LottieCompositionSpec.RawRes(R.raw.sparkles_loading_1),
            iterations = LottieConstants.IterateForever,
            padding = Rect(0, 0, 0, bottomSheetMargins.bottomMargin().toInt())
        )
    }

    override val nullAction: ((Any?) -> Unit)?
        get() = null

    /**
     * Grid initialisation and the setup coroutine are launched as separate coroutines. The later
     * collectors each run in their own coroutine for as long as scope lives.
     */
    override fun activated(initialState: ToolbarStateManager.ToolbarArgs) {
        zoomState.reset()
        bottomSheetMargins.onToolOpened()
        projectState.switchReason(SnapshotReason.AI_FILTER)
        scope.launch { presetsGridGenerator.initGrid() }
        scope.launch {
            // A selected layer is required here. If it is null, the double-bang throws and the
            // rest of the setup is skipped.
            val layer = projectState.selectedLayer()!!
            filterFetch.layer = layer
            filterFetch.helper = fetchHelper
            filterFetch.lastResult = null
            filterFetch.layerId = filterFetch.projectState.selectedLayer()?.id
            filterFetch.isActive.value = true
            expandFetch.layer = layer
            expandFetch.helper = fetchHelper
            // Helper preparation runs on the default dispatcher and must finish before any fetch
            // or initial selection below.
            withContext(dispatchers.default) { fetchHelper.prepare() }

            // Match the requested category case-insensitively.
            val requestedCategory = initialCategoryId
            // An id that matches no category leaves categoryId null. In that case the initial
            // preset is ignored too.
            val categoryId = if (requestedCategory != null) {
                presetsGridGenerator.categories
                    .firstOrNull { it.id.compareTo(requestedCategory, ignoreCase = true) == 0 }
                    ?.id
            } else {
                null
            }
            if (categoryId != null) {
                selectCategory(categoryId)
            }
            // The validator's cached results are cleared and its bitmap is replaced before any
            // selection, so validation checks this layer's image and not a stale one.
            val bitmap = filterFetch.loadSourceBitmap()
            imageValidator.validationResults.clear()
            imageValidator.sourceBitmap = bitmap

            val presetId = initialPresetId
            // An initial preset applies only when its category resolved and contains a preset with
            // that exact id. Given an initial prompt, a custom filter is built on that preset;
            // otherwise the preset itself is selected.
            if (presetId != null) {
                if (categoryId != null) {
                    val preset = presetsGridGenerator.findCategory(categoryId)
                        ?.presets
                        ?.firstOrNull { it.id == presetId }
                    if (preset != null) {
                        val prompt = initialPrompt
                        if (prompt != null) {
                            createCustomFilter(presetId, prompt, false)
                        } else {
                            onItemSelected(preset.id, false)
                        }
                    }
                }
            } else {
                // With no requested preset, the first non-hidden preset of the current category is
                // selected automatically.
                val generator = presetsGridGenerator
                val preset = generator.findCategory(generator.selectedCategoryId)
                    ?.presets
                    ?.firstOrNull { !it.isHidden }
                preset?.id?.let { onItemSelected(it, false) }
            }
        }
        scope.launch {
            // collectLatest keeps the expand button visible only while a filter item, as opposed
            // to any other selection, is selected.
            presetsGridGenerator.selectedItem.collectLatest {
                expandVisible.value = it is AiPresetsGridGeneratorUseCase.SelectedItem.SelectedFilterItem
            }
        }
        scope.launch {
            requireSubscription.collectSubscriptions {
                // After a subscription change, a preset left pending by the paywall or the rate
                // limit is selected again.
                requireSubscription.pendingPreset?.let { preset -> onItemSelected(preset.id, false) }
            }
        }
        scope.launch {
            // Cancelled fetches come through here too, but showNetworkError shows nothing for
            // them.
            fetchHelper.results.collectLatest {
                if (it is NetworkResponse.Error) showNetworkError(it)
            }
        }
        scope.launch {
            // Keeps the grid's selection in step with undo and redo movements.
            projectState.movementState.collectLatest { presetsGridGenerator.followHistory(it) }
        }
    }

    /**
     * Undoes the margin and snapshot setup made in activated.
     */
    override fun onCleared() {
        bottomSheetMargins.onToolClosed()
        projectState.clearSnapshot()
    }

    override fun supportsMode(mode: EditMode): Boolean =
        mode == EditMode.Instant

    /**
     * Records the cancel press and restores the layer's original texture. The restore is launched
     * on unboundedScope instead of scope, so it does not depend on scope's lifetime.
     */
    override fun reject() {
        val source = featureNavigationState.origin.source
        val flowId = analytics.flowIdProvider.flowId?.toString()
        analytics.tracker.track(
            ButtonPressedEvent("cancel", "top", source, flowId, "feature usage", null, "ai_filters_main")
        )
        unboundedScope.launch { restoreOriginal(null) }
        projectState.clearSnapshot()
        analytics.onFeatureClosed(false, null, "ai_filters", getAnalyticsId(false))
        loadingFlowValue.value = true
    }

    /**
     * Redo is always disabled while this tool is open. Cancel runs reject before the caller's own
     * cancel handler. Done only logs a successful close, and export logs the click and then
     * prepares before/after export on scope.
     */
    override fun modifyActionBar(
        mode: EditMode,
        actionBar: ActionBar,
        events: MainActionBarEvents?
    ) = actionBar.copy(canRedo = false, events = MainActionBarEvents({
        reject()
        events?.onCancel?.invoke()
    }, {
        analytics.onFeatureClosed(true, null, "ai_filters", getAnalyticsId(false))
    }, { _: ExportScreenArgs ->
        analytics.onExportClicked("export_screen", getAnalyticsId(false))
        scope.launch {
            prepareBeforeAfterExport.prepare(textureManager, renderEngine)
        }
    }))

    /**
     * With a result key, the layer key is stored in the texture cache under that result key before
     * the layer is restored. reject passes null, so there it only restores.
     */
    private suspend fun restoreOriginal(resultKey: String?) {
        val helper = fetchHelper
        val layerKey = helper.layerKey
        if (resultKey != null) {
            helper.textureCache.put(resultKey, layerKey)
        }
        helper.textureCache.restore(layerKey)
    }

    /**
     * Only one fetch runs at a time. The previous job is cancelled, but its completion handler
     * still runs and decrements the counter, so the count stays balanced. Example: job A is
     * running (count 1). A new request raises the count to 2, and A's completion later drops it to
     * 1 while job B runs.
     */
    private fun fetchResultWithLoadingUi(
        item: FilterItem,
        isExpand: Boolean,
        isRandomItem: Boolean
    ) {
        submitEnabled.value = false
        currentJob?.cancel()
        setLoadingCount(loadingCount + 1)
        currentJob = scope.launch {
            // The inline progress indicator is shown only for expand requests. Plain preset
            // fetches rely on the overlay alone.
            if (isExpand)
                loadingVisible.value = true
            val categoryId = presetsGridGenerator.selectedCategoryId
            val intensity = intensityFlow.value.level
            analytics.onGenerationStarted(getAnalyticsId(false), 0, "ai_filters")
            if (isExpand) {
                expandFetch.fetch(item, intensity) { error -> showNetworkError(error) }
            } else {
                // Premium presets reach this point only when premium preview is enabled. Otherwise
                // onItemSelected would have sent the user to the subscription screen.
                val subscription = requireSubscription
                // Premium presets are previewed with a watermark for non-subscribers.
                val withWatermark = subscription.premiumPreviewEnabled.value &&
                    item is PresetItem && item.requiresSubscription && !subscription.isSubscribed
                filterFetch.fetch(categoryId, item, intensity, isRandomItem, withWatermark) { error ->
                    showNetworkError(error)
                }
            }
        }.apply {
            invokeOnCompletion {
                setLoadingCount(loadingCount - 1)
                // Re-enable only when no newer request is still running.
                if (currentJob?.isCompleted != false)
                    submitEnabled.value = true
            }
        }
    }

    /**
     * The overlay is shown for any positive count. The inline indicator is hidden only when the
     * count drops back to zero.
     */
    private fun setLoadingCount(count: Int) {
        loadingCount = count
        overlayFlow.value = if (count > 0) loadingAnimation else null
        if (count == 0) {
            loadingVisible.value = false
        }
    }

    /**
     * Only the error type picks the dialog: a cancellation shows nothing, a missing connection
     * shows its own dialog, and every other error shows the generic one.
     */
    private fun showNetworkError(error: NetworkResponse.Error) {
        when (error.error) {
            AiNetworkError.Cancelled -> {
                // No need to show error
            }
            AiNetworkError.NoConnection -> {
                scope.launch { dialogs.showNoConnectionDialog() }
            }
            else -> {
                scope.launch { dialogs.showGenericErrorDialog() }
            }
        }
    }

    /**
     * Builds "category.preset" from the current selection. Without a selected filter item the
     * category part becomes the text "null", and without a selected preset the preset part is
     * "custom". With withIntensity true, levelCount 3 and level 2, the result is
     * "cat.preset.intensity2".
     */
    private fun getAnalyticsId(withIntensity: Boolean): String {
        val categoryName = (presetsGridGenerator.selectedItem.value as? AiPresetsGridGeneratorUseCase.SelectedItem.SelectedFilterItem)
            ?.category
            ?.analyticsName
        val presetName = presetsGridGenerator.selectedPreset()?.analyticsName ?: "custom"
        val base = "$categoryName.$presetName"
        return if (intensityFlow.value.levelCount > 1 && withIntensity) {
            "$base.intensity${intensityFlow.value.level}"
        } else {
            base
        }
    }

    fun selectCategory(it: String) {
        presetsGridGenerator.selectCategory(it)
    }

    /**
     * Checks run in this order: item lookup, the premium paywall, the rate limit and image
     * validation. Only an item that passes all four is selected in the grid and fetched. An id the
     * grid does not know returns silently.
     */
    suspend fun onItemSelected(itemId: String?, isRandomItem: Boolean) {
        val filterItem = presetsGridGenerator.findItem(itemId) ?: return
        val subscription = requireSubscription
        // Premium presets without preview access open the subscription screen instead.
        if (!subscription.premiumPreviewEnabled.value && filterItem is PresetItem &&
            filterItem.requiresSubscription && !subscription.isSubscribed
        ) {
            val categoryId = presetsGridGenerator.selectedCategoryId
            subscription.pendingPreset = filterItem
            subscription.toolbarLaunchBus.events.tryEmit(
                ToolbarLaunchEvent.LaunchOpenSubscription(
                    filterItem.analyticsName,
                    subscription.subscriptionSource(categoryId, filterItem, true)
                )
            )
            return
        }
        // Clears any earlier pending preset, so a later subscription change cannot reselect a
        // stale item.
        subscription.pendingPreset = null
        // Only presets are rate limited. A limited preset stays pending, so the subscription
        // collector in activated can retry it after the user subscribes.
        val rateLimited = if (filterItem is PresetItem && subscription.rateLimiter.isRateLimited(subscription.isSubscribed)) {
            subscription.pendingPreset = filterItem
            true
        } else {
            false
        }
        if (rateLimited) {
            analytics.onRateLimitReached()
            dialogs.analytics.onRateLimitReached()
            val template = dialogs.context.getString(R.string.rate_limit_hourly_message)
            // The hourly limit comes from a feature flag and is formatted into the localized
            // template; a flag value of 20, for example, gives the hourly message with 20 filled
            // in.
            val limit = dialogs.featureFlags.getLong(FeatureFlags.FeatureFlagEntry.GlobalRateLimitPerHour).toInt()
            dialogChannel.send(
                RateLimitMessage(
                    R.string.ai_text_to_svg_free_user_message_title,
                    template.format(limit),
                    { dialogs.openSubscription(toolbarLaunchBus, filterItem) },
                    R.string.ai_text_to_svg_free_user_message_continue,
                    { dialogs.dismissRateLimit() },
                    R.drawable.rate_limit_gradient
                )
            )
            return
        }
        // Raises the loading count around validation, so the overlay shows while the image is
        // checked.
        setLoadingCount(loadingCount + 1)
        val errors = imageValidator.validate(filterItem.feature)
        setLoadingCount(loadingCount - 1)
        if (errors.isNotEmpty()) {
            // Only the first validation error decides the dialog, but any error at all stops the
            // selection.
            when (errors.first()) {
                AiFeature.ValidationRequired.REGULAR -> {
                    dialogChannel.send(
                        RegularDialog(
                            titleId = R.string.ai_text_to_svg_text_errors_dialog_title,
                            description = R.string.ai_text_to_svg_text_errors_dialog_message,
                            buttonText = R.string.ai_text_to_svg_text_errors_dialog_ok_cta,
                            onCloseAction = { }
                        )
                    )
                }
            }
            return
        }
        presetsGridGenerator.selectItem(itemId)
        fetchResultWithLoadingUi(filterItem, false, isRandomItem)
    }

    /**
     * Creates a numbered custom item from the base item's icon, premium flag, slider and feature,
     * adds it to the grid and then selects it through the usual checks. When the id is null or
     * unknown, nothing is created.
     */
    private suspend fun createCustomFilter(itemId: String?, prompt: String, isRandomItem: Boolean) {
        val item = itemId?.let { presetsGridGenerator.findItem(it) }
        var newItem: CustomFilterItem? = null
        item?.let { selectedItem ->
            presetsGridGenerator.recentFeatures.markUsed(selectedItem.feature.id)
            val id = presetsGridGenerator.uuidProvider.randomUUID().toString()
            // Numbers continue from the current list size; with two custom filters already
            // present, the new one is titled with the custom-preset label and 3.
            val number = presetsGridGenerator.customFilters.size + 1
            val created = CustomFilterItem(
                id = id,
                iconResId = selectedItem.iconResId,
                isPremium = selectedItem.isPremium,
                title = presetsGridGenerator.context.getString(R.string.ai_text_to_svg_custom_presets) + " " + number,
                prompt = prompt,
                isContainsSlider = selectedItem.containsSlider,
                basePreset = selectedItem.feature,
                isRandomItem = isRandomItem
            )
            // The item is added and the grid refreshed before selection, so onItemSelected can
            // find the new id.
            presetsGridGenerator.customFilters.add(created)
            presetsGridGenerator.updateGrid()
            newItem = created
        }
        newItem?.let {
            onItemSelected(it.id, false)
        }
    }
}
