/*
 * Shows a Compose intro screen and reports back through the fragment result API whether the user
 * went on to the feature. onCreate first stores a false result under the view model's request key.
 * A later NavigateToFeature event overwrites it with true and then pops the back stack, while Back
 * only pops, so the false result stays. Clicks on the screen call view model methods, and
 * onViewCreated collects the events they produce only while the view is at least STARTED.
 */
package com.dravelin.featureRemote.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dravelin.libStyle.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RemoteFeatureIntroFragment : Hilt_RemoteFeatureIntroFragment() {

    private val viewModel: RemoteFeatureIntroViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Report a negative result until the user proceeds to the feature.
        setFragmentResult(
            viewModel.requestKey,
            bundleOf("result" to false)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view detaches, so the UI follows the view's lifecycle and not the window's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // The state is read through collectAsState, so each new uiState value
                    // recomposes the screen.
                    RemoteFeatureIntroComposable(
                        model = viewModel.uiState.collectAsState().value,
                        onCtaClick = viewModel::navigateToFeature,
                        onBack = viewModel::onBack
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow means events comes from a channel, so each event is consumed by
                // one collector and is not replayed when collection restarts.
                viewModel.events.receiveAsFlow().collect { event ->
                    when (event) {
                        RemoteFeatureIntroViewModel.Event.NavigateToFeature -> {
                            // This reuses the key set in onCreate, so it replaces the false
                            // result. It is set before popBackStack so the result is already
                            // stored when the previous destination resumes.
                            setFragmentResult(
                                viewModel.requestKey,
                                bundleOf("result" to true)
                            )
                            findNavController().popBackStack()
                        }
                        // No result is set here, so the caller gets the false value stored in
                        // onCreate.
                        RemoteFeatureIntroViewModel.Event.Back -> {
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    companion object
}
