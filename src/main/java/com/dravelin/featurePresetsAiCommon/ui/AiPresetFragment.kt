/*
 * Hosts a Compose screen that applies AI presets and custom prompt filters to an image, with the
 * screen's state and work kept in PresetsAllAiViewModel. onCreateView collects the view model's
 * state flows into showAiFilterPage and wires each UI callback to view model calls. onViewCreated
 * drains the view model's actionChannel and turns each PresetsAiAction into navigation, a fragment
 * result, a rate prompt or the text prompt activity. Results come back two ways: fragment result
 * listeners registered in onCreate for the image picker and subscription screens, and
 * resultLauncher for the prompt activity, whose answer consumeExportResult turns into a new custom
 * filter. The soft input mode is set to ADJUST_NOTHING before the prompt opens and reset to
 * ADJUST_RESIZE in onDestroy.
 */
package com.dravelin.featurePresetsAiCommon.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.dravelin.featurePresetsAiCommon.PresetsAiAction
import com.dravelin.featurePresetsAiCommon.PresetsAiUiState
import com.dravelin.featurePresetsAiCommon.R
import com.dravelin.featurePresetsAiCommon.SceneAndIntensity
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.featurePresetsAiCommon.usecase.toItemLabels
import com.dravelin.featureReteUs.RateUs
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.filters.AiFilterGridItem
import com.dravelin.libUiComponents.textPrompt.TextPromptActivity
import com.dravelin.libUtil.navigation.navigateSafe
import com.dravelin.navigation.DeepLinkHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Hilt injects the fragment's fields when it attaches, so injected members must not be read before
 * onAttach.
 */
@AndroidEntryPoint
@Deprecated("This fragment is deprecated.")
class AiPresetFragment : Hilt_AiPresetFragment() {

    /**
     * Field-injected, so it is set only after attach; it is used only from the action collector,
     * which runs while the view is started.
     */
    @Inject
    lateinit var rateUs: RateUs

