/*
 * Shows a Compose screen of avatar bundles driven by a view model, and turns the view model's
 * one-shot actions into navigation, toasts and a rate prompt. onCreate registers two fragment
 * result listeners and runs the first init from the launching intent's data string and the
 * navigation arguments. onCreateView builds the screen from the view model's state flows and
 * callbacks. onViewCreated collects the action channel while the view is started, sends back
 * presses to the view model and attaches both analytics objects to this fragment.
 */
package com.dravelin.featureYouniverse.ui.bundleList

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
import androidx.navigation.fragment.findNavController
import com.dravelin.featureReteUs.RateUs
import com.dravelin.featureYouniverse.R
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.showYouniverseSavedInGalleryToast
import com.dravelin.navigation.DeepLinkHandler
import com.dravelin.navigation.NavigationOrigin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class YouniverseBundlesListFragment : Hilt_YouniverseBundlesListFragment() {

    @Inject
    lateinit var rateUs: RateUs

    private val viewModel: YouniverseBundlesListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result under the login key re-runs init with true as the first argument. A result
        // under the bundle key uses false. Both pass null as the second argument.
        setFragmentResultListener(requestLoginKey) { _, _ ->
            viewModel.init(true, null)
        }
        setFragmentResultListener(requestBundleKey) { _, _ ->
            viewModel.init(false, null)
        }
        // Holds the launching activity's intent data string, or null when there is no activity,
        // intent or data. It is stored before the first init call below.
        viewModel.deepLink.value = activity?.intent?.dataString
        // avatarType is null when the fragment was opened without arguments.
        viewModel.init(false, arguments?.let { YouniverseBundlesListFragmentArgs.fromBundle(it).avatarType })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed. Without this,
            // the composition could outlive the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    val results = ResultsArgs(
                        event = viewModel.eventsFlow.collectAsState(),
                        errorDialogState = viewModel.errorDialog.collectAsState(),
                        pullRefreshing = viewModel.loading.collectAsState(),
                        onCreate = { viewModel.onCreateNewAvatar() },
                        onRefresh = { viewModel.refresh(true) }
                    )
                    // When avatarCategories is null, create is null and AvatarScreen gets no
                    // create arguments.
                    val create = viewModel.avatarCategories?.let { categories ->
                        CreateArgs(
                            categories = categories,
                            onCreatePackGroup = { viewModel.onCreateNewAvatar(it) }
                        )
                    }
                    AvatarScreen(
                        resultsData = results,
                        args = create,
                        selectedTab = viewModel.selectedCategoryIndex.collectAsState(),
                        onTabSelect = { viewModel.selectedCategoryIndex.value = it },
                        onBack = { viewModel.onBack() })
                }
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle cancels collection when the view stops and restarts it on start.
        // Navigation and toasts therefore only run while the view is at least started.
        // receiveAsFlow reads from a channel, so each action is taken by a single collector once.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actions.receiveAsFlow().collect {
                    Timber.tag("YouniverseResultFragment").d("received event:$it")
                    // There is no else branch, so an action that matches none of these cases is
                    // only logged. Branches using `is` handle actions that carry data, and
                    // branches using `==` compare against single instances.
                    when {
                        it is YouniverseBundlesListViewModel.Action.OpenCreate -> {
                            DeepLinkHandler.navigateToCreate(
                                findNavController(),
                                it.jobToCancel,
                                "create_new_bundle"
                            )
                        }
                        it is YouniverseBundlesListViewModel.Action.OpenCreateAndRemoveResult -> {
                            // Pops the current destination before navigating. The new screen
                            // therefore replaces this one instead of stacking on top of it.
                            findNavController().popBackStack()
                            if (it.deepLink != null) {
                                DeepLinkHandler.handleDeepLink(
                                    findNavController(),
                                    it.deepLink,
                                    NavigationOrigin.Banner
                                )
                            } else {
                                DeepLinkHandler.navigateToCreate(
                                    findNavController(),
                                    null,
                                    "home"
                                )
                            }
                        }
                        it is YouniverseBundlesListViewModel.Action.OpenCreateIntro -> {
                            TODO()
                        }
                        it == YouniverseBundlesListViewModel.Action.ShowSavedInGallery -> {
                            requireContext().showYouniverseSavedInGalleryToast()
                        }
                        it == YouniverseBundlesListViewModel.Action.PopBack -> {
                            // Pops everything above bundlesListFragment. Because the second
                            // argument is false, that destination itself stays on the stack.
                            findNavController().popBackStack(R.id.bundlesListFragment, false)
                        }
                        it == YouniverseBundlesListViewModel.Action.OpenLogin -> {
                            // Passing requestLoginKey makes the login screen's result reach the
                            // listener registered in onCreate.
                            DeepLinkHandler.navigateToLogin(
                                findNavController(),
                                requestLoginKey,
                                true,
                                "home",
                                resources.getString(2131886951)
                            )
                        }
                        it == YouniverseBundlesListViewModel.Action.ShowRateUs -> {
                            rateUs.show(requireActivity())
                        }
                        it is YouniverseBundlesListViewModel.Action.NavToItem -> {
                            // Passing requestBundleKey routes the bundle screen's result to the
                            // second listener, which calls init(false, null).
                            findNavController().navigate(
                                YouniverseBundlesListFragmentDirections.bundlesToBundle(
                                    it.avatarPack, requestBundleKey
                                )
                            )
                        }
                    }
                }
            }
        }
        // The callback is bound to the view lifecycle and is removed when the view is destroyed.
        // While it is registered, back presses go to viewModel.onBack instead of the default pop.
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner) { viewModel.onBack() }
        viewModel.analytics.attach(this)
        viewModel.resultsAnalytics.attach(this)
    }

    companion object {
        /**
         * Both keys are prefixed with the companion's class name and differ only in their suffix.
         * This keeps the login and bundle results apart.
         */
        val requestLoginKey: String = "${Companion::class.java.name}:request_login"
        val requestBundleKey: String = "${Companion::class.java.name}:request_bundle"
    }
}
