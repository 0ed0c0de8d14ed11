/*
 * Holds the home screen's state and turns user actions into one-shot HomeEvent values. During
 * construction it seeds premiumStatus and homeBlobItems from billing, starts the avatar and
 * trending rail subscriptions, and opens collectors. Those collectors keep the blob items, update
 * banner and trending analytics current. It also decides at launch between login, What's New and
 * the consent screen. Most click handlers wrap a small command class that shares eventChannel,
 * premiumStatus, sharedPreferences and credentialsManager with this class, so those members are
 * internal or public.
 */
package com.dravelin.featureHome

import android.app.Application
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.preference.PreferenceManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.ContentScreenPresentedEvent
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.featureBanners.BannerFactory
import com.dravelin.featureBanners.models.BannerItem
import com.dravelin.featureHome.avatarRail.AvatarHomeItem
import com.dravelin.featureConsent.ConsentPrefs
import com.dravelin.featureHome.avatarRail.AvatarRailFactory
import com.dravelin.featureHome.trendingRail.TrendingRailFactory
import com.dravelin.featurePresetsAiCommon.AiFeatureFlag
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libInAppUpdates.AppUpdateAvailability
import com.dravelin.libInAppUpdates.AppVersionUpdateManager
import com.dravelin.libUtil.support.ZendeskWrapper
import com.dravelin.navigation.WhatsNewNavigationSource
import com.dravelin.photoleap.analytics.home.DeeplinkAnalytics
import com.dravelin.photoleap.analytics.home.HomeAnalytics
import com.dravelin.photoleap.analytics.home.SettingsAnalytics
import com.dravelin.photoleap.analytics.region.RegionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class HomeViewModel @Inject constructor(
    context: Application,
    internal val credentialsManager: UserCredentialsManagerCoroutines,
    private val photoleapBilling: PhotoleapBilling,
    private val homeFeatureNavigationUseCase: HomeFeatureNavigationUseCase,
    private val homeItemFactory: HomeItemFactory,
    whatsNewUseCase: WhatsNewUseCase,
    private val settingsAnalytics: SettingsAnalytics,
    internal val deeplinkAnalytics: DeeplinkAnalytics,
    private val featureFlags: FeatureFlags,
    private val zendeskWrapper: ZendeskWrapper,
    private val trendingRailFactory: TrendingRailFactory,
    private val avatarRailFactory: AvatarRailFactory,
    private val bannerFactory: BannerFactory,
    private val homeAnalytics: HomeAnalytics,
    private val regionHandler: RegionHandler,
    private val appUpdateManager: AppVersionUpdateManager,
    private val consentPrefs: ConsentPrefs,
) : ViewModel() {
    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until the UI
     * receives it; that is why every send here runs inside viewModelScope.launch or a suspend
     * function. Each event reaches one receiver only.
     */
    val eventChannel = Channel<HomeEvent>()
    /**
     * Each read builds a new mapped flow; it emits true whenever credentials are non-null.
     */
    val isLoggedInFlow: Flow<Boolean>
        get() = credentialsManager.observeCredentials().map { it != null }

    /**
     * Set only by the update collector in init: true for any availability other than
     * NoUpdateAvailable.
     */
    val showUpdateBanner = MutableStateFlow(false)
    val appUpdateAvailability =
        MutableStateFlow<AppUpdateAvailability>(AppUpdateAvailability.NoUpdateAvailable)

    val premiumStatus = MutableStateFlow(photoleapBilling.premiumStatus)
    /**
     * True only for Premium; Freemium and NotPremium both map to false.
     */
    val premiumFlagFlow = premiumStatus.map { it is PremiumStatus.Premium }

    /**
     * The subscription coroutine starts during construction and is cancelled when the ViewModel is
     * cleared. Both rails must be declared above init, because the trending collector in init
     * reads trendingItems.
     */
    val avatarRailItems = avatarRailFactory.avatarRailItems.also {
        viewModelScope.launch {
            avatarRailFactory.subscribeForUpdates()
        }
    }
    val trendingItems = trendingRailFactory.trendingItems.also {
        viewModelScope.launch {
            trendingRailFactory.subscribeForUpdates()
        }
    }

    /**
     * Built once, on first access, from the feature flags at that moment; later flag changes are
     * not reflected in either grid.
     */
    val aiFiltersGridItems by lazy {
        homeItemFactory.getSecondaryGridItems(getAiFeatureFlag())
    }
    val aiToolsGridItems by lazy {
        homeItemFactory.getPrimaryGridItems(getAiFeatureFlag())
    }
    /**
     * Rebuilt on every premium status emission in init.
     */
    val homeBlobItems =
        MutableStateFlow(buildHomeBlobItems(premiumStatus.value))
    /**
     * Holds the "login_displayed" and "subscription_displayed" flags; it is internal so the
     * login-completed command can read and write it.
     */
    internal val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    init {
        val flagsPrefs = context.getSharedPreferences("tweaks_flags", MODE_PRIVATE)
        val previewPrefsKey = context.getString(R.string.tweaks_open_full_preview_key)
        val openFullPreview = flagsPrefs.getBoolean(previewPrefsKey, false)
        viewModelScope.launch {
            regionHandler.saveUserRegion()
        }
        viewModelScope.launch {
            // catch only logs, and the flow then completes, so after an error homeBlobItems and
            // premiumStatus keep their last values.
            photoleapBilling.premiumStatusFlow
                .catch { e ->
                    Timber.tag("WelcomeViewModel")
                        .e(e.cause, "exception while listen to premiumStatusFlow")
                }
                .collectLatest {
                    Timber.tag("WelcomeViewModel").d("premiumStatus:$it")
                    // Blob items are rebuilt before premiumStatus changes, so anything reacting to
                    // premiumStatus already sees matching items.
                    homeBlobItems.value = buildHomeBlobItems(it)
                    premiumStatus.value = it
                }
        }

        val loginDisplayedPreference = "login_displayed"
        // If the flag is missing, it reads as false, so a fresh install gets ShowLogin and skips
        // the What's New check entirely.
        if (!sharedPreferences.getBoolean(loginDisplayedPreference, false)) {
            viewModelScope.launch {
                eventChannel.send(HomeEvent.ShowLogin())
            }
        } else {
            // After the first session, open What's New when it has items the user hasn't viewed yet
            val shouldOpenWhatsNewOnLaunch =
                if (whatsNewUseCase.appUsagePrefs.prefs.getInt("session_count", 0) > 1) {
                    val whatsNewHandler = whatsNewUseCase.whatsNewHandler
                    val whatsNewItems = whatsNewUseCase.homeItemFactory
                        .getWhatsNewCarouselItems(AiFeatureFlag.fromFeatureFlags(whatsNewUseCase.featureFlags))
                    val viewedItemsIds = whatsNewHandler.prefs.prefs
                        .getStringSet("viewed_items_ids", emptySet()) ?: emptySet()
                    // True if any item's entry name is not in the viewed set. For example, items A
                    // and B with viewed {A} gives true. An empty item list gives false.
                    whatsNewItems.any {
                        it.buttonEntry.name !in viewedItemsIds
                    }
                } else {
                    false
                }
            if (shouldOpenWhatsNewOnLaunch) {
                viewModelScope.launch {
                    eventChannel.send(HomeEvent.OpenWhatsNew(WhatsNewNavigationSource.Launch))
                }
            }
        }
        viewModelScope.launch {
            appUpdateManager
                .updateAvailability
                .collectLatest { availability ->
                    appUpdateAvailability.value = availability
                    // For example, NoUpdateAvailable hides the banner, and any other availability
                    // shows it.
                    showUpdateBanner.value = availability != AppUpdateAvailability.NoUpdateAvailable
                }
        }
        viewModelScope.launch {
            // Empty emissions send nothing. Each non-empty emission makes a fresh UUID screen id,
            // stores it in homeAnalytics.screenName and reports the rail's analytics names as
            // presented.
            trendingItems.collectLatest {
                if (it.isNotEmpty()) {
                    val categoriesNames = it.map { item -> item.analyticsName }

                    val screenId = homeAnalytics.uuidProvider.randomUUID().toString()
                    homeAnalytics.screenName = screenId
                    val delta = ContentScreenPresentedEvent(
                        "trending_rail",
                        categoriesNames,
                        screenId,
                        "homescreen",
                        "homescreen"
                    )

                    homeAnalytics.analytics.sendDeltaEvent(delta)
                }
            }
        }
        showConsentIfNeeded()
    }

    private fun getAiFeatureFlag() = AiFeatureFlag.fromFeatureFlags(featureFlags)

    private fun buildHomeBlobItems(premiumStatus: PremiumStatus): List<HomeBlobItem> {
        // Freemium hides the premium item; NotPremium and Premium both show it.
        val premiumItemVisibility = premiumStatus !is PremiumStatus.Freemium
        return homeItemFactory.getHomeBlobItems(premiumItemVisibility, getAiFeatureFlag()).toList()
    }

    /**
     * Reads the current snapshot, not the flow. NotPremium and Freemium both open the subscription
     * with the given reason, and Premium opens plan management with its account URL.
     */
    fun onPremiumPressed(reason: String) {
        viewModelScope.launch {
            when (val status = premiumStatus.value) {
                PremiumStatus.NotPremium -> {
                    eventChannel.send(HomeEvent.OpenSubscription(reason))
                }

                is PremiumStatus.Premium -> {
                    eventChannel.send(
                        HomeEvent.OpenManagePlan(status.accountUrl)
                    )
                }

                PremiumStatus.Freemium -> {
                    eventChannel.send(HomeEvent.OpenSubscription(reason))
                }
            }
        }
    }

    /**
     * Nothing here writes the key. As long as the stored value stays below 1 (a missing key reads
     * as -1), every call queues another OpenBipaConsent.
     */
    fun showConsentIfNeeded() {
        // The BIPA consent intro is shown until it has been marked as shown
        if (consentPrefs.preferences.getInt("CONSENT_INTRO_SHOWN_PREF_KEY_BIPA", -1) < 1) {
            viewModelScope.launch {
                eventChannel.send(HomeEvent.OpenBipaConsent)
            }
        }
    }

    /**
     * Both are loaded once, on first access, and then cached for the ViewModel's lifetime.
     */
    val bannerItems by lazy { bannerFactory.loadBanners() }
    val socialItems by lazy { homeItemFactory.getSocialItems() }

    fun login() {
        viewModelScope.launch { HomeViewModelLogin(this@HomeViewModel)() }
    }

    /**
     * Suspends the caller until the event, if any, is received; it may send nothing.
     */
    suspend fun onLoginCompleted() = HomeViewModelOnLoginCompleted(this)()

    /**
     * Suspends the caller until the UI receives OpenPrivacySettings.
     */
    suspend fun onPrivacySettingsClick() = HomeViewModelOnPrivacySettingsClick(this)()

    fun openWhatsNew(source: WhatsNewNavigationSource) {
        viewModelScope.launch { HomeViewModelOpenWhatsNew(this@HomeViewModel, source)() }
    }

    fun onButtonClick(buttonEntry: ButtonEntry, source: StartFlowSource) {
        // The feature event is built synchronously, before the coroutine starts.
        val event = homeFeatureNavigationUseCase.createFeatureEvent(buttonEntry, source)
        viewModelScope.launch { HomeViewModelOnButtonClick(this@HomeViewModel, event)() }
    }

    fun onTrendingItemClick(item: TrendingRailUiItem, position: Int) {
        viewModelScope.launch { HomeViewModelOnTrendingItemClick(this@HomeViewModel, item)() }
    }

    fun onBannerItemClick(item: BannerItem) {
        viewModelScope.launch { HomeViewModelOnBannerItemClick(this@HomeViewModel, item)() }
    }

    fun onAvatarItemClick(item: AvatarHomeItem) {
        // The loading placeholder carries no deeplink.
        val deeplink = item.deeplink ?: return
        viewModelScope.launch { HomeViewModelOnAvatarItemClick(this@HomeViewModel, deeplink)() }
    }

    fun onSeeAll() {
        viewModelScope.launch { HomeViewModelOnSeeAll(this@HomeViewModel)() }
    }

    fun onSocialItemClicked(item: SocialItem) {
        // Only logs the interaction; no event is sent.
        homeAnalytics.logItemInteracted(item.analyticsName, "social")
    }

    fun onContactUs(context: Context) {
        zendeskWrapper.initialize(context)
    }

    fun onUpdateApp(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the update request is cancelled if the ViewModel is
            // cleared first.
            appUpdateManager.update(activityResultLauncher)
        }
    }

    companion object
}
