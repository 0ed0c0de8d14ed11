/*
 * Shows the privacy settings screen with Compose and turns one-shot view model events into
 * navigation or opening a link. Before building the view, onCreateView starts a coroutine that
 * reads the view model's event channel. The screen only forwards clicks to view model methods.
 * Each resulting decision comes back as an event handled in that coroutine.
 */
package com.dravelin.featureHome.privacySettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.utils.IntentUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PrivacySettingsFragment : Hilt_PrivacySettingsFragment() {

    private val viewModel by viewModels<PrivacySettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        lifecycleScope.launch {
            // Collection runs only while the view is at least started and is cancelled below that,
            // so navigation is never attempted on a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow hands each event to a single collector once, so restarting
                // collection does not replay events already handled.
                viewModel.eventChannel.receiveAsFlow().collect {
                    when (it) {
                        PrivacySettingsViewModel.Event.NavBack -> findNavController().navigateUp()
                        PrivacySettingsViewModel.Event.NavToConsent -> findNavController().navigate(
                            PrivacySettingsFragmentDirections.PrivacySettingsToConsent(keyIsModal = false)
                        )
                        PrivacySettingsViewModel.Event.PrivacyPolicy -> with(IntentUtils) { this@PrivacySettingsFragment.openLinkInFragment("https://static.company.example/legal/privacy-policy.html") }
                    }
                }
            }
        }
        return ComposeView(requireContext()).apply {
            // Disposing with the view tree lifecycle frees the composition when the fragment's
            // view is destroyed, even if the fragment itself stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // The initial value comes from isBipaConsented(), so the first frame already
                    // shows the current consent before the flow emits.
                    PrivacySettingsScreen(
                        consentGiven = viewModel.bipaConsentState.collectAsState(initial = viewModel.isBipaConsented()),
                        onBack = viewModel::onBack,
                        onFaceClick = viewModel::onFaceClick,
                        onPrivacyPolicy = viewModel::onPrivacyPolicy
                    )
                }
            }
        }
    }
}
