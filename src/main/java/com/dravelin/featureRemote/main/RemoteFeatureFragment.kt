/*
 * Hosts a Compose screen that forwards taps to RemoteFeatureViewModel and turns the events the
 * view model sends on its eventChannel into navigation. A tap sends an event, the collector
 * started in onViewCreated navigates to a picker, intro, consent, selfie-info or editor
 * destination and passes one of the companion request keys. That destination answers through a
 * fragment result under the same key, and the listener for that key calls back into the view model
 * to continue, cancel, handle the image or reload. Custom text prompts take a separate path
 * through an activity result launcher. onDestroy clears the shared view-model state unless the
 * activity is only changing configuration.
 */
package com.dravelin.featureRemote.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.dravelin.featureConsent.Consent
import com.dravelin.featureRemote.R
import com.dravelin.featureRemote.data.ActionBarItemType
import com.dravelin.featureRemote.data.RemoteFeatureEvent
import com.dravelin.featureRemote.data.RemoteFeaturePreset
import com.dravelin.featureRemote.data.UiModel
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.textPrompt.TextPromptActivity
import com.dravelin.libUiComponents.textPrompt.TextPromptActivity.Companion.RESULT
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Fragment that displays the main screen of RemoteFeature. contains:
 *  1) RemoteFeature main screen
 */
@AndroidEntryPoint
class RemoteFeatureFragment : Hilt_RemoteFeatureFragment() {
    companion object {
        /**
         * Each key is sent to a destination as its request key and registered as a result listener
         * in onViewCreated, so both sides must use the same constant or the result is never
         * delivered.
         */
        private val pickImageRequestKey = "${this::class.java}:request_pick_image"
        private val introRequestKey = "${this::class.java}:request_intro"
        private val bipaConsentRequestKey = "${this::class.java}:request_bipa_consent"
        private val selfieIntroRequestKey = "${this::class.java}:request_selfie_intro"
    }

