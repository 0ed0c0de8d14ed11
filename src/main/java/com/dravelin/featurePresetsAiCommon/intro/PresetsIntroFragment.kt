/*
 * Shows a Compose intro screen for an AI feature and then either hands an accepted result back to
 * the caller or opens the editor through a deep link. The Hilt-provided view model supplies the
 * feature, the deep-link values and a flag stored in prefs. When that flag says the editor is
 * waiting for a result, the fragment builds no UI and opens the editor directly. Otherwise the
 * Continue button goes to the view model, which sends an action back through a channel, and the
 * fragment reacts to it by calling openEditor.
 */
package com.dravelin.featurePresetsAiCommon.intro

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.dravelin.featurePresetsAiCommon.R
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.utils.IntentUtils
import com.dravelin.navigation.NavigationOrigin
import com.dravelin.navigation.appendOptionalQueryParameter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PresetsIntroFragment : Hilt_PresetsIntroFragment() {

    private val viewModel: PresetsIntroViewModel by viewModels()

    /**
     * onCreate runs before onCreateView, so the editor is already being opened by the time
     * onCreateView sees the same flag and returns null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.prefs.isEditorWaitingForResult) {
            openEditor()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No intro UI when the editor is already waiting for a result.
        if (viewModel.prefs.isEditorWaitingForResult) {
            return null
        }
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is torn
            // down on onDestroyView rather than when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Continue does not navigate here; the view model emits OpenPresetFragment,
                    // and onViewCreated handles it.
                    IntroPhotoTips(
                        title = stringResource(viewModel.aiFeature.titleRes),
                        onBack = { findNavController().navigateUp() },
                        onContinue = { viewModel.onContinueClick() },
                        onOpenTou = {
                            IntentUtils.openLinkInFragment(
                                this@PresetsIntroFragment,
                                "https://static.company.example/legal/terms-of-use.html"
                            )
                        },
                        onOpenTtiTou = {
                            IntentUtils.openLinkInFragment(
                                this@PresetsIntroFragment,
                                "https://static.company.example/legal/ai-terms-of-use.html#bookmark144"
                            )
                        },
                        onOpenPrivacyPolicy = {
                            IntentUtils.openLinkInFragment(
                                this@PresetsIntroFragment,
                                "https://static.company.example/legal/privacy-policy.html"
                            )
                        },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // receiveAsFlow hands each channel element to a single collector. Collection stops below
        // STARTED and restarts on the next start, so no action is handled while the view is
        // stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actions
                    .receiveAsFlow()
                    .collect {
                        when (it) {
                            is PresetsIntroViewModel.Action.OpenPresetFragment ->
                                openEditor()
                        }
                    }
            }
        }

        // The callback is bound to viewLifecycleOwner and is removed when the view is destroyed,
        // so system back and the on-screen back both call navigateUp.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

    private fun openEditor() {
        if (viewModel.tAndCAcceptDialog == true) {
            // Whenever tAndCAcceptDialog is true, requestKey must be non-null, or the !! throws a
            // NullPointerException.
            val requestKey = viewModel.requestKey!!
            // The caller registered under requestKey gets result_accepted = true after navigateUp
            // pops this screen.
            setFragmentResult(requestKey, bundleOf("result_accepted" to true))
            findNavController().navigateUp()
        } else {
            // Each query value comes from the view model. A null skipSubscriptionScreen stays
            // null, while true becomes the string "true".
            val uri = Uri.parse("photoleap://ai-filters-editor").buildUpon().apply {
                appendOptionalQueryParameter(
                    "type",
                    viewModel.aiFeature.deepLinkType
                )
                appendOptionalQueryParameter(
                    "preset",
                    viewModel.deeplinkPresetId
                )
                appendOptionalQueryParameter(
                    "prompt",
                    viewModel.deeplinkPrompt
                )
                appendOptionalQueryParameter(
                    "navigation_origin",
                    viewModel.navigationSource.analyticsName
                )
                appendOptionalQueryParameter(
                    "skip_subscription_screen",
                    viewModel.skipSubscriptionScreen?.toString()
                )
            }.build()

            // Popping inclusively up to presetsIntroFragment removes the intro from the back
            // stack, so back from the editor skips over it.
            findNavController().navigate(
                uri,
                NavOptions.Builder()
                    .setPopUpTo(R.id.presetsIntroFragment, true)
                    .build()
            )
        }
    }

    companion object {
        /**
         * Unlike openEditor, this always appends navigation_origin, using the plain
         * appendQueryParameter.
         */
        fun navigateToAiPresets(navController: NavController, navigationOrigin: NavigationOrigin) {
            navController.navigate(Uri.Builder()
                .scheme("photoleap")
                .authority("ai-presets")
                .appendQueryParameter(
                    "navigation_origin",
                    navigationOrigin.analyticsName
                ).build())
        }
    }
}
