/*
 * Hosts the home screen and its settings panel as Compose UI inside a fragment, and turns
 * ViewModel events into navigation. onCreate registers fragment-result listeners for the screens
 * it opens. On a fresh start it also reads any launching deep link, reports it to analytics and
 * routes it. onCreateView starts a coroutine that drains the ViewModel's event channel into
 * navigation calls, then builds a ComposeView whose callbacks send user actions back to the
 * ViewModel. onViewCreated watches update availability and starts the update flow through the
 * shared intent-sender launcher, and the companion's request keys tie each opened screen back to
 * its listener.
 */
package com.dravelin.featureHome

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.dravelin.analytics.delta_events.DeepLinkOpenRequestedEvent
import com.dravelin.featureMotionleap.MotionleapWrapper
import com.dravelin.featurePresetsAiCommon.intro.PresetsIntroFragment
import com.dravelin.featureSettings.LoginSettingsState
import com.dravelin.featureSettings.SettingsActions
import com.dravelin.featureSettings.SubscriptionSettings
import com.dravelin.common.utils.android.EmailSender
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libInAppUpdates.AppUpdateAvailability
import com.dravelin.libLocalization.R as RLoc
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.email.createEmail
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.libUtil.utils.IntentUtils
import com.dravelin.navigation.DeepLinkHandler
import com.dravelin.navigation.NavigationOrigin
import com.dravelin.navigation.WhatsNewNavigationSource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