    private val viewModel: RemoteFeatureViewModel by viewModels()

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. RESULT_OK passes the prompt text, which is null if the extra is
     * absent, and RESULT_CANCELED passes null, so the view model handles both outcomes through one
     * method.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it ?: return@registerForActivityResult
            when (it.resultCode) {
                Activity.RESULT_OK -> viewModel.onCreatePresetFromPrompt(
                    it.data?.getStringExtra(RESULT)
                )
                Activity.RESULT_CANCELED -> viewModel.onCreatePresetFromPrompt(null)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view rather than with the fragment,
            // which can outlive its view while on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // State is read from view-model flows, so recomposition follows uiModelState
                    // and errorFlow without the fragment holding any copy.
                    RemoteFeatureComposable(
                        feature = viewModel.state.uiModelState.collectAsState().value,
                        onItemClick = {
                            if (it.preset is RemoteFeaturePreset.RootCustomPreset) {
                                viewModel.viewModelScope.launch {
                                    viewModel.sendPromptActivityEvent()
                                }
                            } else {
                                viewModel.applyItem(it, true)
                            }
                        },
                        onActionBarItemClick = {
                            when (it) {
                                // Each action bar item only sends an event, and the collector in
                                // onViewCreated does the navigation.
                                ActionBarItemType.Home -> viewModel.viewModelScope.launch { viewModel.sendExitEvent() }
                                ActionBarItemType.ReplaceFace -> viewModel.viewModelScope.launch { viewModel.sendImagePickerEvent() }
                                ActionBarItemType.Save -> viewModel.viewModelScope.launch { viewModel.sendEditorEvent() }
                            }
                        },
                        errorDialogState = viewModel.errorFlow.collectAsState(),
                        onDismissDialog = {
                            viewModel.viewModelScope.launch { viewModel.dismissDialogError() }
                        },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Whether the bundle contains "extra_uri" separates a pick from a cancel. A key present
        // with a null Uri does nothing. The image is handled on the IO dispatcher.
        setFragmentResultListener(pickImageRequestKey) { _, bundle ->
            if (bundle.containsKey("extra_uri")) {
                val resultUri = bundle.getParcelable<Uri>("extra_uri")
                if (resultUri != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.ioDispatcher) {
                        viewModel.handleReceivedImage(resultUri)
                    }
                }
            } else {
                viewModel.onPrerequisiteCancel()
            }
        }

        setFragmentResultListener(bipaConsentRequestKey) { _, bundle ->
            val userGaveConcent = bundle.getBoolean("key_was_consent_given")
            if (userGaveConcent) {
                // The reload runs on the main dispatcher, unlike the image handling above.
                viewModel.viewModelScope.launch(viewModel.dispatchers.mainDispatcher) {
                    viewModel.reloadAfterConsent()
                }
            } else {
                viewModel.onPrerequisiteCancel()
            }
        }

        // The intro and selfie-intro results are handled the same way, and a missing "result"
        // reads as false, which cancels.
        setFragmentResultListener(introRequestKey) { _, bundle ->
            val result = bundle.getBoolean("result")

            if (result) {
                viewModel.onPrerequisiteContinue()
            } else {
                viewModel.onPrerequisiteCancel()
            }
        }

        setFragmentResultListener(selfieIntroRequestKey) { _, bundle ->
            val result = bundle.getBoolean("result")

            if (result) {
                viewModel.onPrerequisiteContinue()
            } else {
                viewModel.onPrerequisiteCancel()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, so no event is received
            // while it is stopped, and it restarts with a new collector on the next start.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Because receiveAsFlow reads the channel, each event is received once, by a
                // single collector.
                viewModel.eventChannel.receiveAsFlow().collect { event ->
                    when (event) {
                        is RemoteFeatureEvent.ToImagePicker -> {
                            val imagePickerInfo = event.imagePickerInfo
                            // The picker face-count limits and subscription flag come straight
                            // from the event's imagePickerInfo.
                            findNavController().navigateIfOnDestination(
                                R.id.remoteFeatureFragment,
                                RemoteFeatureFragmentDirections.RemoteFeatureToImagePicker(
                                    keyRequest = pickImageRequestKey,
                                    sourceFlowId = imagePickerInfo.sourceFlowId,
                                    skipSubscriptionScreen = imagePickerInfo.skipSubscriptionScreen,
                                    minFaceCount = imagePickerInfo.minFaceCount,
                                    maxFaceCount = imagePickerInfo.maxFaceCount
                                )
                            )
                        }
                        is RemoteFeatureEvent.ToIntro -> {
                            val name = event.remoteFeatureName.key
                            // The intro is given the feature name's key rather than the name
                            // object.
                            findNavController().navigateIfOnDestination(
                                R.id.remoteFeatureFragment,
                                RemoteFeatureFragmentDirections.RemoteFeatureToIntro(
                                    introRequestKey,
                                    name
                                )
                            )
                        }
                        is RemoteFeatureEvent.ToConsent -> {
                            val consentType = event.consent
                            val flowId = event.flowId
                            // Only BIPA consent leads anywhere, and other consent types are
                            // ignored. This branch calls navigate directly instead of
                            // navigateIfOnDestination.
                            when (consentType) {
                                Consent.BIPA -> findNavController().navigate(
                                    RemoteFeatureFragmentDirections.RemoteFeatureToConsent(
                                        bipaConsentRequestKey,
                                        flowId,
                                        false
                                    )
                                )
                                else -> {}
                            }
                        }
                        // Pops just the top back-stack entry, which leaves this screen.
                        RemoteFeatureEvent.Exit -> findNavController().popBackStack()
                        is RemoteFeatureEvent.ToPromptActivity -> {
                            // The intent gets an empty list, the last prompt and the current
                            // feature name, and its result comes back through
                            // activityResultLauncher.
                            activityResultLauncher.launch(
                                TextPromptActivity.createIntent(
                                    viewModel.customPromptUseCase.appContext,
                                    emptyList(),
                                    viewModel.customPromptUseCase.lastPrompt,
                                    viewModel.analytics.currentFeatureName
                                )
                            )
                        }
                        RemoteFeatureEvent.Exit -> findNavController().popBackStack(R.id.homeFragment, false)
                        is RemoteFeatureEvent.UnsupportedImage -> TODO()
                        RemoteFeatureEvent.UnsupportedConsent -> TODO()
                        is RemoteFeatureEvent.ToSelfiesInfo ->
                            findNavController().navigateIfOnDestination(
                                R.id.remoteFeatureFragment,
                                RemoteFeatureFragmentDirections.RemoteFeatureToSelfieInfo(
                                    selfieIntroRequestKey,
                                    event.remoteFeatureName.key
                                )
                            )
                        is RemoteFeatureEvent.ToEditor -> {
                            // The editor receives only the image Uri, with no request key, so no
                            // result listener here waits for it.
                            val imageUri: Uri = event.uri
                            findNavController().navigateIfOnDestination(
                                R.id.remoteFeatureFragment,
                                RemoteFeatureFragmentDirections.RemoteFeatureToEditor(
                                    keyUri = imageUri
                                )
                            )
                        }
                    }
                }
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view. It replaces the
        // default back action with an event the view model decides on.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.viewModelScope.launch { viewModel.sendBackExitEvent() }
        }
    }

    // Reset the state on the way out of RemoteFeature.
    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the view model survives and its state must be kept. Otherwise
        // the selection, processing flag, images and UI model are cleared so the next visit starts
        // from UiModel.None.
        if (activity?.isChangingConfigurations == true) return
        val state = viewModel.state
        state.selectedItemId = null
        state.isProcessing = false
        state.previewImage = null
        state.thumbnailImage = null
        state.uiModelState.value = UiModel.None
    }
}
