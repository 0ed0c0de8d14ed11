/*
 * Shows the avatar-creation screen as a Compose page and turns one-shot actions from
 * AvatarCreateViewModel into navigation, permission requests and back handling. Actions are
 * collected only while the view is STARTED. Results from the login and subscription screens come
 * back through fragment-result listeners and are passed back into the view model.
 * AvatarIndividualCollectorPhotosViewModel is shared across the avatar navigation graph and
 * supplies the avatar mode used for login analytics.
 */
package com.dravelin.featureAvatar.ui.createJob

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
import androidx.navigation.fragment.findNavController
import com.dravelin.featureAvatar.AvatarIndividualCollectorPhotosViewModel
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.data.AvatarMode
import com.dravelin.featureAvatar.ui.createJob.AvatarCreateViewModel.Action
import com.dravelin.featureLogin.analytics.LoginAnalyticsParams
import com.dravelin.featureSubscription.subscription.SubscriptionFeatures
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.navigation.DeepLinkHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AvatarCreateFragment : Hilt_AvatarCreateFragment() {
    companion object {
        /**
         * Each key is the Companion Class's toString plus a suffix, for example "class
         * …AvatarCreateFragment$Companion:request_login", so the three keys stay distinct and
         * specific to this class.
         */
        val requestSubscriptionKey = "${Companion::class.java}:request_subscription"
        val requestPurchasePackKey = "${Companion::class.java}:request_purchase_pack"
        val requestLoginKey = "${Companion::class.java}:request_login"
    }

    /**
     * Scoped to this fragment, unlike the collector view model below.
     */
    private val createViewModel: AvatarCreateViewModel by viewModels()

    /**
     * Registered as a field initializer so registration happens before the fragment is created.
     * The grant result is ignored and onPermissions(null) is called whatever the user chose.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            createViewModel.onPermissions(null)
        }

    /**
     * Scoped to the navigation graph, not the activity, so it is shared by the screens of the graph.
     */
    private val collectorViewModel: AvatarIndividualCollectorPhotosViewModel by hiltNavGraphViewModels(R.id.avatar_navigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Every new uiState value recomposes the page. Its back action uses the same
                    // onBack as the system back callback.
                    val state = createViewModel.uiState.collectAsState()
                    AvatarCreatePageCompose(
                        uiState = state,
                        onBack = createViewModel::onBack,
                        onRetry = createViewModel::ensureLoginThenUpload
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return. receiveAsFlow
            // consumes each channel element once, so only one collector handles any given action.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                createViewModel.actionChannel.receiveAsFlow().collect { action ->
                    Timber.tag("AvatarCreateFragment").d("got action:$action")
                    when (action) {
                        is Action.OpenSubscription -> {
                            // The subscription feature follows the mode: for example, Christmas
                            // maps to CHRISTMAS, and any unlisted mode maps to DEFAULT. It is
                            // passed as the enum name. The result comes back under
                            // requestSubscriptionKey (see onCreate).
                            with(DeepLinkHandler) { findNavController().navigateToSubscription(requestSubscriptionKey,
                                action.mode.analytics.screenName,
                                features = when (action.mode) {
                                    AvatarMode.Sitcom -> SubscriptionFeatures.SITCOM
                                    AvatarMode.School -> SubscriptionFeatures.SCHOOL
                                    AvatarMode.Christmas -> SubscriptionFeatures.CHRISTMAS
                                    else -> SubscriptionFeatures.DEFAULT
                                }.name) }
                        }
                        is Action.OpenPackPurchase -> {
                            // Pack purchase cannot be opened from this screen.
                            findNavController()
                            throw NullPointerException()
                        }
                        Action.OpenLogin -> {
                            // create_photos is passed as the expected current destination. The
                            // screen name and LoginAnalyticsParams both come from the collector's
                            // current avatar mode.
                            findNavController().navigateIfOnDestination(
                                R.id.create_photos,
                                AvatarCreateFragmentDirections.CreateToLogin(
                                    requestLoginKey,
                                    collectorViewModel.state.avatarMode.analytics.screenName,
                                    resources.getString(R.string.avatars_create_title),
                                    collectorViewModel.state.avatarMode.analytics.let {
                                        LoginAnalyticsParams(
                                            it.loginViewName,
                                            it.loginSource,
                                            it.reason
                                        )
                                    }
                                )
                            )
                        }
                        Action.GoBack -> findNavController().popBackStack()
                        is Action.OpenResult -> {
                            // Clears the "job_to_cancel" entry in the graph-shared saved state
                            // before opening the result screen with "home".
                            collectorViewModel.savedStateHandle["job_to_cancel"] =
                                null
                            with(DeepLinkHandler) { findNavController().navigateToAvatarResult("home") }
                        }
                        Action.RequestNotificationPermissions -> {
                            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33).
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // If the permission is not yet granted, analytics is reported and
                                // the system dialog is launched, and the launcher callback then
                                // reports back. When the permission is already granted, or on
                                // older Android versions, onPermissions(null) is called directly.
                                // This way the view model receives onPermissions in every branch.
                                if (ContextCompat.checkSelfPermission(
                                        requireContext(),
                                        Manifest.permission.POST_NOTIFICATIONS
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    createViewModel.permissionAnalytics.reportPermissionsViewPresented(
                                        "notification",
                                        "ai_avatars"
                                    )
                                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                } else {
                                    createViewModel.onPermissions(null)
                                }
                            } else {
                                createViewModel.onPermissions(null)
                            }
                        }
                    }
                }
            }
        }
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed. It
        // routes system back to the same onBack used by the page.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            createViewModel.onBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so results delivered after returning from login or subscription
        // reach this fragment. The result bundle is ignored. A login result simply retries
        // ensureLoginThenUpload, which is also the page's retry action.
        setFragmentResultListener(requestLoginKey) { _, _ ->
            createViewModel.ensureLoginThenUpload()
        }
        setFragmentResultListener(requestSubscriptionKey) { _, _ ->
            createViewModel.onSubscriptionResult()
        }
    }
}
