/*
 * Hosts a Compose screen and turns the view model's events into a fragment result followed by
 * navigating up. Both the screen's button and the system back press only notify the view model.
 * The view model answers through its `events` channel, which this fragment collects. A Continue
 * event publishes `true` and a Back event publishes `false`, both under the view model's
 * `requestKey`.
 */
package com.dravelin.featureRemote.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravelin.libStyle.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelfieInfoFragment : Hilt_SelfieInfoFragment() {

    private val viewModel by viewModels<SelfieInfoViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so the composition is
        // dropped with the view rather than with the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                SelfieInfoCompose(
                    onClick = viewModel::onContinue
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered against `viewLifecycleOwner`, so the callback is removed when the view is
        // destroyed. While it is active it replaces the default pop, so back produces a `false`
        // result instead of leaving silently.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.onBack()
        }

        // Collection runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.receiveAsFlow().collect { event ->
                val requestKey = viewModel.requestKey

                when (event) {
                    is SelfieInfoViewModel.SelfieInfoEvent.Continue -> {
                        // The result is set before `navigateUp`, so a listener registered for
                        // `requestKey` on the previous screen receives it once that screen
                        // resumes.
                        setFragmentResult(requestKey, bundleOf("result" to true))
                        findNavController().navigateUp()
                    }
                    is SelfieInfoViewModel.SelfieInfoEvent.Back -> {
                        setFragmentResult(requestKey, bundleOf("result" to false))
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }
}
