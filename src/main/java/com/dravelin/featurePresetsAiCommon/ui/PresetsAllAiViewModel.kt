/*
 * Drives a screen where the user applies AI filter presets or custom items to one input image, and
 * browses feature categories and remote collections. The first init block builds every category
 * from remote config, feature flags and the user's region, then stores them in featureState. The
 * second init block starts analytics, follows the premium status, and either loads the handed-over
 * bitmap or opens the image picker. A selection goes through changeSelectedScene or
 * onSelectPreset, then onRequireNewScene, then fetchAiFilter, and ends in the success or error
 * handlers. Results are cached by scene and intensity and kept in undo/redo history. The screen
 * gets state through uiState and one-shot actions through actionChannel.
 */
package com.dravelin.featurePresetsAiCommon.ui

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.FeatureProcessEndedEvent
import com.dravelin.export.store.PrepareForBeforeAfterExportUseCase
import com.dravelin.featurePresetsAiCommon.AiExpandState
import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.HistoryState
import com.dravelin.featurePresetsAiCommon.PresetsAiAction
import com.dravelin.featurePresetsAiCommon.PresetsAiPromptState
import com.dravelin.featurePresetsAiCommon.PresetsAiToolbarState
import com.dravelin.featurePresetsAiCommon.PresetsAiUiState
import com.dravelin.featurePresetsAiCommon.PresetsResultsCache
import com.dravelin.featurePresetsAiCommon.QueryParameters
import com.dravelin.featurePresetsAiCommon.R
import com.dravelin.featurePresetsAiCommon.SceneAndIntensity
import com.dravelin.featurePresetsAiCommon.factory.FromRemotePresetSceneItemFactory
import com.dravelin.featurePresetsAiCommon.factory.TrendPromptFactory
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.featurePresetsAiCommon.model.ErrorMessage
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.model.HistoryAction
import com.dravelin.featurePresetsAiCommon.model.HistoryItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.featurePresetsAiCommon.model.PresetType
import com.dravelin.featurePresetsAiCommon.model.remote.RemoteAiCategoriesConfig
import com.dravelin.featurePresetsAiCommon.usecase.DefaultPresetsAiFetchUseCase
import com.dravelin.featurePresetsAiCommon.usecase.HistoryUseCase
import com.dravelin.featurePresetsAiCommon.usecase.PresetsAiUseCase
import com.dravelin.featurePresetsAiCommon.usecase.UnseenPresetItemsUseCase
import com.dravelin.featurePresetsAiCommon.usecase.presetKeys
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.libExperiment.RemoteConfigExperiment
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.ConfigFile
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.textPrompt.TrendingItem
import com.dravelin.libUtil.bitmap.BitmapInterchange
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.rateLimit.GlobalRateLimit
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.navigation.NavigationOrigin
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.aiFilters.PresetsAiAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.jetbrains.annotations.VisibleForTesting
import org.json.JSONObject
import timber.log.Timber

/** View model for the screen that displays the AI filter as presets. */
@HiltViewModel
@Deprecated("")
class PresetsAllAiViewModel
/**
 * presetsAiUseCase is the only constructor parameter not kept as a property, so only the
 * initializers can use it, and only the first init block does.
 */
