/*
 * Runs a subscription paywall as a Hilt fragment that hosts a Compose screen and turns one-shot
 * view-model events into navigation, link opening, a notification-permission prompt and closing.
 * The inSubscriptionActivity argument is read in onCreate. It then decides whether closing
 * finishes the activity or pops the nav back stack, and whether the free-trial screen is added by
 * a fragment transaction or by navigation. onViewCreated makes the window draw behind a
 * transparent status bar and records the original colour once; close() sets the window back. Every
 * exit path goes through close(), which also posts the boolean outcome to whoever registered the
 * view model's request key.
 */
package com.dravelin.featureSubscription.subscription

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dravelin.featureSubscription.R
import com.dravelin.featureSubscription.data.UiErrorDialog
import com.dravelin.libExperiment.RemoteConfigExperiment
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.libUtil.utils.IntentUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment() {
    /**
     * Posts the result only when the view model has a request key. The window is restored after
     * the pop or finish call because both take effect later, so the activity is still reachable
     * through requireActivity() at this point.
     */
    private fun close(result: Boolean) {
        viewModel.requestKey?.let { key ->
            setFragmentResult(key, bundleOf("subscription_result" to result))
        }
        if (inSubscriptionActivity) {
            requireActivity().finish()
        } else {
            findNavController().popBackStack()
        }
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        requireActivity().window.statusBarColor = savedStatusBarColor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback only intercepts back while the
        // fragment is started. Back is handed to the view model rather than closing directly.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            viewModel.onBack()
        }

        inSubscriptionActivity =
            arguments?.getBoolean("isInSubscriptionActivity", false) ?: false
        // The same requestKey is passed to the free-trial screen. A result of true that arrives
        // under it closes this paywall with true as well. A false or missing value leaves the
        // paywall open.
        setFragmentResultListener(requestKey) { _, bundle ->
            val resultSuccess = bundle.getBoolean("subscription_result")
            if (resultSuccess) {
                close(resultSuccess)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Collection is bound to the view lifecycle and paused below STARTED, so close() and
        // navigation never run while the view is stopped or gone. receiveAsFlow hands each event
        // to a single collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventChannel.receiveAsFlow().collect { event ->
                    when (event) {
                        is SubscriptionEvent.Close -> close(event.isPremium)
                        is SubscriptionEvent.RequestPermissionsThenClose -> {
                            // POST_NOTIFICATIONS is a runtime permission only from API 33. On
                            // older devices, or when it is already granted, the screen closes with
                            // true at once.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (ContextCompat.checkSelfPermission(
                                        requireContext(),
                                        Manifest.permission.POST_NOTIFICATIONS
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    // Both analytics calls fire just before the system prompt is
                                    // shown, so the prompt itself is what gets counted.
                                    viewModel.analyticsV2.reportAuthPopupPrompted(
                                        "default_subscription"
                                    )
                                    viewModel.permissionAnalytics.reportPermissionsViewPresented(
                                        "notification",
                                        "default_subscription"
                                    )
                                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                } else {
                                    close(true)
                                }
                            } else {
                                close(true)
                            }
                        }

                        is SubscriptionEvent.PrivacyPolicy -> {
                            IntentUtils.openLinkInFragment(
                                this@SubscriptionFragment,
                                "https://static.vendor.example/legal/privacy-policy.html"
                            )
                        }

                        is SubscriptionEvent.TermsOfUse -> {
                            IntentUtils.openLinkInFragment(
                                this@SubscriptionFragment,
                                "https://static.vendor.example/legal/refund-policy.html"
                            )
                        }

                        is SubscriptionEvent.GoToFreeTrialScreen -> {
                            // Uses add rather than replace, so this fragment stays underneath the
                            // free-trial screen in the activity's content view and can still
                            // receive its result.
                            if (inSubscriptionActivity) {
                                parentFragmentManager.beginTransaction().apply {
                                    add(
                                        android.R.id.content,
                                        FreeTrialFragment::class.java,
                                        Bundle().apply {
                                            putString(
                                                "key_request",
                                                requestKey
                                            )
                                            putString("reason", viewModel.analyticsReason)
                                            putBoolean(
                                                "isInSubscriptionActivity",
                                                inSubscriptionActivity
                                            )
                                        },
                                        "FreeTrialFragment"
                                    )
                                    commit()
                                }
                            } else {
                                // Passes false as the last direction argument and forwards the
                                // same requestKey and analytics reason as the transaction branch.
                                findNavController().navigateIfOnDestination(
                                    R.id.subscription_fragment,
                                    SubscriptionFragmentDirections.SubscriptionToFreeTrialFragment(
                                        viewModel.analyticsReason,
                                        requestKey,
                                        false
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // The composition is disposed together with the fragment's view lifecycle, so it is
        // rebuilt each time the view is recreated.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // The UI model starts as null until the view model emits. The error dialog
                    // starts as an empty UiErrorDialog. The close button calls close(false)
                    // directly instead of going through viewModel.onBack.
                    SubscriptionScreen(
                        uiModelState = viewModel.uiModel.collectAsState(null),
                        uiErrorDialogState = viewModel.errorDialogFlow.collectAsState(
                            initial = UiErrorDialog()
                        ),
                        onClose = {
                            close(false)
                        },
                        onAlreadyPurchased = {
                            viewModel.restorePurchase()
                        },
                        onPurchaseClick = {
                            viewModel.startPurchase(it, requireActivity())
                        },
                        onPrivacyPolicyClicked = {
                            viewModel.onPrivacyPolicy()
                        },
                        onTermsOfUseClicked = {
                            viewModel.onTermsOfUse()
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For removing overlapping layouts between screen and status-bar
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        // The flag keeps a later view recreation from overwriting the saved colour with the
        // transparent one set below. For example, original colour C is saved and the bar turns
        // transparent; on the next onViewCreated the flag is true, so C is kept and close() still
        // restores C.
        if (!statusBarColorSaved) {
            savedStatusBarColor = requireActivity().window.statusBarColor
            statusBarColorSaved = true
        }
        requireActivity().window.statusBarColor = Color.Transparent.toArgb()

        val flagsUseCase = viewModel.featureFlagsUseCase
        val subscriptionExperiment = RemoteConfigExperiment.SubscriptionExperiment
        // The subscription experiment's current variant is logged to two analytics sinks each time
        // the view is created.
        flagsUseCase.firebaseRemoteConfigAnalyticsV2.logAbTestAssignment(
            subscriptionExperiment,
            flagsUseCase.featureFlags.getVariant(subscriptionExperiment)
        )
        flagsUseCase.analytics.logAbTestAssignment(
            subscriptionExperiment,
            flagsUseCase.featureFlags.getVariant(subscriptionExperiment)
        )

        // The teaser experiment is logged only when the view model carries a teaser reason.
        viewModel.teaserAnalyticsReason?.let {
            val teaserUseCase = viewModel.featureFlagsUseCase
            val teaserExperiment = RemoteConfigExperiment.SubscriptionTeaserScreen
            teaserUseCase.firebaseRemoteConfigAnalyticsV2.logAbTestAssignment(
                teaserExperiment,
                teaserUseCase.featureFlags.getVariant(teaserExperiment)
            )
            teaserUseCase.analytics.logAbTestAssignment(
                teaserExperiment,
                teaserUseCase.featureFlags.getVariant(teaserExperiment)
            )
        }
        viewModel.analyticsV2.observeLifecycle(this)
    }

    /**
     * Scoped to this fragment, so the instance survives configuration changes but not removal of
     * the fragment.
     */
    private val viewModel by viewModels<SubscriptionViewModel>()

    /**
     * Registered as a property initializer so that registration happens before the fragment is
     * created, which the result API requires. The callback ignores the grant outcome and always
     * closes with true.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            close(true)
        }

    /**
     * These fields live only in memory. savedStatusBarColor is meaningful only once
     * statusBarColorSaved is true.
     */
    private var savedStatusBarColor = 0
    private var statusBarColorSaved = false
    /**
     * Set in onCreate from arguments and defaults to false when the argument or the arguments
     * bundle is absent.
     */
    private var inSubscriptionActivity = false

    companion object {
        /**
         * Inside the companion object, javaClass is the companion's class, so the key reads
         * "com.dravelin.featureSubscription.subscription.SubscriptionFragment$Companion:request_free_trial_fragment_result".
         * It is the same for every instance.
         */
        private val requestKey: String = "${javaClass.name}:request_free_trial_fragment_result"
    }
}