    /**
     * Scoped to this fragment, so the view model outlives view recreation and keeps selection,
     * caches and history across it.
     */
    private val viewModel: PresetsAllAiViewModel by viewModels()

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires; the text prompt activity's answer arrives in
     * consumeExportResult.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> consumeExportResult(result) }

    /**
     * Listeners and the back callback are registered here, not in onCreateView, so they are added
     * once per fragment instance and not again on each view rebuild.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handles the bundle returned under pickImageRequestKey, which onViewCreated passes to the
        // image picker; the two checks below are independent, so one bundle can both load an image
        // and cancel processing.
        setFragmentResultListener(requestKey = pickImageRequestKey) { _, bundle ->
            val uri = bundle.getParcelable<Uri>("extra_uri")
            // A missing "extra_uri" skips loading and leaves the current image in place.
            if (uri != null) {
                viewModel.loadImage(uri.toString(), null)
            }

            // Cancellation happens only if the user backed out of the picker while the screen is
            // still in the Loading state; in any other state a back press from the picker changes
            // nothing here.
            if (
                bundle.getBoolean("back_button_pressed") &&
                viewModel.uiState.value is PresetsAiUiState.Loading
            ) {
                viewModel.close(cancelProcessing = true)
            }
        }

        // A false or absent "subscription_result" (getBoolean defaults to false) pops back to that
        // fixed destination, while true leaves the navigation stack as it is.
        setFragmentResultListener(requestKey = subscriptionRequestKey) { _, bundle ->
            val result = bundle.getBoolean("subscription_result")
            // Since a missing key reads as false, a bundle without this key also triggers the pop.
            if (!result) {
                // Go back to the destination with this id, keeping it on the back stack
                findNavController().popBackStack(2131362438, false)
            }
        }

        // Tied to this fragment's lifecycle, so it intercepts back presses only while the fragment
        // is at least started; it asks the view model to close without cancelling processing, and
        // the pop itself comes later from the Close action.
        activity?.onBackPressedDispatcher?.addCallback(
            this
        ) { viewModel.close(cancelProcessing = false) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is Compose inside one ComposeView; the strategy below ties disposal to the
        // view lifecycle so a rebuilt view gets a fresh composition.
        return ComposeView(requireContext()).apply {
            // In order to dispose the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // State is read through collectAsState, so each view model flow emission recomposes
            // the page; the callbacks only call into the view model and never hold UI state
            // themselves.
            setContent {
                AppTheme {
                    // Remembered per composition, so the bottom sheet position survives
                    // recomposition but resets when the view is recreated.
                    val bottomSheetState = rememberBottomSheetScaffoldState()

                    // Callback names do not match what the code does in every case: onSearch
                    // accepts the result and onRetry opens the pro screen, as traced below.
                    showAiFilterPage(
                        uiState = viewModel.uiState.collectAsState(),
                        toolbarState = viewModel.toolbarState.collectAsState(),
                        historyState = viewModel.historyState.collectAsState(),
                        expandState = viewModel.expandState.collectAsState(),
                        bottomSheetState = bottomSheetState,
                        categories = viewModel.aiCategoriesFlow.value.collectAsState(),
                        aiFilterCallbacks = PresetCallbacks(
                            onCategorySelected = { category ->
                                category.markRead()

                                when (category) {
                                    is AiCategory.AiFeatureCategory -> {
                                        // A feature category is not selected directly; its
                                        // aiFeature is looked up with findFeatureCategory and that
                                        // category becomes the selection.
                                        val newFeature = category.aiFeature
                                        viewModel.featureState.setSelectedCategory(
                                            viewModel.featureState.findFeatureCategory(newFeature)
                                        )

                                        // Read after the selection changes, so it is the chosen
                                        // item of the newly selected category, and that item
                                        // decides which refresh runs.
                                        val filterItem: FilterItem? =
                                            viewModel.featureState.getFilterItem()

                                        // A preset item re-syncs the selected scene, and a custom
                                        // item reapplies that filter through its fetcher; a null
                                        // item refreshes neither.
                                        if (filterItem is PresetItem) {
                                            viewModel.syncSelectedScene()
                                        }
                                        else if (filterItem is CustomFilterItem) {
                                            viewModel.changeSelectedCustomFilter(
                                                filterItem,
                                                viewModel.customFetcher(filterItem)
                                            )
                                        }

                                        // Both branches hide history and then track the event, and
                                        // the index passed is read after setSelectedCategory, so
                                        // it belongs to the new category.
                                        viewModel.updateToolbarState(historyShown = false)
                                        viewModel.analytics.trackCategorySelected(
                                            screenName = newFeature.analyticsName,
                                            index = viewModel.featureState.selectedCategoryIndex(),
                                            itemSource = "ai_filters"
                                        )
                                    }
                                    is AiCategory.AiCollectionCategory -> {
                                        // Collection categories are selected as they are and
                                        // always re-sync the scene, with no custom filter branch.
                                        viewModel.featureState.setSelectedCategory(category)
                                        viewModel.updateToolbarState(historyShown = false)
                                        viewModel.syncSelectedScene()
                                        viewModel.analytics.trackCategorySelected(
                                            screenName = category.analyticsName,
                                            index = viewModel.featureState.selectedCategoryIndex(),
                                            itemSource = "ai_filters"
                                        )

                                    }
                                }
                                viewModel.unseenPresetItemsUseCase.markSeen(category.toItemLabels())
                            },
                            onFilterSelected = { item ->
                                if (item == AiFilterGridItem.CreateCustom) {
                                    // CreateCustom is matched by equality with a sentinel item; it
                                    // only tracks the click and opens the prompt, and the new
                                    // filter is created later in consumeExportResult.
                                    viewModel.analytics.trackCreateCustomClicked(viewModel.getFeature().analyticsName)
                                    viewModel.openPrompt()
                                } else if (item is CustomAiFilterGridItem) {
                                    // The selected item is set before changeSelectedCustomFilter
                                    // runs, so the category already points at this filter when it
                                    // is applied.
                                    viewModel.featureState.selectedFeatureCategory.selectedItem =
                                        item.customFilterItem
                                    viewModel.changeSelectedCustomFilter(
                                        item.customFilterItem,
                                        viewModel.customFetcher(item.customFilterItem)
                                    )
                                } else if (item is PresetAiFilterGridItem) {
                                    viewModel.featureState.selectCollectionItem(item.collectionItem)
                                    // indexOf gives -1 if the item is not in presetItems; that
                                    // value goes to onSelectPreset unchanged.
                                    val index =
                                        viewModel.featureState.selectedFeatureCategory.presetItems
                                            .indexOf(item.collectionItem)
                                    viewModel.onSelectPreset(item.collectionItem, index)
                                }
                            },
                            onClose = {
                                viewModel.close(cancelProcessing = false)
                            },
                            onApply = {
                                val resultBitmap = viewModel.resultBitmap
                                val bitmap =
                                    if (resultBitmap != null) {
                                        // Prefers the processed result and falls back to the
                                        // original image; if neither exists, nothing happens.
                                        resultBitmap.toBitmap()
                                    } else if (viewModel.originalBitmap != null) {
                                        viewModel.getOriginalBitmap()
                                    } else null
                                if (bitmap != null) {
                                    // Launched in viewModelScope rather than the view scope, so
                                    // the warning work continues if the view is destroyed
                                    // meanwhile.
                                    viewModel.viewModelScope.launch {
                                        viewModel.showWarning(bitmap)
                                    }
                                }
                            },

                            onSearch = {
                                if (viewModel.getLaunchConfig().exportOnAccept) {
                                    // With exportOnAccept set, the result goes to export and is
                                    // tracked against the feature key; otherwise it is accepted in
                                    // the editor on the background dispatcher.
                                    viewModel.analytics.trackResultAccepted(
                                        referrerScreen = "export_screen",
                                        feature = viewModel.buildFeatureKey(
                                            buildCustom = false
                                        )
                                    )
                                    // Runs on viewModelScope's default dispatcher, unlike
                                    // acceptResult below, which is moved to the background
                                    // dispatcher.
                                    viewModel.viewModelScope.launch {
                                        viewModel.exportResult()
                                    }
                                } else {
                                    viewModel.analytics.trackResultAccepted(
                                        referrerScreen = "editor",
                                        feature = viewModel.getFeature().analyticsName
                                    )
                                    // Launched on the background dispatcher and in viewModelScope,
                                    // so it is not tied to the view and is not cancelled when the
                                    // view goes away.
                                    viewModel.viewModelScope.launch(viewModel.dispatchers.background()) {
                                        viewModel.acceptResult()
                                    }
                                }
                            },

                            onRetry = {
                                viewModel.actionChannel.trySend(
                                    PresetsAiAction.GoToPro(
                                        allowTrial = true,
                                        keyRequest = null,
                                        analyticsReason = "${viewModel.getFeature().analyticsName}.rate_limiting"
                                    )
                                )
                            },
                            onPageChanged = { intensity ->
                                val intensityFetcher = viewModel.intensityFetcher(intensity)
                                val selection = viewModel.featureState.selectedSceneAndIntensity?.let {
                                    // The scene id is kept and only the intensity changes; with no
                                    // current selection, selection stays null and nothing happens.
                                    // For example, a current ("a", 2) with page 3 gives ("a", 3).
                                    SceneAndIntensity(it.id, intensity)
                                }
                                if (selection != null && selection.id != null) {
                                    // Re-selecting the current intensity drops its cached result
                                    if (viewModel.featureState.selectedSceneAndIntensity == selection) {
                                        // Changing to the intensity already shown, e.g. ("a", 2)
                                        // to ("a", 2), removes its cache entry, so the lookup
                                        // below misses and the result is fetched again. The
                                        // removal locks on resultsCache.
                                        synchronized(viewModel.resultsCache) {
                                            viewModel.resultsCache.results.remove(selection)
                                        }
                                    }
                                    // The new selection is stored before any work starts, so a
                                    // result that arrives later can be matched to it.
                                    viewModel.featureState.selectedSceneAndIntensity = selection
                                    // The load still running for the previous intensity is
                                    // cancelled so it cannot overwrite this one.
                                    viewModel.imageLoadJob?.cancel()
                                    // A hit shows the cached bitmap at once and records it in
                                    // history; a miss fetches only if an original image is loaded.
                                    val cachedBitmap = viewModel.resultsCache.results[selection]
                                    if (cachedBitmap != null) {
                                        viewModel.updateToolbarState(historyShown = false)
                                        if (viewModel.featureState.getFilterItem() != null) {
                                            // Adds a history item only when a filter item is
                                            // selected, then refreshes the history state the page
                                            // collects.
                                            val historyItem = viewModel.createHistoryItem(cachedBitmap)
                                            viewModel.historyUseCase.addItem(historyItem)
                                            viewModel.refreshHistory()
                                        }
                                        viewModel.viewModelScope.launch {
                                            viewModel.showIntensityResult(selection, cachedBitmap)
                                        }
                                    } else if (viewModel.originalBitmap != null) {
                                        // The job is kept in imageLoadJob so the next page change
                                        // or a dismiss can cancel it.
                                        viewModel.imageLoadJob =
                                            viewModel.viewModelScope.launch(viewModel.dispatchers.background()) {
                                                viewModel.fetchIntensityResult(intensityFetcher)
                                            }
                                    }
                                }
                            },
                            trendingItemsProvider = {
                                viewModel.getTrendingItems()
                            },
                            onHistoryAction = viewModel::onHistoryAction,
                            onDismiss = {
                                viewModel.resultBitmap?.let {
                                    // Runs only when a processed result exists; the pending load
                                    // is cancelled first so the expand action owns imageLoadJob.
                                    viewModel.imageLoadJob?.cancel()
                                    // Falls back to the scene item of the current history entry
                                    // when no filter item is selected; if both are null, nothing
                                    // is launched.
                                    val filterItem: FilterItem? = viewModel.featureState.getFilterItem()
                                        ?: viewModel.historyUseCase.currentItem()?.sceneItem
                                    if (filterItem != null) {
                                        viewModel.imageLoadJob =
                                            viewModel.viewModelScope.launch {
                                                viewModel.onAiExpandAction(filterItem)
                                            }
                                    }
                                }
                            },
                        )
                    )
                }
            }
        }
    }

    /**
     * Resets the activity window, not just this screen, because OpenPrompt switched it to
     * ADJUST_NOTHING and the setting would otherwise persist for later screens.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Both collectors use the view lifecycle scope with repeatOnLifecycle, so they stop when the
     * view drops below STARTED and restart when it is started again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation and activity calls run only from here, so they only happen while the view is
        // started and a NavController is reachable.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow makes the channel's actions one-shot: each action is handled once,
                // and a restarted collection does not replay earlier ones.
                viewModel.actionChannel.receiveAsFlow().collect { action ->
                    when (action) {
                        PresetsAiAction.Close -> findNavController().popBackStack()
                        is PresetsAiAction.ReturnResult -> {
                            // The uri is sent back under "ai_filter_result" to whichever key
                            // requestKey holds, then this screen is popped.
                            val result = action.uri
                            // The non-null assertion means requestKey must be set before a
                            // ReturnResult action is sent, or this throws.
                            setFragmentResult(
                                viewModel.requestKey.value!!,
                                bundleOf("ai_filter_result" to result)
                            )
                            findNavController().popBackStack()
                        }
                        is PresetsAiAction.GoToPro -> {
                            // Each action field is forwarded unchanged, so the trial flag and
                            // reasons set in the view model reach the pro screen as they are.
                            DeepLinkHandler.goToPro(
                                findNavController = findNavController(),
                                keyRequest = action.keyRequest,
                                analyticsReason = action.analyticsReason,
                                trialEnabled = action.allowTrial,
                                teaserInterChangeId = action.teaserInterchangeId,
                                teaserAnalyticsReason = action.teaserAnalyticsReason
                            )
                        }

                        is PresetsAiAction.GoToExport -> findNavController().navigateSafe(
                            sourceDestinationId = R.id.aiPreset,
                            direction = AiPresetFragmentDirections.aiPresetToExport(
                                exportBitmapStoreArgs = action.exportScreenArgs
                            )
                        )
                        is PresetsAiAction.GoToExportV2 -> findNavController().navigateSafe(
                            sourceDestinationId = R.id.aiPreset,
                            direction = AiPresetFragmentDirections.aiPresetToExportV2(
                                exportBitmapStoreArgs = action.exportScreenArgs
                            )
                        )

                        PresetsAiAction.ShowRateUs -> {
                            rateUs.show(requireActivity())
                        }
                        is PresetsAiAction.OpenPrompt -> {
                            // The window stops resizing for the keyboard before the prompt opens;
                            // onDestroy restores ADJUST_RESIZE.
                            requireActivity().window.setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                            )
                            // The answer returns through resultLauncher to consumeExportResult;
                            // the current trending items, the previous prompt and the feature name
                            // are passed along.
                            resultLauncher.launch(
                                TextPromptActivity.createIntent(
                                    requireContext(),
                                    viewModel.getTrendingItems(),
                                    action.prompt,
                                    viewModel.getFeature().analyticsName
                                )
                            )
                        }

                        is PresetsAiAction.GoToImagePicker -> {
                            // Passing pickImageRequestKey makes the picker's result reach the
                            // listener registered in onCreate.
                            findNavController().navigateSafe(
                                sourceDestinationId = R.id.aiPreset,
                                direction = AiPresetFragmentDirections.aiPresetToImagePicker(
                                    keyRequest = pickImageRequestKey,
                                    source = viewModel.getFeature().analyticsName,
                                    flowId = action.flowId
                                )
                            )
                        }
                    }
                }
            }
        }

        // Called again on each return to STARTED and cancelled below it, so whatever the view
        // model listens to here is only followed while the view is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.listenForCustomBitmapsToUseInToolbar()
            }
        }

        // Registers the fragment itself, not viewLifecycleOwner, and this runs on every view
        // creation.
        viewModel.analytics.registerLifecycleOwner(this)
    }

    /**
     * Only acts when the activity returned data with a "result" string; a cancel or empty return
     * changes nothing.
     */
    private fun consumeExportResult(result: ActivityResult) {
        // Builds a custom filter from the returned prompt, appends it to the selected category,
        // rebuilds the categories and applies it.
        result.data?.let {
            it.getStringExtra("result")?.let { stringPrompt ->
                val fromTrending = result.data?.getBooleanExtra(
                    "from_trending", false
                ) ?: false
                // "from_trending" defaults to false when absent; the safe call on data cannot be
                // null here because it sits inside data's let.
                viewModel.fetchInProgress = fromTrending
                viewModel.analytics.trackPromptSubmitted(
                    feature = viewModel.getFeature().analyticsName
                )
                // Stores the prompt per feature, so the prompt for one feature does not replace
                // another's.
                viewModel.promptState[viewModel.getFeature()] = stringPrompt

                // The count is taken before the add, so with two custom items the new one is named
                // "Custom 2", and 2 is also passed to promptFetcher.
                val numberOfCustomItems =
                    viewModel.featureState.selectedFeatureCategory.customItems.size
                // last() throws on an empty list, so the selected category must already hold at
                // least one custom item; its authoredItem, attentionId and intensity are copied.
                val prevCustomItem =
                    viewModel.featureState.selectedFeatureCategory.customItems.last()
                val item = CustomFilterItem(
                    itemId = viewModel.uuidProvider.randomUUID().toString(),
                    authoredItem = prevCustomItem.authoredItem,
                    attentionId = prevCustomItem.attentionId,
                    name = "Custom $numberOfCustomItems",
                    prompt = stringPrompt,
                    intensity = prevCustomItem.intensity,
                    feature = viewModel.getFeature(),
                )

                // The list is changed in place, and the categories state does not change until the
                // reassignment below.
                viewModel.featureState.selectedFeatureCategory.customItems.add(item)

                // Assigning a freshly built value is what makes the UI see the new item, because
                // the in-place add above is not an emission.
                viewModel.featureState.categoriesState.value =
                    viewModel.featureState.buildCategories()

                // Applies the new filter with the source tag "custom", using the fetcher built
                // from the item and its index.
                viewModel.applyCustomFilter(
                    item,
                    "custom",
                    viewModel.promptFetcher(item, numberOfCustomItems)
                )
            }
        }
    }

    /**
     * The keys are built from the companion's class name, so both stay the same across instances
     * and process restarts.
     */
    companion object {
        /**
         * The key embeds the companion's class string, so it reads like "class
         * com.dravelin.featurePresetsAiCommon.ui.AiPresetFragment$Companion:request_pick_image"
         * and cannot collide with another screen's keys.
         */
        val pickImageRequestKey = "${Companion::class.java}:request_pick_image"
        /**
         * Read by the subscription listener in onCreate, which treats a false result as a refusal
         * and pops back.
         */
        val subscriptionRequestKey = "${Companion::class.java}:request_subscription"
    }
}