@Inject
constructor(
    val savedStateHandle: SavedStateHandle,
    val fetchUseCase: DefaultPresetsAiFetchUseCase,
    presetsAiUseCase: PresetsAiUseCase,
    val dispatchers: InjectedDispatchers,
    val prepareExportUseCase: PrepareForBeforeAfterExportUseCase,
    val historyUseCase: HistoryUseCase,
    val projectState: ProjectState,
    val photoleapBilling: PhotoleapBilling,
    val uuidProvider: UUIDProvider,
    val configFetcher: ConfigFetcher,
    val baseUrlProvider: BaseUrlProvider,
    val trendPromptFactory: TrendPromptFactory,
    val presetsAiPromptState: PresetsAiPromptState,
    val imageValidator: ImageValidatorUseCase,
    val analytics: PresetsAiAnalytics,
    val featureFlags: FeatureFlags,
    val blurImageUseCase: BlurImageUseCase,
    val analyticsFormatter: AnalyticsFormatterUseCase,
    val bitmapInterchange: BitmapInterchange,
    val unseenPresetItemsUseCase: UnseenPresetItemsUseCase,
) : ViewModel() {
    // TAG comes from the companion object's own class, so its value is "Companion"; onSelectPreset
    // uses it to tag its debug log.
    companion object {
        val TAG: String = Companion::class.java.simpleName
    }

    interface ErrorHandling

    // Passed to every analytics.logResult call; fetchAiFilter sets it to false when it finishes.
    var fetchInProgress = false
    // Holds the latest background job: the image load from loadImg, or a scene fetch from
    // changeSelectedScene or onSelectPreset. Each new selection cancels it before starting
    // another, so at most one of these jobs runs through this handle.
    var imageLoadJob: Job? = null

    // Set only inside loadImg's coroutine. onSelectPreset and changeSelectedScene check
    // isInitialized first. processNewImage, the error states and ShowRateLimited read it directly
    // and would throw UninitializedPropertyAccessException if no image had loaded.
    @VisibleForTesting
    lateinit var originalBitmap: Bitmap
    // The latest result shown, null until the first one arrives. Expand requests use it as their
    // input, fetchAiFilter returns early while it is null, and syncSelectedScene branches on it.
    var resultBitmap: ResultBitmap? = null
    // Counted up in processNewImage. When it passes 5, a rate-us prompt is sent and it resets to
    // 0, so the prompt comes on the 6th, 12th, 18th result and so on.
    var resultsShownCount = 0

    // Starts with max intensity 0 and no current intensity, which means no intensity control until
    // updateToolbarState sees a selection.
    val toolbarState = MutableStateFlow(PresetsAiToolbarState(0, null))
    // fetchAiFilter disables history for the length of a request; updateHistoryState re-enables it
    // from the undo and redo stacks.
    val historyState = MutableStateFlow(HistoryState())
    // Only expand requests change this. showLoading sets visible to true when the request starts
    // and to false when the handlers finish.
    val expandState = MutableStateFlow(AiExpandState(visible = true))

    val errorHandling = object : ErrorHandling {}

    // The three arguments below are read on first use and are null when absent. inputInterchangeId
    // decides in init whether to load an image or open the picker, and deeplinkPrompt is stored as
    // the feature's prompt once an image has loaded.
    val requestKey: String? by lazy { savedStateHandle.get<String>("request_key") }
    val inputInterchangeId: String? by lazy { savedStateHandle.get<String>("interchangeId") }
    val deeplinkPrompt: String? by lazy { savedStateHandle.get<String>("prompt") }

    // The navigation_origin argument is required, and the !! throws if it is missing. uiState's
    // initializer reads this during construction, so a missing origin fails the view model at
    // creation rather than later.
    val comingFrom: NavigationOrigin by lazy {
        val navigationExtra: String = savedStateHandle.get<String>("navigation_origin")!!
        NavigationOrigin.fromValue(navigationExtra)
    }

    // The screen starts in Loading with no bitmap and stays there until a result, error or
    // rate-limit state is emitted.
    val uiState = MutableStateFlow<PresetsAiUiState>(PresetsAiUiState.Loading(comingFrom, null))
    // A snapshot taken at construction, then replaced by the collector started in the second init.
    // It gates PRO presets and the rate-limit check.
    var premiumStatus: PremiumStatus = photoleapBilling.premiumStatus
    // A rendezvous channel. send, used inside coroutines, suspends until the screen receives.
    // trySend, used by openPrompt, onSelectPreset and loadImg, delivers only when a receiver is
    // already waiting.
    val actionChannel = Channel<PresetsAiAction>()
    // Keyed by SceneAndIntensity. changeSelectedScene invalidates a scene when it is picked again,
    // and variationCount per item id goes into each QueryParameters.
    val resultsCache = PresetsResultsCache<ResultBitmap>()

    /** Backend properties of the first custom item of the Expand feature. */
    val aiExpandBackendProperties: String? by lazy {
        // Computed only on first access, with its own factory rather than one of the categories
        // built in init.
        val defaultFactory =
            FromRemotePresetSceneItemFactory(configFetcher, baseUrlProvider)

        defaultFactory.getFeature(AiFeature.EXPAND)
        // The !! throws if EXPAND has no category.
        defaultFactory.configFile = AiFeature.EXPAND.category!!

        // firstOrNull keeps the result null when the Expand config has no custom items; only the
        // first item's properties are serialized.
        defaultFactory.getCustomItems().firstOrNull()
            ?.backendProperties
            ?.toJsonString(null)
    }

    // Assigned once, at the end of the first init block. Kotlin runs initializers and init blocks
    // in the order they appear. So aiCategoriesFlow, subscriptionTeaserVariant and the second init
    // block, which all read this or follow it, must stay below that block.
    val featureState: AiFeatureState

    init {
        val regionHandler = presetsAiUseCase.regionHandler
        // Defaults to an empty string when no region was saved. Presets and custom items whose
        // excludedRegions contain this value are dropped below.
        val sharedGeoRegion =
            regionHandler.preferences.getString("user_region", "")
                ?: ""
        // When the fetcher returns no JSON, the config is null. In that case there are no
        // collections and every feature category gets an empty featured id list.
        val remoteCategoriesJson =
            presetsAiUseCase.configFetcher.getConfigJson(ConfigFile.AiFilterCollections)
        val remoteCategoriesConfig =
            remoteCategoriesJson?.let {
                Gson().fromJson(it, RemoteAiCategoriesConfig::class.java)
            }

        val aiFeatures = AiFeature.values()
        // A feature with no featureFlagKey is always kept; a feature with a key is kept only when
        // that flag is enabled.
        val availableFeatures =
            aiFeatures.filter { feature ->
                feature.featureFlagKey?.let(presetsAiUseCase.featureFlags::isEnabled) ?: true
            }

        // No need to show Expand feature in features screen
        val featuresWithoutExpand = availableFeatures.filter { it != AiFeature.EXPAND }

        // Builds one category per remaining feature that has a config file. Each gets its own
        // factory, loaded after its feature is set.
        val localFeatureCategories =
            featuresWithoutExpand
                .mapNotNull { feature ->
                    // Features without a config file get no category on the all features screen.
                    val configFile = feature.category ?: return@mapNotNull null
                    val defaultFactory =
                        FromRemotePresetSceneItemFactory(
                            presetsAiUseCase.configFetcher,
                            presetsAiUseCase.baseUrlProvider
                        )
                    defaultFactory.feature = feature
                    defaultFactory.loadConfigFile(configFile)
                    // Falls back to 1 when the config file gives no default intensity.
                    val defaultIntensity = defaultFactory.defaultIntensity ?: 1
                    val presets =
                        defaultFactory
                            .getPresets()
                            .filterNot { preset -> preset.excludedRegions.contains(sharedGeoRegion) }
                    val customItems =
                        defaultFactory
                            .getCustomItems()
                            .filterNot { item -> item.excludedRegions.contains(sharedGeoRegion) }
                    val hasCustomPrompt = defaultFactory.hasCustomPrompt
                    // Every category gets its own GlobalRateLimit instance, built from the same
                    // preferences and the same hourly limit flag; toInt truncates the flag's
                    // number.
                    val rateLimit =
                        GlobalRateLimit(
                            presetsAiUseCase.preferences,
                            presetsAiUseCase.featureFlags
                                .getNumber(FeatureFlags.FeatureFlagEntry.GlobalRateLimitPerHour)
                                .toInt()
                        )
                    val maxIntensity = defaultFactory.maxIntensity
                    // The featured preset ids from the remote config go to every feature category.
                    // Unseen flags are looked up by keys of the form featureName-id, so preset 42
                    // of a feature named sky is looked up as "sky-42".
                    AiCategory.AiFeatureCategory(
                        feature,
                        maxIntensity,
                        defaultIntensity,
                        presets,
                        customItems.toList(),
                        rateLimit,
                        remoteCategoriesConfig
                            ?.featured
                            ?.presetIds
                            ?: emptyList(),
                        hasCustomPrompt,
                        presetsAiUseCase.unseenPresetItemsUseCase.getIsUnseenPresets(
                            presets.map { "${it.featureName}-${it.id}" }
                        ),
                    )
                }

        // The featured entry, when present, goes first, so it becomes the first collection.
        val remoteCategories =
            remoteCategoriesConfig?.let { config ->
                buildList {
                    config.featured?.let(this::add)
                    addAll(config.categories)
                }
            } ?: emptyList()

        // Each remote category's presetIds are matched against the presets of every local feature
        // category. Items follow presetIds order, and within one id they follow feature order. An
        // id found in two features gives two items. Ids found nowhere are skipped, for example
        // presets of flag-disabled features, of Expand, or excluded for the region. Collections
        // left empty are dropped by the filter at the end.
        val collections =
            remoteCategories.map { category ->
                val categoryItems =
                    buildList {
                        category.presetIds.forEach { itemId ->
                            localFeatureCategories.forEach {
                                val item = it.presets.find { item -> item.id == itemId }
                                if (item != null) {
                                    add(AiCollectionItem(it, item))
                                }
                            }
                        }
                    }
                // The fourth argument, the analytics name, is the title lowercased with the
                // device's default locale.
                AiCategory.AiCollectionCategory(
                    category.title,
                    category.isHighlighted,
                    category.image.url,
                    category.title.lowercase(Locale.getDefault()),
                    categoryItems,
                    presetsAiUseCase.additionalCategoriesUseCase.unseenPresetItemsUseCase
                        .getIsUnseenPresets(categoryItems.map { item ->
                            "${item.preset.featureName}-${item.preset.id}"
                        }),
                )
            }.filter { it.items.isNotEmpty() }

        // On the first run, all current presets are stored as already seen
        val unseenPresetItems = presetsAiUseCase.unseenPresetItemsUseCase
        val allCategories = localFeatureCategories + collections
        // The key list can hold repeats, because a preset that sits in a collection also belongs
        // to its feature category; saveSeenPresets receives the list as it is.
        if (unseenPresetItems.getSeenPresets().isEmpty()) {
            val keys = ArrayList<String>()
            allCategories.forEach { keys.addAll(presetKeys(it)) }
            unseenPresetItems.saveSeenPresets(keys)
        }

        // Collections come before feature categories in the list given to the feature state.
        val categories = mutableListOf<AiCategory>().apply {
            if (!collections.isNullOrEmpty()) addAll(collections)
            addAll(localFeatureCategories)
        }

        // Read and validate saved state
        val selectedCategoryTitle: String? = savedStateHandle["type"]
        // The category title is required and throws IllegalStateException when missing. The preset
        // id is optional. The intensity is stored as a string, and toInt throws
        // NumberFormatException if it is not numeric.
        checkNotNull(selectedCategoryTitle) { "Type missing from bundle" }
        val selectedPresetId: String? = savedStateHandle["preset"]
        val intensity: Int? = savedStateHandle.get<String>("intensity")?.toInt()

        featureState =
            AiFeatureState(categories, selectedCategoryTitle, selectedPresetId, intensity)
    }

    val aiCategoriesFlow by lazy { featureState.categoriesFlow }

    // Initialized after featureState and before the second init block; onSelectPreset compares it
    // with "variant1" to choose the PRO teaser path.
    val subscriptionTeaserVariant: String =
        featureFlags.getVariant(RemoteConfigExperiment.SubscriptionTeaserScreen)

    init {
        val origin = comingFrom
        // From the trending rail or home screen, the requested feature's name is appended: for an
        // origin whose value is "rail" and a feature named "sky" the id is "rail.sky", and
        // "rail.null" when no feature was requested. Other origins use their value alone.
        val flowId =
            when {
                origin == NavigationOrigin.TrendingRail ||
                        origin == NavigationOrigin.HomeScreen ->
                    "${comingFrom.value}.${featureState.requestedFeature?.featureName}"
                else -> comingFrom.value
            }
        analytics.startFlow(flowId, "ai_filters")
        analytics.logFeatureOpened(feature().featureName, featureState.analyticsInfo(), "ai_filters")
        // distinctUntilChanged skips repeated statuses. The collector runs until viewModelScope is
        // cancelled.
        viewModelScope.launch {
            photoleapBilling.premiumStatusFlow.distinctUntilChanged().collectLatest { premiumStatus = it }
        }
        // If the interchange has no bitmap for the id, loadImg gets neither a bitmap nor a uri and
        // leaves originalBitmap unset.
        inputInterchangeId?.let { loadImg(imageUri = null, bitmap = bitmapInterchange.getBitmap(it)) }
            ?: navigateToImagePicker()

        // Sets the intensity control from the selection restored from saved state.
        updateToolbarState()
    }

    // Builds an analytics id as optional collection name, feature name, then filter name. For a
    // collection "summer", feature "sky" and preset "sunset" it gives "summer.sky.sunset". A
    // feature category gives "sky.sunset", and a custom item "sky.custom". With isIntensityChange,
    // maxIntensity 3 and intensity 2 it becomes "sky.sunset.intensity2". Features with
    // maxIntensity 1 never get the suffix.
    fun buildFeatureIdFromFeature(isIntensityChange: Boolean): String {
        val categoryAnalyticsName =
            when (val currentSelectedCategory = featureState.selectedCategory) {
                is AiCategory.AiFeatureCategory -> {
                    ""
                }
                is AiCategory.AiCollectionCategory -> {
                    "${currentSelectedCategory.analyticsName}."
                }
            }

        val selectedFilterAnalyticsName =
            (featureState.selectedItem() as? PresetItem)?.analyticsName() ?: "custom"

        val baseFeatureId =
            "$categoryAnalyticsName${feature().featureName}.$selectedFilterAnalyticsName"

        // In case the feature has intensity and user interacted with it we log the current
        // intensity
        if (featureState.currentFeatureCategory.maxIntensity > 1 && isIntensityChange) {
            return "$baseFeatureId.intensity${selectedIntensity()}"
        }
        return baseFeatureId
    }

    // Logs success, caches the result under the item id and the requested intensity, and shows it
    // next to the original image.
    suspend fun processNewImage(
        imageUri: String?,
        parameters: QueryParameters,
        result: NetworkResponse.Success<ResultBitmap>,
    ) {
        analytics.logResult(
            imageUri,
            fetchInProgress,
            Analytics.Result.Success,
            feature().featureName
        )

        resultsCache.put(SceneAndIntensity(parameters.item.id, parameters.intensity), result.data)
        resultsShownCount++

        uiState.emit(
            PresetsAiUiState.ShowResult(
                parameters.sceneId,
                parameters.analyticsName,
                comingFrom,
                originalBitmap,
                result.data.displayBitmap()
            )
        )
        if (resultsShownCount > 5) {
            actionChannel.send(PresetsAiAction.ShowRateUs)
            resultsShownCount = 0
        }
    }

    /** Gets the selected scene from the history or the saved bundle, if there is any */
    fun syncSelectedScene() {
        if (resultBitmap == null) {
            val previousState = featureState.selectedItem()
            val index = featureState.currentFeatureCategory.presets.indexOf(previousState)
            if (previousState is PresetItem) {
                onSelectPreset(previousState, index)
            }
        } else {
            val historyItem = historyUseCase.currentItem()
            var selectedPreset: FilterItem? = null
            if (historyItem != null) {
                val previousCategory: AiCategory =
                    when (val category = historyItem.category) {
                        is AiCategory.AiFeatureCategory ->
                            featureState.categoryFor(category.feature)
                        is AiCategory.AiCollectionCategory -> category
                    }
                if (featureState.selectedCategory == previousCategory) {
                    selectedPreset = featureState.selectedItem()
                }
            }
            // Sync feature state with history
            featureState.selectItem(selectedPreset)
        }
    }

    // Touches expandState only for expand requests, and emits Loading only when a bitmap is given;
    // the handlers pass null, so for them this only updates the expand state.
    suspend fun showLoading(
        openPremiumTeaserAndCompare: Boolean,
        isExpandRequest: Boolean,
        bitmapToExport: Bitmap?,
    ) {
        if (isExpandRequest) {
            expandState.value = AiExpandState(visible = openPremiumTeaserAndCompare)
        }
        if (bitmapToExport != null) {
            uiState.emit(PresetsAiUiState.Loading(comingFrom, bitmapToExport))
        }
    }

    fun openPrompt() {
        // Falls back to an empty string when no prompt was stored for the current feature.
        val promptConfig =
            presetsAiPromptState.prompts.getOrElse(feature()) { "" }
        actionChannel.trySend(PresetsAiAction.OpenPrompt(promptConfig))
    }

    // History counts as enabled when either stack can move.
    fun updateHistoryState() {
        historyState.value =
            HistoryState(
                isEnabled = historyUseCase.canUndo() || historyUseCase.canRedo(),
                canUndo = historyUseCase.canUndo(),
                canRedo = historyUseCase.canRedo()
            )
    }

    // Max intensity is 0 when nothing is selected. The compare button is hidden unless the caller
    // asks for it, and every call in this class leaves it at the default.
    fun updateToolbarState(showCompareButton: Boolean = false) {
        val maxIntensity =
            if (featureState.selectedItem() != null) featureState.currentFeatureCategory.maxIntensity
            else null

        toolbarState.value =
            PresetsAiToolbarState(
                maxIntensity ?: 0,
                featureState.sceneAndIntensity?.intensity,
                showCompareButton,
            )
    }

    // Returns false and emits nothing while the current category's rate limit allows another
    // request. Otherwise it shows the rate-limited state with the request and position, and
    // returns true so the caller stops.
    suspend fun willExceedRateLimitOrShouldDelay(
        parameters: QueryParameters,
        position: Int,
    ): Boolean {
        val rateLimit = featureState.currentFeatureCategory.rateLimit
        if (!rateLimit.willExceed(premiumStatus is PremiumStatus.Premium)) {
            return false
        }
        uiState.emit(
            PresetsAiUiState.ShowRateLimited(comingFrom, originalBitmap, parameters, position)
        )
        return true
    }

    // Tracks the cancel press and clears the project for origins that require it. It then logs the
    // session end with a feature id without the intensity suffix. Close is sent from a coroutine
    // because send suspends until the screen receives it.
    fun close(fromCancel: Boolean) {
        val source = comingFrom.value
        val featureName = feature().featureName
        analytics.analytics.track(
            ButtonPressedEvent(
                "cancel",
                "top",
                source,
                analytics.flowId?.toString(),
                "feature usage",
                null,
                "${featureName}_main"
            )
        )
        if (comingFrom.clearsProjectOnClose) {
            projectState.clear()
        }

        analytics.logSessionEnded(
            false,
            null,
            fromCancel,
            "ai_filters",
            buildFeatureIdFromFeature(false),
        )
        viewModelScope.launch { actionChannel.send(PresetsAiAction.Close) }
    }

    /** Shows the error for an image that failed the feature's validation. */
    fun failedValidation(reason: AiFeature.ValidationRequired) {
        val errorMessage =
            when (reason) {
                AiFeature.ValidationRequired.FACE ->
                    ErrorMessage(
                        titleId = R.string.ai_filters_cant_create_message_title,
                        bodyId = R.string.ai_filters_cant_create_message_body,
                        okButtonTextId = R.string.ai_filters_cant_create_message_button,
                        onClick = {},
                        onDismiss = null,
                    )
            }
        viewModelScope.launch {
            uiState.emit(
                PresetsAiUiState.Error(comingFrom, originalBitmap, errorMessage)
            )
        }
    }

    // Order matters. Only a first attempt logs the selection, so retries are not counted twice.
    // Premium users skip the rate limit, and a failed check emits its own state. Validation runs
    // against the current feature, and only its first failure is shown. isRetry is passed on as
    // shouldFetchViaFeature.
    suspend fun onRequireNewScene(
        queryParameters: QueryParameters,
        position: Int,
        isRetry: Boolean,
    ) {
        if (!isRetry) {
            analytics.selectedIntensity = queryParameters.intensity
            analytics.logSceneSelected(buildFeatureIdFromFeature(false), position, "ai_filters")
        }
        if (premiumStatus !is PremiumStatus.Premium) {
            if (willExceedRateLimitOrShouldDelay(queryParameters, position)) {
                return
            }
        }
        val failedValidations = imageValidator.validate(feature())
        if (failedValidations.isNotEmpty()) {
            failedValidation(failedValidations.first())
            return
        }
        fetchAiFilter(queryParameters, isRetry, false)
    }

    // An expand request works on the full-resolution latest result and returns before showing any
    // loading when there is none; other requests use the original image. History stays disabled
    // until a handler calls updateHistoryState. Only custom items carry a prompt and only presets
    // carry a watermark. The prompt goes to the handlers in their imageUri slot.
    // shouldFetchViaFeature decides whether the custom prompt result is logged, and
    // isExpandRequest is passed as newSession.
    suspend fun fetchAiFilter(
        queryParameters: QueryParameters,
        shouldFetchViaFeature: Boolean,
        isExpandRequest: Boolean,
    ) {
        val bitmapToExport =
            if (isExpandRequest) {
                val latestResultBitmap = resultBitmap ?: return
                latestResultBitmap.fullResolutionBitmap()
            } else {
                originalBitmap
            }
        val featureButtonPressed = if (isExpandRequest) AiFeature.EXPAND else feature()
        showLoading(true, isExpandRequest, bitmapToExport)
        historyState.value = HistoryState(isEnabled = false)

        val customPrompt = (queryParameters.item as? CustomFilterItem)?.prompt
        val watermark = (queryParameters.item as? PresetItem)?.watermark

        val result =
            fetchUseCase.fetch(
                bitmapToExport,
                queryParameters,
                analytics.flowId?.toString(),
                featureButtonPressed,
                watermark
            )

        when (result) {
            is NetworkResponse.Error ->
                handleNetworkError(
                    result,
                    queryParameters,
                    customPrompt,
                    shouldFetchViaFeature,
                    isExpandRequest
                )
            is NetworkResponse.Success ->
                handleNetworkSuccess(
                    result,
                    queryParameters,
                    customPrompt,
                    shouldFetchViaFeature,
                    isExpandRequest
                )
        }
        updateToolbarState()

        fetchInProgress = false
    }

    // Every analytics name, validation, prompt and default intensity in this class resolves
    // through this.
    fun feature(): AiFeature = featureState.currentFeatureCategory.feature

    // Always asks the screen to open the picker. When nothing is selected, it also shows an error
    // whose button and dismiss both call close(true).
    fun navigateToImagePicker() {
        viewModelScope.launch {
            actionChannel.send(
                PresetsAiAction.GoToImagePicker(analytics.flowId?.toString(), feature().featureName)
            )
        }

        if (featureState.selectedItem() == null) {
            viewModelScope.launch {
                val onClose = { this@PresetsAllAiViewModel.close(true) }
                uiState.emit(
                    PresetsAiUiState.Error(
                        comingFrom,
                        null,
                        ErrorMessage(
                            titleId = R.string.ai_features_no_image_selected_title,
                            bodyId = R.string.trending_rail_error_message,
                            okButtonTextId = R.string.got_it,
                            onClick = onClose,
                            onDismiss = onClose,
                        ),
                    ),
                )
            }
        }
    }

    // Stacks are changed under a lock on the history object. Redo moves the top of redo to undo
    // and applies it. Undo moves the top of undo to redo and applies the new top of undo: with
    // undo [A, B], Undo leaves [A], redo [B], and shows A. PermanentUndo drops the top without
    // keeping it for redo. When the result is null, nothing is applied, although the stacks may
    // have changed.
    fun onHistoryAction(historyAction: HistoryAction) {
        val history = historyUseCase.filterHistory
        val historyItem =
            when (historyAction) {
                HistoryAction.Redo ->
                    synchronized(history) {
                        if (history.redoStack.isEmpty()) {
                            null
                        } else {
                            val item = history.redoStack.removeAt(history.redoStack.lastIndex)
                            history.undoStack.add(item)
                            item
                        }
                    }
                HistoryAction.Undo ->
                    synchronized(history) {
                        if (history.undoStack.isEmpty()) {
                            null
                        } else {
                            val item = history.undoStack.removeAt(history.undoStack.lastIndex)
                            history.redoStack.add(item)
                            history.undoStack.lastOrNull()
                        }
                    }
                HistoryAction.PermanentUndo ->
                    synchronized(history) {
                        if (history.undoStack.isEmpty()) {
                            null
                        } else {
                            history.undoStack.removeAt(history.undoStack.lastIndex)
                            history.undoStack.lastOrNull()
                        }
                    }
            } as HistoryItem?

        if (historyItem != null) {
            applyHistorySceneChange(historyItem)
            updateHistoryState()
        }
    }

    // Ignored until the image has loaded.
    fun onSelectPreset(preset: PresetItem, pos: Int) {
        if (!::originalBitmap.isInitialized) {
            Timber.tag(TAG)
            Timber.d("New scene but bitmap not loaded yet")
            return
        }

        // Only NotPremium blocks PRO presets; any other status goes through the normal path below.
        // The intensity is kept when the preset is already selected and is otherwise the default.
        if (preset.type == PresetType.PRO && premiumStatus is PremiumStatus.NotPremium) {
            val queryParameters =
                QueryParameters(
                    preset,
                    if (preset.id == featureState.sceneAndIntensity?.sceneId) selectedIntensity()
                    else defaultIntensity(),
                    resultsCache.variationCount(preset.id),
                    null
                )

            // In the teaser variant, the PRO preset is fetched and shown anyway. There is no cache
            // invalidation on reselect, no rate-limit check and no validation, and only a Success
            // result is acted on. Other variants open the paywall instead and return.
            if (subscriptionTeaserVariant == "variant1") {
                featureState.markAsSeen(preset)

                val handleProFilter: (Bitmap) -> Unit = { bitmap ->
                    viewModelScope.launch {
                        uiState.emit(
                            PresetsAiUiState.ShowResult(
                                preset.id,
                                preset.analyticsName(),
                                comingFrom,
                                originalBitmap,
                                bitmap
                            )
                        )
                    }
                }

                val newSelection =
                    SceneAndIntensity(
                        preset.id,
                        if (preset.id == featureState.sceneAndIntensity?.sceneId) selectedIntensity()
                        else defaultIntensity()
                    )
                featureState.sceneAndIntensity = newSelection
                featureState.selectItem(preset)
                // Cancelling first stops an earlier fetch from showing its result over this one.
                imageLoadJob?.cancel()

                val cachedBitmap = resultsCache.cache[newSelection]
                if (cachedBitmap != null) {
                    resultBitmap = cachedBitmap
                    if (featureState.selectedItem() != null) {
                        val historyItem = createHistoryItem(cachedBitmap)
                        historyUseCase.addItem(historyItem)
                        updateHistoryState()
                    }
                    handleProFilter(cachedBitmap.displayBitmap())
                } else if (::originalBitmap.isInitialized) {
                    imageLoadJob =
                        viewModelScope.launch(dispatchers.io()) {
                            analytics.logSceneSelected(buildFeatureIdFromFeature(false), pos, "ai_filters")
                            val result =
                                fetchUseCase.fetch(
                                    originalBitmap,
                                    queryParameters,
                                    analytics.flowId?.toString(),
                                    feature(),
                                    preset.watermark
                                )
                            if (result is NetworkResponse.Success) {
                                handleNetworkSuccessForProFilterTeaser(
                                    result,
                                    queryParameters,
                                    null,
                                    handleProFilter
                                )
                            }
                        }
                }
                // Returning here keeps the teaser path from reaching the paywall action below.
                updateToolbarState()
                return
            }

            actionChannel.trySend(
                PresetsAiAction.GoToPro(
                    true,
                    null,
                    "${feature().featureName}.pro_filter",
                    analyticsFormatter.formatFeatureUsageId(featureState, preset.analyticsName(), true)
                )
            )
            return
        }

        // For other presets the lambda runs only on a cache miss, and after the selection has been
        // updated, so selectedIntensity reads the new scene's intensity.
        featureState.markAsSeen(preset)

        changeSelectedScene(preset, preset.analyticsName()) {
            val selectedIntensity = selectedIntensity()
            val queryParameters =
                QueryParameters(preset, selectedIntensity, resultsCache.variationCount(preset.id), null)
            onRequireNewScene(queryParameters, pos, false)
        }
    }

    fun changeSelectedCustomFilter(
        scene: CustomFilterItem,
        onChange: suspend () -> Unit,
    ) {
        changeSelectedScene(scene, "custom", onChange)
    }

    // Picking scene A again while it shows intensity 3 gives (A, 3), equal to the current
    // selection, so A's cache is invalidated and refetched. Picking B gives (B, default
    // intensity). On a cache hit the result is added to history and shown without a fetch. On a
    // miss onChange runs on the IO dispatcher as the new imageLoadJob, but only once an image
    // exists.
    fun changeSelectedScene(
        scene: FilterItem,
        category: String?,
        onChange: suspend () -> Unit,
    ) {
        val newSelection =
            SceneAndIntensity(
                scene.id,
                if (scene.id == featureState.sceneAndIntensity?.sceneId) selectedIntensity()
                else defaultIntensity(),
            )

        // Selecting the same scene again requests a new result
        if (featureState.sceneAndIntensity == newSelection) {
            resultsCache.invalidate(newSelection.sceneId)
        }

        featureState.sceneAndIntensity = newSelection
        featureState.selectItem(scene)
        imageLoadJob?.cancel()

        val cachedBitmap = resultsCache.cache[newSelection]
        if (cachedBitmap != null) {
            resultBitmap = cachedBitmap
            if (featureState.selectedItem() != null) {
                val historyItem = createHistoryItem(cachedBitmap)
                historyUseCase.addItem(historyItem)
                updateHistoryState()
            }

            viewModelScope.launch {
                uiState.emit(
                    PresetsAiUiState.ShowResult(
                        scene.id,
                        category,
                        comingFrom,
                        originalBitmap,
                        cachedBitmap.displayBitmap()
                    )
                )
            }
        } else if (::originalBitmap.isInitialized) {
            imageLoadJob =
                viewModelScope.launch(dispatchers.io()) {
                    onChange()
                }
        }

        updateToolbarState()
    }

    // Requires a selected item, and the !! throws otherwise; every caller checks selectedItem
    // first. Falls back to the default intensity when no scene is set.
    fun createHistoryItem(resultBitmap: ResultBitmap): HistoryItem {
        val historyItem =
            HistoryItem(
                featureState.selectedCategory,
                featureState.selectedItem()!!,
                featureState.currentFeatureCategory.maxIntensity,
                featureState.sceneAndIntensity?.intensity ?: defaultIntensity(),
                resultBitmap
            )
        return historyItem
    }

    // Feature categories are resolved through categoryFor so the state's own instance is selected.
    // The toolbar is set straight from the entry with the compare button hidden. resultBitmap is
    // replaced last, so later expand requests start from the restored result.
    fun applyHistorySceneChange(item: HistoryItem) {
        when (val category = item.category) {
            is AiCategory.AiCollectionCategory ->
                featureState.selectCategory(category)
            is AiCategory.AiFeatureCategory ->
                featureState.selectCategory(featureState.categoryFor(category.feature))
        }
        featureState.selectItem(item.item)
        featureState.sceneAndIntensity = SceneAndIntensity(item.item.id, item.intensity)

        viewModelScope.launch {
            uiState.emit(
                PresetsAiUiState.ShowResult(
                    item.item.id,
                    when (val sceneItem = item.item) {
                        is CustomFilterItem -> "custom"
                        is PresetItem -> sceneItem.analyticsName()
                    },
                    comingFrom,
                    originalBitmap,
                    item.resultBitmap.displayBitmap()
                )
            )
        }

        toolbarState.value =
            PresetsAiToolbarState(
                maxIntensity = item.maxIntensity,
                currentIntensity = item.intensity,
                false
            )

        resultBitmap = item.resultBitmap
    }

    /**
     * Loads the input image, from the given bitmap if there is one and otherwise from the image
     * uri, and then requests the selected scene and opens the deeplink prompt, if any.
     */
    fun loadImg(
        imageUri: String?,
        bitmap: Bitmap?,
    ) {
        // A given bitmap wins over the uri. When neither yields an image, the coroutine ends and
        // nothing else happens.
        imageLoadJob =
            viewModelScope.launch(dispatchers.io()) {
                originalBitmap =
                    bitmap?.let { fetchUseCase.prepareBitmap(it, feature().highResolutionInput) }
                        ?: imageUri?.let {
                            fetchUseCase.loadBitmap(it, feature().highResolutionInput)
                        } ?: return@launch

                // Old validation results are cleared before the new image is set, so results from
                // an earlier image are not reused.
                imageValidator.validationResults.clear()
                imageValidator.image = originalBitmap

                // The selection restored from saved state is requested at once, at the default
                // intensity and position 0. A PRO preset for a non-premium user also opens the
                // paywall, but the request still goes ahead.
                val selectedItem = featureState.selectedItem()
                if (selectedItem != null) {
                    if (
                        selectedItem is PresetItem &&
                        premiumStatus is PremiumStatus.NotPremium &&
                        selectedItem.type == PresetType.PRO
                    ) {
                        actionChannel.trySend(
                            PresetsAiAction.GoToPro(
                                false,
                                AiPresetFragment.TAG,
                                "${feature().featureName}.trending_rail_pro_item_clicked",
                                null
                            )
                        )
                    }
                    val queryParameters =
                        QueryParameters(
                            selectedItem,
                            defaultIntensity(),
                            resultsCache.variationCount(selectedItem.id),
                            null
                        )

                    onRequireNewScene(queryParameters, 0, false)
                }

                // onRequireNewScene suspends through the whole fetch, so the deeplink prompt is
                // stored and opened only after that request ends.
                deeplinkPrompt?.let {
                    presetsAiPromptState.prompts[feature()] = it
                    openPrompt()
                }
            }
    }

    // Custom prompt results are logged with the error's message, expand results are logged when
    // the request counts as a new session, and then the error is shown.
    suspend fun showError(
        bundle: QueryParameters,
        imageUri: String?,
        shouldLogPromptResult: Boolean,
        trackAsNewSession: Boolean,
        probableCause: Analytics.Result,
        errorMessage: ErrorMessage,
        result: NetworkResponse.Error,
    ) {
        analytics.logResult(
            imageUri,
            fetchInProgress,
            probableCause,
            feature().featureName
        )
        if (shouldLogPromptResult)
            analytics.logCustomPromptResult(bundle.intensity, bundle.analyticsName, probableCause, result.error.message)

        if (trackAsNewSession) analytics.logExpandResult(probableCause, "ai_filters")

        uiState.emit(
            PresetsAiUiState.Error(comingFrom, originalBitmap, errorMessage)
        )
    }

    // Unlike handleNetworkSuccess, this records nothing in the rate limit and does not count
    // toward the rate-us prompt; the bitmap goes to onSuccess instead of a ShowResult built here.
    suspend fun handleNetworkSuccessForProFilterTeaser(
        result: NetworkResponse.Success<ResultBitmap>,
        queryParameters: QueryParameters,
        imageUri: String?,
        onSuccess: (Bitmap) -> Unit,
    ) {
        showLoading(false, false, null)

        analytics.logResult(
            imageUri,
            fetchInProgress,
            Analytics.Result.Success,
            feature().featureName
        )
        resultsCache.put(SceneAndIntensity(queryParameters.item.id, queryParameters.intensity), result.data)
        resultBitmap = result.data
        onSuccess(result.data.displayBitmap())

        if (featureState.selectedItem() != null) {
            val historyItem = createHistoryItem(result.data)
            historyUseCase.addItem(historyItem)
            updateHistoryState()
        }
    }

    // The request is recorded in the rate limit for every successful response, premium users
    // included. processNewImage runs before resultBitmap is replaced. An expand with no selected
    // item copies the current history entry with the new bitmap, so it keeps that entry's
    // category, item and intensity. Otherwise a selected item gets a fresh entry, and with neither
    // nothing is added to history.
    suspend fun handleNetworkSuccess(
        result: NetworkResponse.Success<ResultBitmap>,
        queryParameters: QueryParameters,
        imageUri: String?,
        logPromptResult: Boolean,
        newSession: Boolean,
    ) {
        val probableCause: Analytics.Result = Analytics.Result.Success

        showLoading(false, newSession, null)

        featureState.currentFeatureCategory.rateLimit.recordRequest()

        if (logPromptResult) {
            analytics.logCustomPromptResult(
                queryParameters.intensity,
                queryParameters.analyticsName,
                probableCause,
                null
            )
        }

        if (newSession) {
            analytics.logExpandResult(probableCause, "ai_filters")
        }

        processNewImage(imageUri, queryParameters, result)

        resultBitmap = result.data

        if (newSession && featureState.selectedItem() == null) {
            val historyItem = historyUseCase.currentItem()
            if (historyItem != null) {
                val item =
                    HistoryItem(
                        historyItem.category,
                        historyItem.item,
                        historyItem.maxIntensity,
                        historyItem.intensity,
                        result.data
                    )
                historyUseCase.addItem(item)
                updateHistoryState()
            }
        } else if (featureState.selectedItem() != null) {
            val historyItem = createHistoryItem(result.data)
            historyUseCase.addItem(historyItem)
            updateHistoryState()
        }
    }

    // Loading ends and history is re-enabled first, so even a cancelled request leaves the screen
    // usable. Cancellation then returns without an error. No connection shows the network message
    // logged as Error, and every other error shows the generic message logged as Failure. Errors
    // never record a rate-limit request.
    suspend fun handleNetworkError(
        result: NetworkResponse.Error,
        queryParameters: QueryParameters,
        imageUri: String?,
        logPromptResult: Boolean,
        newSession: Boolean,
    ) {
        showLoading(false, newSession, null)
        updateHistoryState()

        when (result.error) {
            AiNetworkError.Cancelled -> return
            AiNetworkError.NoConnection -> {
                val defaultErrorMessage =
                    ErrorMessage(
                        titleId = R.string.ai_filters_generic_error_title,
                        bodyId = R.string.ai_filters_generic_error_body,
                        okButtonTextId = R.string.got_it,
                        onClick = {},
                        onDismiss = null,
                    )
                val errorMessage =
                    defaultErrorMessage.copy(
                        titleId = R.string.network_error_title,
                        bodyId = R.string.network_error_message,
                    )
                showError(
                    queryParameters,
                    imageUri,
                    logPromptResult,
                    newSession,
                    Analytics.Result.Error,
                    errorMessage,
                    result
                )
                return
            }
            else -> {
                showError(
                    queryParameters,
                    imageUri,
                    logPromptResult,
                    newSession,
                    Analytics.Result.Failure,
                    ErrorMessage(
                        titleId = R.string.ai_filters_generic_error_title,
                        bodyId = R.string.ai_filters_generic_error_body,
                        okButtonTextId = R.string.got_it,
                        onClick = {},
                        onDismiss = null,
                    ),
                    result
                )
                return
            }
        }
    }

    /** Intensity of the selected scene, or the feature's default intensity. */
    fun selectedIntensity(): Int = featureState.sceneAndIntensity?.intensity ?: defaultIntensity()

    // When there are no trending items, nothing is tracked.
    fun trendingItems(): List<TrendingItem> {
        val trendingItems = trendPromptFactory.create(feature())
        if (trendingItems.isNotEmpty()) {
            val prompts = ArrayList(trendingItems.map { it.prompt })
            val featureName = feature().featureName
            // Each call with items starts a new process id. flowId is converted with toString, so
            // a missing flow id is sent as "null".
            analytics.processId = analytics.newProcessId()
            val parameters =
                JSONObject().apply {
                    put("trending_prompts", prompts)
                    put("subfeature_usage_id", analytics.flowId.toString())
                }.toString()
            analytics.analytics.track(
                FeatureProcessEndedEvent(
                    null,
                    analytics.subFlowId?.toString(),
                    parameters,
                    analytics.processId.toString(),
                    "${featureName}_trending_custom_displayed",
                    "success"
                )
            )
        }
        return trendingItems
    }

    // Comes from the current feature category, which falls back to 1 in init when its config gives
    // no default.
    fun defaultIntensity(): Int = featureState.currentFeatureCategory.defaultIntensity
}
