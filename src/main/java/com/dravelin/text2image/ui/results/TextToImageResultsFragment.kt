/*
 * Shows the text-to-image results screen as a Compose view fed by the view model's flows, and
 * turns the view model's one-shot UiActions into navigation. On creation it either starts
 * generation right away or sends a logged-out user to login and waits for a fragment result under
 * the "inputScreen" key. A positive login result starts generation, and anything else pops back
 * past the input screen. Saving and opening the editor first request WRITE_EXTERNAL_STORAGE below
 * API level Q, and the permission launchers repeat the same action once it is granted.
 */
package com.dravelin.text2image.ui.results

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dravelin.common.utils.android.lifecycle.SelfDisposableEventObserver
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.libUtil.navigation.popUpIfOnDestination
import com.dravelin.navigation.DeepLinkHandler
import com.dravelin.navigation.export.ExportScreenArgs
import com.dravelin.navigation.export.SharableMediaInput
import com.dravelin.photoleap.analytics.Analytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Displays the state of the image generation and the resulting images.
 * Navigates to other fragments according to the user [UiActions]
 */
@AndroidEntryPoint
class TextToImageResultsFragment : Hilt_TextToImageResultsFragment() {
    private val viewModel by viewModels<TextToImageResultsViewModel>()
    private val navArgs: TextToImageResultsFragmentArgs by navArgs()
    /**
     * Both launchers are fields so they are registered while the fragment is constructed, as the
     * Activity Result API requires registration before the fragment is started. A denied
     * permission does nothing, so the user has to press again.
     */
    private val goToEditorPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // On grant, the editor press is repeated through the view model rather than navigating
            // here, so the GoToEditor handling below runs again with the permission now held.
            viewModel.onGoToEditorPressed()
        }
    }
    private val saveImagePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            saveImage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered before the login navigation below uses the same "inputScreen"
        // key. A bundle without "login_result" counts as not logged in.
        setFragmentResultListener("inputScreen") { _, bundle ->
            val isUserLoggedIn = bundle.getBoolean("login_result", false)
            if (isUserLoggedIn) {
                viewModel.generateImages()
            } else {
                // Inclusive pop also removes the input fragment, so a failed or cancelled login
                // leaves both screens.
                val destinationId: Int = R.id.textToImageInputFragment
                findNavController().popBackStack(destinationId, true)
            }
        }

        // System back does not pop by itself here; it is forwarded to viewModel.onBackClicked().
        // Passing this fragment as owner removes the callback when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackClicked()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)


        if (!viewModel.authInfo.isLoggedIn()) {
            val navController = findNavController()
            // The request key "inputScreen" matches the result listener registered above, which is
            // how the login outcome reaches this fragment.
            with(DeepLinkHandler) { navController.navigateToLogin("inputScreen", false, "text_to_image", null) }
        } else {
            viewModel.generateImages()
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view's lifecycle owner, so it ends with the
        // fragment's view rather than the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            AppTheme {

                // The default state is shown until the error-dialog flow first emits.
                val state = viewModel.errorDialogFlow.collectAsState(
                        TextToImageResultsViewModel.defaultState
                )

                // Null means no dialog; each element received from the channel is consumed once.
                val alertDialogState = viewModel.dialogChannel.receiveAsFlow()
                        .collectAsState(null)

                // The prompt comes from the navigation arguments, not from view model state.
                val generatedPrompt = navArgs.prompt

                val actionBarItem = ActionBarItem(
                        icon = R.drawable.ic_icon_home, onIconClick = { onHomeClicked() }
                )

                // Collected without an initial value, which relies on modelState
                // being a StateFlow.
                val reportContentState = viewModel.reportContentUseCase.modelState.collectAsState()

                TextToImageResultsCompose(
                        state,
                        alertDialogState,
                        { viewModel.updateViewPagerState(it) },
                        { viewModel.generateImages() },
                        onReportContent = { viewModel.reportContentUseCase.showReportDialog(viewModel.analytics.flowId.toString(), "text_to_image") },
                        onBottomSheetCreateAgain = { viewModel.onGoToEditorPressed() },
                        reportContent = reportContentState,
                        onUseImage = { saveImage() },
                        onReportSubmit = { viewModel.reportContentUseCase.confirmOffensiveContent() },
                        onReportDismiss = { viewModel.reportContentUseCase.confirmLowQuality() },
                        onReportFailure = { viewModel.reportContentUseCase.submitOtherFeedback() },
                        onReportRetry = { viewModel.reportContentUseCase.cancel() },
                        prompt = generatedPrompt, actionBarItem = actionBarItem,
                        onBackClick = {
                            viewModel.trackButtonPressed("back")
                            findNavController().popBackStack()
                        },
                        onCreateAgain = {
                            viewModel.generateImages()
                        }
                )
            }
        }
    }

    /**
     * isRemoving is true only when the fragment is actually being removed, not when it is paused
     * for backgrounding or a configuration change.
     */
    override fun onPause() {
        super.onPause()
        // Leaving the screen for good reports the generation flow as cancelled.
        if (isRemoving) {
            val input = viewModel.getUserInput().toAnalytics(Analytics.Result.Cancel)
            viewModel.analytics.trackProcessEnded(input)
        }
    }

    /**
     * Observes the view model's [UiActions] and navigates to the appropriate destination.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, while
        // the view model keeps its actions.
        viewModel.mediatorUiActions.observe(viewLifecycleOwner, SelfDisposableEventObserver<UiActions> { action ->
            when (action) {
                is UiActions.GoToEditor -> {
                    // The storage check applies only below Android 10 (Q); from Q onward
                    // navigation proceeds directly. Without the permission, the launcher is
                    // started and the handler returns without navigating.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        if (ContextCompat.checkSelfPermission(
                                        requireContext(),
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            goToEditorPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            return@SelfDisposableEventObserver
                        }
                    }

                    val uri = action.savedUriNoWaterMark
                    val direction =
                            TextToImageResultsFragmentDirections.resultsToEditor(uri, "AI")

                    // Navigation is tied to the results fragment's id, so it is skipped once
                    // another destination is current.
                    findNavController().navigateIfOnDestination(R.id.textToImageResultsFragment,
                            direction)
                }
                is UiActions.GoToExport -> {
                    // The export screen receives two inputs built from the same key, one carrying
                    // the prompt and one plain bitmap, in that order.
                    val bitmapInput = SharableMediaInput.BitmapInput.BitmapWithPromptInput(
                            action.key, action.prompt)
                    val noTextInput = SharableMediaInput.BitmapInput.PlainBitmapInput(action.key)
                    val params = ExportScreenArgs(
                            action.key,
                            "text_to_image_share_screen",
                            null,
                            true,
                            false,
                            listOf(bitmapInput, noTextInput),
                            action.flowId
                    )
                    val direction = TextToImageResultsFragmentDirections.resultsToExport(params)
                    findNavController().navigateIfOnDestination(R.id.textToImageResultsFragment,
                            direction)
                }
                is UiActions.GoBack -> {
                    // Unlike system back, this pop happens only when the view model emits GoBack.
                    findNavController().popBackStack()
                }
            }
        })
        // Analytics follow this fragment's lifecycle, alongside the cancel report made in onPause.
        viewModel.analytics.observeLifecycle(this)
    }

    /**
     * The same permission gate as GoToEditor; after a grant the launcher calls this method again
     * and passes the check.
     */
    private fun saveImage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
            ) {
                saveImagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                return
            }
        }
        // Reads the current UI state synchronously; when no image is selected, nothing is saved.
        viewModel.uiStateFlow.value.selectedImage?.let { viewModel.onSavePressed(it) }
    }

    private fun onHomeClicked() {
        // The press is tracked before navigating, so it is recorded even if the pop is skipped.
        viewModel.trackButtonPressed("homescreen")
        // Pops back to homeFragment only if this fragment is still the current destination.
        findNavController().popUpIfOnDestination(R.id.textToImageResultsFragment,
                R.id.homeFragment)
    }

}
