/*
 * Shows a Compose screen of avatar modes and sends both user taps and a preselected mode into one
 * navigation routine. That routine logs an analytics event, stores the choice in both view models
 * and picks a destination by the mode's ordinal. The screen-scoped viewModel owns loading, visible
 * modes, selectedMode and a navigation channel, while collectorViewModel is shared with the later
 * intro screens. onCreate sets up loading and the login result listener, and onViewCreated copies
 * the job-to-cancel argument, logs the view event and starts two collectors that run while the
 * view is STARTED.
 */
package com.dravelin.featureYouniverse.ui.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dravelin.analytics.delta_events.GeneralUiItemInteractedEvent
import com.dravelin.analytics.delta_events.GeneralViewPresentedEvent
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.YouniverseIndividualCollectorPhotosViewModel
import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.extensions.exhaustive
import com.dravelin.libUtil.navigation.safeNavigate
import com.dravelin.navigation.DeepLinkHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import com.dravelin.libFeatureFlag.FeatureFlags

@AndroidEntryPoint
class YouniverseChooseFlowFragment : Hilt_YouniverseChooseFlowFragment() {

    @Inject
    lateinit var featureFlags: FeatureFlags

    /**
     * Scoped to this fragment, so its state is kept only while the fragment stays in the back
     * stack.
     */
    private val viewModel by viewModels<YouniverseChooseFlowViewModel>()
    /**
     * Scoped to the intro nav graph, so the upload and preview screens reached from here get this
     * same instance, along with its selected mode, intro context and job to cancel.
     */
    private val collectorViewModel by hiltNavGraphViewModels<YouniverseIndividualCollectorPhotosViewModel>(
        R.id.youniverse_intro_screens_nav_graph
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navArgs by navArgs<YouniverseChooseFlowFragmentArgs>()
        val modeSelected = navArgs.avatarType
        // Loading is true only when an avatarType argument arrives, and it is set before
        // onScreenCreated so the first composition already shows it.
        viewModel.loading.value = modeSelected != null
        viewModel.onScreenCreated(modeSelected)
        // Registered in onCreate so a result posted while this fragment sits in the back stack is
        // delivered on return. The key matches the one passed to navigateToLogin below.
        setFragmentResultListener(REQUEST_LOGIN_KEY) { _, _ ->
            viewModel.onReturnFromLogin()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view's lifecycle owner, so it is released when
        // the fragment's view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                // Taps report the source "ai_avatar_welcome", whereas a preselected mode goes
                // through the collector below with "whats_new".
                YouniverseChooseFlow(
                    modes = viewModel.getVisibleModes().collectAsState(),
                    loading = viewModel.loading.collectAsState(),
                    onClickMode = { navigateToChoice(it, sourceParam = "ai_avatar_welcome") },
                    onBack = { findNavController().navigateUp() },
                    isLoggedIn = viewModel.authInfo.isLoggedIn(),
                    onClickRestorePurchases = {
                        DeepLinkHandler.navigateToLogin(
                            findNavController(),
                            REQUEST_LOGIN_KEY,
                            true,
                            "Restore purchases - AI avatars",
                            resources.getString(R.string.popup_restore_purchase)
                        )
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Writing the value into savedStateHandle as well lets it outlive process recreation. When
        // the argument is absent, both places get null.
        collectorViewModel.jobToCancel = arguments?.getString(JOB_TO_CANCEL_KEY)
        collectorViewModel.savedStateHandle[JOB_TO_CANCEL_KEY] = arguments?.getString(JOB_TO_CANCEL_KEY)

        val flowAnalytics = viewModel.analytics
        flowAnalytics.attach(this)
        // When flowId is null, an empty string is sent for both flow fields.
        flowAnalytics.analytics.logEvent(
            GeneralViewPresentedEvent(
                "ai_avatars",
                flowAnalytics.flowId?.toString() ?: "",
                flowAnalytics.flowId?.toString() ?: "",
                null,
                flowAnalytics.source,
                null,
                "ai_avatar_welcome"
            )
        )

        // repeatOnLifecycle stops collecting on STOP and resumes on START, so navigation never
        // runs while the fragment is stopped. Actions other than NavigateToBundles are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationChannel.receiveAsFlow().collect { action ->
                    when (action) {
                        YouniverseChooseFlowViewModel.Action.NavigateToBundles -> navigateToBundles()
                        else -> Unit
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops handling of an older mode when a newer one arrives. A null
                // mode does nothing.
                viewModel.selectedMode.collectLatest { mode ->
                    mode?.let { navigateToChoice(it, sourceParam = "whats_new") }
                }
            }
        }
    }

    private fun navigateToBundles() {
        DeepLinkHandler.navigateToBundles(findNavController(), "home")
    }

    /**
     * Called from both the Compose tap handler and the selectedMode collector. The branch is
     * picked from introState.mode as read after selectMode, not from the avatarMode argument
     * directly.
     */
    fun navigateToChoice(avatarMode: AvatarMode, sourceParam: String) {
        val flowAnalytics = viewModel.analytics
        val destination = avatarMode.analytics.destination
        val itemName = avatarMode.analytics.itemName
        flowAnalytics.analytics.logEvent(
            GeneralUiItemInteractedEvent(
                "ai_avatars",
                destination,
                flowAnalytics.flowId?.toString() ?: "",
                "ai_avatars",
                "ai_avatar_welcome",
                "tap",
                null,
                itemName
            )
        )
        // Stored under the "modeSelectedFlow" key of the screen view model's saved state.
        viewModel.savedStateHandle["modeSelectedFlow"] = avatarMode
        collectorViewModel.selectMode(avatarMode)

        // Dispatch on the mode's declaration position in AvatarMode
        when (collectorViewModel.introState.mode.ordinal) {
            // Ordinals 0 and 6 share the Me intro context and the upload-photos destination.
            0, 6 -> {
                collectorViewModel.setIntroContext(YouniverseIndividualCollectorPhotosViewModel.IntroContext.Me)
                findNavController().safeNavigate(
                    R.id.youniverseChooseFlowFragment,
                    YouniverseChooseFlowFragmentDirections.youniverseChooseFlowToUploadPhotos()
                )
            }
            // Same destination as above, but with the Animal intro context.
            1 -> {
                collectorViewModel.setIntroContext(YouniverseIndividualCollectorPhotosViewModel.IntroContext.Animal)
                findNavController().safeNavigate(
                    R.id.youniverseChooseFlowFragment,
                    YouniverseChooseFlowFragmentDirections.youniverseChooseFlowToUploadPhotos()
                )
            }
            // These modes go to the intro preview with the mode and source passed as arguments,
            // and no intro context is set.
            2, 3, 5 -> {
                findNavController().safeNavigate(
                    R.id.youniverseChooseFlowFragment,
                    YouniverseChooseFlowFragmentDirections.YouniverseChooseFlowToIntroPreview(
                        collectorViewModel.introState.mode,
                        sourceParam
                    )
                )
            }
            4 -> {
                // The collection is reset only on this branch, before the pet photo upload screen.
                collectorViewModel.resetCollection()
                findNavController().safeNavigate(
                    R.id.youniverseChooseFlowFragment,
                    YouniverseChooseFlowFragmentDirections.youniverseChooseFlowToUploadPetPhotos()
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }.exhaustive

        // Cleared after navigating so the selectedMode collector does not navigate again for the
        // same mode when it restarts.
        viewModel.selectedMode.value = null
    }

    companion object {
        /**
         * Built from the companion's class name, for example
         * "com.dravelin.featureYouniverse.ui.choose.YouniverseChooseFlowFragment$Companion:request_login".
         * It is public so the login navigation can be given this key.
         */
        val REQUEST_LOGIN_KEY = "${Companion::class.java.name}:request_login"
        /**
         * Used both to read the fragment argument and as the savedStateHandle key in
         * collectorViewModel.
         */
        private const val JOB_TO_CANCEL_KEY = "job_to_cancel"
    }
}
