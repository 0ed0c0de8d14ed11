/*
 * Hosts the avatar-creation screen: a Compose page draws the create view model's state, and the
 * fragment turns that model's one-off actions into navigation to login, subscriptions, pack
 * purchase or processing, or into a notification permission prompt. Screens opened this way report
 * back through fragment result listeners keyed by the companion constants. Each result is routed
 * into the create model: after login it checks the account and uploads, and after either purchase
 * screen it handles the purchase. The image URI lives in a photos view model shared across the nav
 * graph and is copied into the create model whenever the view is created. Opening the result
 * clears that shared URI.
 */
package com.dravelin.featureYouniverse.ui.create

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.dravelin.featureLogin.analytics.LoginAnalyticsParams
import com.dravelin.featureSubscription.subscription.SubscriptionFeatures
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.YouniverseIndividualCollectorPhotosViewModel
import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.featureYouniverse.ui.create.YouniverseCreateViewModel.Action
import com.dravelin.featureYouniverse.ui.create.YouniverseCreateViewModel.UIState
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.navigation.navigateForward
import com.dravelin.navigation.DeepLinkHandler.openAvatarProcessing
import com.dravelin.navigation.DeepLinkHandler.openSubscriptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class YouniverseCreateFragment : Hilt_YouniverseCreateFragment() {

    /**
     * Scoped to individual_collector_nav_graph, so every destination in that graph shares this
     * instance; it supplies the image URI and the current avatar mode.
     */
    private val photosViewModelLazy = hiltNavGraphViewModels<YouniverseIndividualCollectorPhotosViewModel>(
        R.id.individual_collector_nav_graph
    )

    /**
     * Fragment-scoped, so it survives configuration changes but not leaving this destination.
     */
    private val createViewModelLazy = viewModels<YouniverseCreateViewModel>()

    /**
     * The first call creates the view model lazily; later calls return the same instance.
     */
    fun getCreateViewModel(): YouniverseCreateViewModel = createViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result bundle is ignored and the outcome is read from authInfo. An anonymous user
        // gets an error state with an OK button; any other user starts the upload.
        setFragmentResultListener(loginRequestKey) { _, _ ->
            with(getCreateViewModel()) {
                Timber.tag(TAG).d("onUserLoggedInResults:${authInfo.isLoggedIn}")
                when {
                    authInfo.isAnonymous -> setState(
                        UIState.Error(
                            messageRes = R.string.avatar_ai_filters_connect_login,
                            buttonRes = R.string.ok
                        )
                    )
                    else -> beginUpload()
                }
            }
        }
        // Launched on viewModelScope rather than the view's scope, so onPurchaseResult keeps
        // running even if the view is torn down. The subscription listener below behaves the same
        // way.
        setFragmentResultListener(purchasePackRequestKey) { _, _ ->
            with(getCreateViewModel()) {
                viewModelScope.launch {
                    onPurchaseResult()
                }
            }
        }
        setFragmentResultListener(subscriptionRequestKey) { _, _ ->
            with(getCreateViewModel()) {
                viewModelScope.launch {
                    onPurchaseResult()
                }
            }
        }
        // init runs only on a fresh creation. When the fragment is recreated from saved state,
        // this is skipped and the existing view model state is reused.
        if (savedInstanceState == null) {
            with(getCreateViewModel()) {
                Timber.tag(TAG).d("init YouniverseCreateViewModel. jobToCancel:${imageUri}")
                viewModelScope.launch {
                    init()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not on window
            // detach, so it does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // State is collected as Compose State, and back and retry are passed as method
                    // references, so the page never holds the fragment.
                    YouniverseCreatePage(
                        getCreateViewModel().state.collectAsState(),
                        getCreateViewModel()::onBack,
                        getCreateViewModel()::onRetry
                    )
                }
            }
        }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches CREATED. The grant result is passed on, while the paths below that show
     * no prompt pass null instead.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            getCreateViewModel().onPermissions(isGranted)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The URI is copied on every view creation, so the create model always sees the shared
        // photos model's current URI.
        getCreateViewModel().imageUri = photosViewModelLazy.value.imageUri
        viewLifecycleOwner.lifecycleScope.launch {
            // Actions are handled only while the fragment is at least STARTED. Collection stops in
            // the background and resumes on return, so no navigation is attempted while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getCreateViewModel().actions.u()
                    .collect { action ->
                        Timber.tag("YouniverseCreateFragment").d("got action:$action")
                        when (action) {
                            // The login screen receives loginRequestKey so its result reaches the
                            // listener in onCreate. The screen name and analytics come from the
                            // current avatar mode's requiredSubscription.
                            Action.OpenLogin -> findNavController().navigateForward(
                                R.id.youniverseGalleryPage,
                                YouniverseCreateFragmentDirections.createToLogin(
                                    loginRequestKey,
                                    photosViewModelLazy.value.avatarMode.value.requiredSubscription.screenName,
                                    resources.getString(R.string.avatar_ai_filters_connect_login),
                                    photosViewModelLazy.value.avatarMode.value.requiredSubscription.let { analytics ->
                                        LoginAnalyticsParams(analytics.flow, analytics.source, analytics.feature)
                                    }
                                )
                            )

                            Action.GoBack -> findNavController().navigateUp()
                            is Action.OpenSubscription ->
                                findNavController().openSubscriptions(
                                    subscriptionRequestKey,
                                    action.mode.requiredSubscription.screenName,
                                    isSitcom =
                                    action.mode == AvatarMode.Sitcom || action.mode == AvatarMode.Christmas,
                                    subscriptionFeature = when (action.mode) {
                                        // Both Christmas and Sitcom set isSitcom, but each maps to
                                        // its own feature, passed as the enum name. Every mode
                                        // other than these three falls back to DEFAULT.
                                        AvatarMode.Christmas -> SubscriptionFeatures.CHRISTMAS
                                        AvatarMode.Sitcom -> SubscriptionFeatures.SITCOM
                                        AvatarMode.School -> SubscriptionFeatures.SCHOOL
                                        else -> SubscriptionFeatures.DEFAULT
                                    }.name
                                )

                            is Action.OpenPackPurchase -> findNavController().navigateForward(
                                R.id.youniverseGalleryPage,
                                YouniverseCreateFragmentDirections.youniverseToPackPurchase(
                                    purchasePackRequestKey,
                                    getCreateViewModel().packIds.toTypedArray(),
                                    action.mode.requiredSubscription.screenName,
                                    action.mode.name
                                )
                            )

                            // The shared URI and the job_to_cancel entry are cleared before
                            // leaving, so returning into the graph does not reuse them.
                            Action.OpenResult -> {
                                with(photosViewModelLazy.value) {
                                    imageUri = null
                                    savedStateHandle["job_to_cancel"] = null
                                }
                                findNavController().openAvatarProcessing("home")
                            }

                            Action.RequestNotificationPermissions -> {
                                // POST_NOTIFICATIONS is a runtime permission only from API 33. If
                                // it is already granted, onPermissions gets null and no prompt is
                                // shown. Otherwise the request is tracked in analytics before the
                                // system dialog launches.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    if (ContextCompat.checkSelfPermission(
                                            requireContext(),
                                            Manifest.permission.POST_NOTIFICATIONS
                                        ) ==
                                        PackageManager.PERMISSION_GRANTED
                                    ) {
                                        getCreateViewModel().onPermissions(null)
                                    } else {
                                        getCreateViewModel().permissionAnalytics.trackPermissionRequest(
                                            "notification",
                                            "ai_avatars"
                                        )
                                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                    }
                                } else {
                                    // No permissions needed before Tiramisu
                                    getCreateViewModel().onPermissions(null)
                                }
                            }
                        }
                    }
            }
        }
        // The back-press callback is tied to viewLifecycleOwner, so it is removed with the view.
        // Back is routed to the view model, which decides whether to emit GoBack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            getCreateViewModel().onBack()
        }
    }

    /**
     * Inside the companion, this::class is the companion object's class, so each key is prefixed
     * with the companion's class name and ends in a distinct suffix, for example
     * "…YouniverseCreateFragment$Companion:request_login".
     */
    companion object {
        const val TAG = "YouniverseCreateViewModel"
        val purchasePackRequestKey = "${this::class.java.name}:request_purchase_pack"
        val subscriptionRequestKey = "${this::class.java.name}:request_subscription"
        val loginRequestKey = "${this::class.java.name}:request_login"
    }
}