/**
 * Hilt injects the lateinit fields through the generated base class during onAttach, so they are
 * usable from onCreate onward.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Scoped to this fragment, so the ViewModel and its viewModelScope outlive a single view and
     * survive configuration changes.
     */
    private val viewModel: HomeViewModel by viewModels()

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var motionleapWrapper: MotionleapWrapper

    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment is created; both the settings update button and onViewCreated
     * pass this launcher to onUpdateApp.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        }

    /**
     * The picked image comes back under requestPickImage to the listener in onCreate, which passes
     * it to motionleapWrapper. The face-count bounds of 0 and Int.MAX_VALUE span the whole
     * non-negative Int range.
     */
    private fun openImagePicker() {
        findNavController().navigateIfOnDestination(
            R.id.homeFragment,
            HomeFragmentDirections.HomeToImagePicker(
                keyRequest = requestPickImage,
                sourceFlowId = null,
                skipSubscriptionScreen = false,
                minFaceCount = 0,
                maxFaceCount = Int.MAX_VALUE
            )
        )
    }

    /**
     * Reached from the settings panel's account row through LoginSettingsState.onYourAccount.
     */
    private fun navigateToManageAccount() {
        findNavController().navigateIfOnDestination(
            R.id.homeFragment,
            ActionOnlyNavDirections(R.id.homeToManageAccount)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listeners are registered in onCreate, so results delivered while this fragment was
        // in the back stack arrive once it is started again.
        setFragmentResultListener(requestLogin) { _, _ ->
            viewModel.apply {
                // The edit KTX helper applies the change asynchronously by default, so the flag is
                // queued before onLoginCompleted runs but may not yet be on disk.
                sharedPreferences.edit {
                    putBoolean("login_displayed", true)
                }

                // Launched in viewModelScope rather than a fragment scope, so the follow-up work
                // keeps running even if the view is destroyed meanwhile.
                viewModelScope.launch { onLoginCompleted() }
            }
        }
        // Only a result bundle that carries extra_uri starts the launch; other results for this
        // key are ignored.
        setFragmentResultListener(requestPickImage) { _, result ->
            if (result.containsKey("extra_uri")) {
                motionleapWrapper.launch(requireContext(), result.getParcelable("extra_uri"))
            }
        }
        // Both the subscription and What's New results lead to the same consent check, so consent
        // is re-evaluated whenever either screen reports back.
        setFragmentResultListener(requestSubscription) { _, _ ->
            viewModel.showConsentIfNeeded()
        }
        setFragmentResultListener(requestWhatsNew) { _, _ ->
            viewModel.showConsentIfNeeded()
        }

        // When the app is opened from a deep link, Navigation puts the launching Intent in the
        // start destination's arguments under KEY_DEEP_LINK_INTENT. On a normal launch it is
        // absent, the cast yields null and the whole block is skipped. When the fragment is
        // recreated from saved state, the link was already handled and is not read again.
        val deepLink = if (savedInstanceState != null) null else
            findNavController().currentBackStackEntry?.arguments?.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent
        // An Intent without data skips the block, as does a Uri whose string form is empty.
        deepLink?.data?.let { deepLinkUri ->
            if (deepLinkUri.toString().isNotEmpty()) {
                val deeplinkAnalytics = viewModel.deeplinkAnalytics

                // These defaults describe a direct link: no external link, no query JSON, and the
                // full Uri string as the internal link.
                var externalDeepLink: String? = null
                var deepLinkType = "direct"
                var queryParameters: String? = null
                var internalDeepLink: String = deepLinkUri.toString()
                // String?.toBoolean() is true only for "true", ignoring case, so a missing
                // parameter or any other value such as "1" keeps the link direct.
                if (deepLinkUri.getQueryParameter("af_deeplink").toBoolean()) {
                    deepLinkType = "universal"
                    externalDeepLink = deepLinkUri.toString()
                    // Fallback order is deep_link_value, then af_dp, then the whole Uri. For
                    // example, with af_deeplink=true&deep_link_value=abc the internal link becomes
                    // "abc".
                    internalDeepLink =
                        deepLinkUri.getQueryParameter("deep_link_value")
                            ?: deepLinkUri.getQueryParameter("af_dp") ?: deepLinkUri.toString()
                    // Every query name is mapped to its first value and serialised as JSON. For
                    // the example above this gives {"af_deeplink":"true","deep_link_value":"abc"};
                    // a parameter without a value maps to an empty string.
                    queryParameters = deepLinkUri.queryParameterNames.associateWith {
                        deepLinkUri.getQueryParameter(it)!!
                    }.let {
                        JSONObject(it).toString()
                    }
                }
                // The event is sent before any routing, so a link is reported even when none of
                // the checks below matches it.
                deeplinkAnalytics.analytics.sendDeltaEvent(
                    DeepLinkOpenRequestedEvent(
                        deepLinkType, externalDeepLink, internalDeepLink, queryParameters
                    )
                )

                // These three checks are independent ifs rather than else branches, so a Uri that
                // matches more than one of them starts more than one navigation.
                if (deepLinkUri.toString().contains("motion-editor")) {
                    openImagePicker()
                }

                // This compares the host exactly, while the other two checks look for a substring
                // anywhere in the Uri string.
                if (deepLinkUri.host == "ai-backgrounds") {
                    with(DeepLinkHandler) { findNavController().navigateToDeepLink(deepLinkUri.toString()) }
                }
                if (deepLinkUri.toString().contains("photoleap://aiavatars/result")) {
                    with(DeepLinkHandler) { findNavController().navigateToAvatarResult("push_notification") }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Captured once per view; it is collected inside the composition below with an initial
        // value taken from the credentials manager.
        val credentials = viewModel.isLoggedInFlow

        // Events are handled only while the view is at least STARTED. receiveAsFlow hands each
        // channel event to a single collector once, so an event is not replayed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each branch maps one event to one navigation. For StartNewProject, the origin is
            // "main_toolbar" when openTool is null and "homescreen" when a tool is given, and the
            // tool is forwarded to the editor.
            viewModel.eventChannel.receiveAsFlow().collect { event ->
                when (event) {
                    is HomeEvent.FeatureEvent.StartAvatar ->
                        with(DeepLinkHandler) { findNavController().navigateToAvatarResult(event.source) }
                    is HomeEvent.FeatureEvent.StartNewProject ->
                        findNavController().navigateIfOnDestination(
                            R.id.homeFragment,
                            HomeFragmentDirections.HomeToEditor(
                                keyUri = null,
                                keySource = null,
                                keyNavigationOrigin = if (event.openTool == null) "main_toolbar" else "homescreen",
                                keyOpenTool = event.openTool,
                            )
                        )

                    is HomeEvent.FeatureEvent.StartNewProjectDeeplink ->
                        findNavController().let {
                            // The event's Uri is turned back into a string and routed with the
                            // event's own source as the navigation origin.
                            with(DeepLinkHandler) { it.navigateToDeepLinkWithOrigin(event.openDeeplink.toString(), event.source) }
                        }

                    is HomeEvent.FeatureEvent.StartTextToImage -> {
                        // The flag picks the route. When it is on, a typed action is guarded by
                        // the home destination; when it is off, a text-to-image URI with an empty
                        // prompt and a null styleId is navigated single-top.
                        if (featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.TextToImageV2)) {
                            findNavController().navigateIfOnDestination(
                                R.id.homeFragment,
                                directions = HomeFragmentDirections.HomeToTextToImage(
                                    navigationOrigin = "deeplink", startPoint = null
                                )
                            )
                        } else {
                            findNavController().navigate(
                                DeepLinkHandler.createUriBuilder("text-to-image")
                                    .appendPath("input")
                                    .appendQueryParameter("prompt", "")
                                    .appendQueryParameter(
                                        "styleId",
                                        null
                                    ).build(),
                                NavOptions.Builder().setLaunchSingleTop(true).build()
                            )
                        }
                    }

                    is HomeEvent.OpenManagePlan -> {
                        // Opens the plan-management URL supplied by the event through the same
                        // IntentUtils helper used for the legal links.
                        with(IntentUtils) { this@HomeFragment.openLinkInFragment(event.url) }
                    }

                    is HomeEvent.OpenSubscription -> {
                        // Passing requestSubscription means the paywall's result reaches the
                        // listener in onCreate, which then runs the consent check.
                        with(DeepLinkHandler) { findNavController().navigateToSubscription(requestSubscription, event.analyticsReason) }
                    }

                    // launchSingleTop stops a second copy of the destination from being pushed
                    // when it is already on top of the back stack.
                    HomeEvent.FeatureEvent.StartSuperRes ->
                        findNavController().navigate(
                            DeepLinkHandler.createUriBuilder("superres").build(),
                            NavOptions.Builder().setLaunchSingleTop(true).build()
                        )

                    is HomeEvent.ShowLogin -> {
                        // titleId is optional; it is resolved to a string only when present, and
                        // otherwise null is passed on.
                        with(DeepLinkHandler) { findNavController().navigateToLogin(event.requestKey,
                            false,
                            event.reason,
                            event.titleId?.let { requireContext().getString(it) }) }
                    }

                    // Opens the same image picker that a motion-editor deep link opens in
                    // onCreate.
                    HomeEvent.FeatureEvent.OpenMotionleap -> {
                        openImagePicker()
                    }

                    HomeEvent.FeatureEvent.StartColorize -> findNavController().navigate(
                        DeepLinkHandler.createUriBuilder("colorize").build(),
                        NavOptions.Builder().setLaunchSingleTop(true).build()
                    )

                    is HomeEvent.OpenWhatsNew ->
                        findNavController().let { navController ->
                            navController.navigate(
                                HomeFragmentDirections.HomeToWhatsNew(
                                    keyRequest = requestWhatsNew, keySource = event.source
                                )
                            )
                        }

                    // Navigates by destination id directly, without the home-destination guard
                    // used by most other branches.
                    HomeEvent.OpenPrivacySettings ->
                        findNavController().navigate(ActionOnlyNavDirections(R.id.privacySettingsFragment))

                    is HomeEvent.OpenBipaConsent -> {
                        findNavController().navigateIfOnDestination(
                            R.id.homeFragment,
                            HomeFragmentDirections.HomeToConsent(requestConsent)
                        )
                    }

                    is HomeEvent.ItemRailClick -> {
                        // NavController.navigate throws IllegalArgumentException for a deep link
                        // no destination matches. Catching it keeps the collecting coroutine
                        // alive, because an uncaught exception would end event handling for this
                        // view.
                        try {
                            with(DeepLinkHandler) { findNavController().navigateToDeepLinkWithOrigin(event.deeplink,
                                event.origin) }
                        } catch (e: IllegalArgumentException) {
                            Timber.tag("HomeFragment")
                                .e("badly formed/unsupported deeplink in trending json")
                        }
                    }

                    is HomeEvent.FeatureEvent.BannerItemClick -> {
                        // Same guard as the rail items, with the origin fixed to Banner instead of
                        // taken from the event.
                        try {
                            with(DeepLinkHandler) { findNavController().navigateToDeepLinkWithOrigin(event.deeplink,
                                NavigationOrigin.Banner) }
                        } catch (e: IllegalArgumentException) {
                            Timber.tag("HomeFragment")
                                .e("badly formed/unsupported deeplink in trending json")
                        }
                    }

                    is HomeEvent.FeatureEvent.AiPresetClick ->
                        PresetsIntroFragment.navigateToAiPresets(
                            findNavController(),
                            NavigationOrigin.HomeScreen
                        )

                    // Builds the face-switch URI with navigation_origin set to "homescreen" and
                    // opens it single-top.
                    HomeEvent.FeatureEvent.StartFaceSwitch -> {
                        findNavController().navigate(
                            DeepLinkHandler.createUriBuilder("faceswitch")
                                .appendQueryParameter("key_request", null)
                                .appendQueryParameter("navigation_origin", "homescreen")
                                .build(),
                            NavOptions.Builder().setLaunchSingleTop(true).build()
                        )
                    }

                    is HomeEvent.AvatarSeeAll -> {
                        // The category from the event picks the avatar root, and a failure to
                        // resolve it is logged the same way as other bad links.
                        try {
                            with(DeepLinkHandler) { findNavController().navigateToAvatarRoot(event.category) }
                        } catch (e: IllegalArgumentException) {
                            Timber.tag("HomeFragment")
                                .e("badly formed/unsupported deeplink in trending json")
                        }
                    }
                }
            }
        }


        // The whole screen is a single ComposeView, so the fragment has no layout XML and every UI
        // callback goes through the lambdas below.
        return ComposeView(requireContext()).apply {

            // The composition is disposed when the view tree's lifecycle owner, the fragment's
            // view lifecycle, is destroyed, so a new view gets a new composition rather than a
            // leaked one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // `lifecycle` here is the fragment's own lifecycle, so collection runs only while
                // the fragment is at least STARTED. The initial value is read synchronously, so
                // the first frame shows the real login state.
                val isLoggedInState = credentials.collectAsStateWithLifecycle(
                    initialValue = viewModel.credentialsManager.isLoggedIn(),
                    lifecycle = lifecycle
                )

                // Until the flow emits, the user is treated as premium, because the initial value
                // is true.
                val isPremiumState =
                    viewModel.premiumFlagFlow.collectAsStateWithLifecycle(
                        initialValue = true,
                        lifecycle = lifecycle
                    )

                AppTheme {
                    // Rebuilt on each recomposition of AppTheme's content. `this` inside
                    // openSourceOnClick is the ComposeView, and Navigation.findNavController walks
                    // up from it to find the controller.
                    val settingsActions = SettingsActions(
                        onWhatsNewClick = {
                            viewModel.openWhatsNew(WhatsNewNavigationSource.Settings)
                        },
                        openSourceOnClick = {
                            Navigation.findNavController(this)
                                .navigateIfOnDestination(
                                    R.id.homeFragment,
                                    ActionOnlyNavDirections(R.id.homeToOpenSource)
                                )
                        },
                        termsOfUseOnClick = {
                            with(IntentUtils) { this@HomeFragment.openLinkInFragment("https://static.vendor.example/legal/terms-of-use.html") }
                        },
                        t2iTermsOfUseOnClick = {
                            with(IntentUtils) { this@HomeFragment.openLinkInFragment("https://static.vendor.example/legal/ai-terms-of-use.html#bookmark144") }
                        },
                        refundPolicyClick = {
                            with(IntentUtils) { this@HomeFragment.openLinkInFragment("https://static.vendor.example/legal/refund-policy.html") }
                        },
                        privacyPolicyOnClick = {
                            with(IntentUtils) { this@HomeFragment.openLinkInFragment("https://static.vendor.example/legal/privacy-policy.html") }
                        },
                        privacySettingsOnClick = {
                            viewModel.viewModelScope.launch { viewModel.onPrivacySettingsClick() }
                        },
                        contactUsOnClick = {
                            viewModel.onContactUs(requireContext())
                        },
                        updateOnClick = {
                            viewModel.onUpdateApp(intentSenderLauncher)
                        },
                        secretSendLogByEmail = {
                            val context = requireContext()
                            try {
                                // If no activity can handle the email intent, the
                                // ActivityNotFoundException is logged and the tap has no other
                                // effect.
                                EmailSender.sendEmail(context, createEmail(context))
                            } catch (e: ActivityNotFoundException) {
                                Timber.tag("EmailHelper").e("Couldn't find client to send the email")
                            }
                        },
                        loginSettingsState = LoginSettingsState(
                            isActive = isLoggedInState,
                            confirmationDialogTitle = context.getString(RLoc.string.log_out_dialog),
                            messageDialog = context.getString(RLoc.string.log_out_dialog_message),
                            onYourAccount = { navigateToManageAccount() },
                            logInOnClick = { viewModel.login() }),
                        subscriptionSettings = SubscriptionSettings(
                            isPremium = isPremiumState,
                            onClick = { viewModel.onPremiumPressed("pro_button.settings") }
                        ),
                        appVersion = "V1.57.0",
                        buildVersion = "157000077",
                        showAppUpdate = viewModel.showUpdateBanner.collectAsState()
                    )


                    // collectAsState() without an initial value needs a StateFlow, so these four
                    // are StateFlows read at their current value. The banner, grid and social
                    // sources are passed to LandingPageCompose unchanged.
                    val homeBlobItems = viewModel.homeBlobItems.collectAsState()
                    val bannerItems = viewModel.bannerItems
                    val homeToolsGridItems = viewModel.aiFiltersGridItems
                    val toolsGridItems = viewModel.aiToolsGridItems
                    val trendingItems = viewModel.trendingItems.collectAsState()
                    val avatarItems = viewModel.avatarRailItems.collectAsState()
                    val socialItems = viewModel.socialItems
                    // Trending, banner, avatar, see-all and button clicks only call the ViewModel.
                    // Any navigation they cause returns through eventChannel to the collector
                    // above.
                    LandingPageCompose(
                        onPro = { viewModel.onPremiumPressed("pro_button.home") },
                        settingsActions,
                        homeBlobItems,
                        bannerItems,
                        homeToolsGridItems,
                        toolsGridItems,
                        trendingItems,
                        avatarItems,
                        socialItems,
                        { item, position -> viewModel.onTrendingItemClick(item, position) },
                        { item -> viewModel.onBannerItemClick(item) },
                        viewModel::onButtonClick,
                        onAvatarItemClick = { item -> viewModel.onAvatarItemClick(item) },
                        onSocialItemClick = { item ->
                            viewModel.onSocialItemClicked(item)
                            with(IntentUtils) { this@HomeFragment.openLinkInFragment(item.url) }
                        },
                        onSeeAll = viewModel::onSeeAll
                    )
                }
            }
        }
    }

    /**
     * The update check lives here rather than in the composition, so it is independent of what the
     * Compose UI shows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and begins again when it returns.
            // An update prompt can therefore be triggered again each time the flow delivers
            // UpdateNeeded after a restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels work for an earlier value when a newer one arrives,
                // although onUpdateApp is called synchronously here.
                viewModel.appUpdateAvailability.collectLatest {
                    // Any other availability value is ignored, so only UpdateNeeded starts the
                    // flow without a tap; otherwise the settings update button starts it.
                    if (it == AppUpdateAvailability.UpdateNeeded)
                        viewModel.onUpdateApp(intentSenderLauncher)
                }
            }
        }
    }

    /**
     * Request keys shared between navigation calls and the listeners in onCreate. requestLogin is
     * internal, so other code in this module can use the same key, while the rest stay private.
     */
    companion object {
        /**
         * javaClass inside the companion is the companion's own class, so every key gets the same
         * class-name prefix, which keeps them distinct from keys built by other classes.
         */
        internal val requestLogin = javaClass.name + ":request_login"
        private val requestSubscription = javaClass.name + ":request_subscription"
        private val requestPickImage = javaClass.name + ":request_pick_image"
        private val requestConsent = javaClass.name + ":request_consent"
        private val requestWhatsNew = javaClass.name + ":request_whats_new"
    }
}
