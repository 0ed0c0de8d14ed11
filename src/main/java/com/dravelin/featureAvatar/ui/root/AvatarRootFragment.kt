/*
 * Hosts the avatar feature as a fragment. It draws a Compose screen from the view model's state
 * flows and turns the view model's one-shot actions into navigation, toasts and the rate-us flow.
 * In onCreate it registers result listeners, passes the launching intent's link to the view model
 * and starts loading. The view collects actions only while started. Input from the screen goes
 * back to the view model as calls and state writes, and back presses go to the view model instead
 * of popping directly.
 */
package com.dravelin.featureAvatar.ui.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.dravelin.featureAvatar.R
import com.dravelin.featureReteUs.RateUs
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.showToast
import com.dravelin.navigation.DeepLinkHandler
import com.dravelin.navigation.NavigationOrigin
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Hilt injects rateUs when the fragment attaches, so it is set before any action can use it.
 */
@AndroidEntryPoint
class AvatarRootFragment : Hilt_AvatarRootFragment() {

    /**
     * The view model is scoped to this fragment through viewModels(), so it outlives configuration
     * changes and the result listeners always reach the same instance.
     */
    val viewModel: AvatarRootViewModel by viewModels()
    @Inject
    lateinit var rateUs: RateUs

    companion object {
        /**
         * Each key is the companion's class name plus a suffix. The same strings are handed to the
         * login and bundle destinations so their results return to the listeners in onCreate.
         */
        val REQUEST_LOGIN_KEY = "${Companion::class.java.name}:request_login"
        val REQUEST_BUNDLE_KEY = "${Companion::class.java.name}:request_bundle"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reload once the login or bundle screen hands back a result.
        setFragmentResultListener(REQUEST_LOGIN_KEY) { _, _ -> viewModel.loadAndListen(true) }
        // The flag means the same as in the call below: after login the results are fetched again,
        // and after the bundle screen they may come from the cache.
        setFragmentResultListener(REQUEST_BUNDLE_KEY) { _, _ -> viewModel.loadAndListen(false) }

        // Null when there is no activity or the intent carries no data. It is set before
        // loadAndListen is called.
        viewModel.query.value = activity?.intent?.dataString
        // Opened as the results screen (its link carries a source: the create screen after a new
        // generation, the result notification, home), the results are asked for again, not read
        // from the cache.
        viewModel.loadAndListen(arguments?.getString("source") != null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view lifecycle, not the fragment, so a
            // back-stack trip that destroys the view also drops it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Each flow is collected as Compose State, so the screen recomposes whenever
                    // the view model emits. Each press of onBrowsePacks writes a new timestamp to
                    // lastUpdated, which changes the scrollToFirstTabKey value, then selects the
                    // "all" category.
                    AvatarScreen(
                        resultsData = ResultsArgs(
                            event = viewModel.uiEvents.collectAsState(),
                            errorDialogState = viewModel.errorDialogs.collectAsState(),
                            pullRefreshing = viewModel.loading.collectAsState(),
                            onRefresh = { viewModel.onRefresh(true) },
                            onBrowsePacks = {
                                viewModel.lastUpdated.value = System.currentTimeMillis()
                                viewModel.selectedCategoryUseCase.selectCategory(viewModel.packs, "all")
                            },
                        ),
                        args = CreateArgs(
                            categories = viewModel.packs,
                            onCreatePackGroup = { group ->
                                viewModel.viewModelScope.launch {
                                    // This runs in viewModelScope, so it keeps going if the view
                                    // is destroyed. The analytics event is tracked at once without
                                    // waiting for it.
                                    viewModel.onCreateNewAvatar(group)
                                }
                                viewModel.analytics.trackContentItemPressed("create_new_bundle", null)
                            },
                            scrollToFirstTabKey = viewModel.lastUpdated.collectAsState()
                        ),
                        onBack = { viewModel.viewModelScope.launch { viewModel.onBack() } },
                        updateTabPosition = { viewModel.selectedCategoryUseCase.selectedIndex.value = it },
                        tabPosition = viewModel.selectedCategoryUseCase.selectedIndex.collectAsState()
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle cancels collection on stop and restarts it on start. Because actions
        // is a channel, each action is received by one collector once, and actions sent while
        // stopped are not received until collection resumes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actions.receiveAsFlow().collect { action ->
                    Timber.tag("AvatarRootFragment").d("received event:$action")
                    when (action) {
                        // Pops the avatar root itself off the back stack (inclusive is true).
                        AvatarRootViewModel.Action.PopBack -> findNavController().popBackStack(R.id.avatar_root_fragment, true)
                        // Passing REQUEST_LOGIN_KEY makes a finished login fire the reload
                        // registered in onCreate.
                        AvatarRootViewModel.Action.OpenLogin -> with(DeepLinkHandler) { findNavController().navigateToLogin(REQUEST_LOGIN_KEY, true, "home", getString(R.string.custom_pack_save_successfully)) }
                        AvatarRootViewModel.Action.ShowRateUs -> rateUs.startRateUsFlowDefault(requireActivity())
                        is AvatarRootViewModel.Action.NavToItem -> findNavController().navigate(AvatarRootFragmentDirections.AvatarRootToBundle(action.avatarPack, REQUEST_BUNDLE_KEY))
                        is AvatarRootViewModel.Action.OpenCreateIntro -> findNavController().navigate(AvatarRootFragmentDirections.AvatarRootToIntro(action.packGroup.id))
                        AvatarRootViewModel.Action.ShowSavedInGallery -> requireContext().showToast()
                        is AvatarRootViewModel.Action.OpenCreateAndRemoveResult -> {
                            // The top entry is popped first. Only a non-null result id then opens
                            // the deep link with Banner origin; a null id leaves just the pop.
                            findNavController().popBackStack()
                            action.aiAvatarResultId?.let { resultId ->
                                with(DeepLinkHandler) { findNavController().navigateToDeepLinkWithOrigin(resultId, NavigationOrigin.Banner) }
                            }
                        }
                    }
                }
            }
        }
        // The callback is bound to viewLifecycleOwner, so it is removed with the view. While the
        // view exists it replaces the default back behaviour, and the view model decides what
        // happens.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.viewModelScope.launch { viewModel.onBack() }
        }
        // Both analytics objects follow this fragment's lifecycle.
        viewModel.parentAnalytics.observeLifecycle(this)
        viewModel.analytics.observeLifecycle(this)
    }
}
