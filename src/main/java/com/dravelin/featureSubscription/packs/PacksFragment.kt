/*
 * Hosts the pack-selection screen as a Compose view inside a fragment and reports the outcome to
 * the caller through the fragment result API. Close events from the view model, the system back
 * button and the screen's own back action all lead to closeWithResult. That method posts a boolean
 * under the caller-supplied request key and then pops the navigation stack. Each time the view is
 * created, the flow id is reset and presentation analytics are logged.
 */
package com.dravelin.featureSubscription.packs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravelin.analytics.delta_events.ScreenPresentedEvent
import com.dravelin.libStyle.AppTheme
import com.dravelin.navigation.DeepLinkHandler
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray

@AndroidEntryPoint
class PacksFragment : Hilt_PacksFragment() {

    private val viewModel by viewModels<PacksViewModel>()

    /**
     * Read lazily on the first close, so a missing "key_request" argument throws there rather than
     * when the fragment is created.
     */
    private val requestKey: String by lazy {
        requireArguments().getString("key_request")!!
    }

    private val navigationSource: String by lazy {
        requireArguments().getString("source")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // launchWhenStarted pauses collection while the fragment is below STARTED, so Close events
        // are acted on only while the fragment is started.
        lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                when (event) {
                    is PacksEvent.Close -> closeWithResult(event.result)
                    else -> {}
                }
            }
        }

        // Registered with the fragment as owner, so it is removed when the fragment is destroyed.
        // Being enabled from the start, it replaces default back handling with a false result.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeWithResult(result = false)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view's lifecycle, so the composition is rebuilt when the
            // fragment recreates its view after returning from the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    PackScreen(
                        state = viewModel.loadedPacksUseCase.uiState.collectAsState(),
                        onBack = { closeWithResult(result = false) },
                        onBannerClick = {
                            with(DeepLinkHandler) {
                                // Navigates forward without posting a result; the caller receives
                                // one only when this screen closes.
                                findNavController().navigateToSubscription(null, analyticsReason = "packsFragment")
                            }
                        },
                        onPackSelected = { purchasedPackId ->
                            viewModel.startPurchase(requireActivity(), purchasedPackId)
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val avatarPacksAnalytics = viewModel.avatarPacksAnalytics
        avatarPacksAnalytics.observeLifecycle(this)
        // Each presentation of the screen starts a new flow
        avatarPacksAnalytics.flowId = avatarPacksAnalytics.createFlowId()
        // Logged after the reassignment above, so the event carries the new flow id. A null outer
        // flow id is passed as null, and a null pack flow id becomes an empty string.
        avatarPacksAnalytics.analytics.logEvent(
            ScreenPresentedEvent(
                avatarPacksAnalytics.avatarAnalytics.flowId?.toString(),
                avatarPacksAnalytics.flowId?.toString() ?: "",
                "ai_avatar_bundle_size",
                null
            )
        )
        // The product ids are sent as one JSON array string, for example ["a","b"].
        viewModel.storeAnalytics.reportViewPresented(
            "ai_avatar_bundle_size",
            JSONArray(viewModel.filterProductIds).toString(),
            null
        )
    }

    /**
     * The result is set before navigateUp so the listener of the previous destination receives it
     * under requestKey. A true result can arrive only through PacksEvent.Close.
     */
    private fun closeWithResult(result: Boolean) {
        setFragmentResult(
            requestKey,
            bundleOf("packs_result" to result)
        )
        findNavController().navigateUp()
    }
}
