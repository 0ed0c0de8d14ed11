/*
 * Hosts an image picker screen that draws a Compose UI and turns the view model's state and
 * one-off events into platform actions. On create, it builds a Google Photos picker helper and
 * resolves a finish conductor. The conductor comes from a registry keyed by an argument, or is a
 * default one built from the request key, and the screen pops itself if that lookup fails. The
 * Compose UI forwards user actions to the view model. From view creation, events are collected
 * while the fragment is at least started and are mapped to conductor calls, settings or camera
 * intents, or subscription navigation.
 */
package com.dravelin.featureImagePicker.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import com.dravelin.featureImagePicker.navConductor.DefaultImagePickerFinishConductor
import com.dravelin.featureImagePicker.navConductor.FinishConductorRegister
import com.dravelin.featureImagePicker.navConductor.ImagePickerFinishConductor
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTheme
import com.dravelin.navigation.DeepLinkHandler
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class ImagePickerFragment : Hilt_ImagePickerFragment() {
    private val viewModel: ImagePickerViewModel by viewModels()

    private lateinit var googleImagePicker: GoogleImagePicker
    private lateinit var finishConductor: ImagePickerFinishConductor

    /**
     * This is null when the argument is absent, and that null choice decides between the registry
     * lookup and the default conductor below.
     */
    private val finishConductorKey by lazy { requireArguments().getString("finish_conductor") }
    private val requestKey by lazy { requireArguments().getString("key_request") }

    /**
     * This is registered in a field initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires. The camera's success flag goes straight to the
     * view model.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            viewModel.takePictureResult(isSuccess)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Picked images go to the view model's multi-select handler. The multi-choice flag is
        // false when the "multiple_choose" argument is missing, because getBoolean defaults to
        // false.
        googleImagePicker = GoogleImagePicker(
            WeakReference(this),
            { images -> viewModel.onSelectMultiMode(images) },
            {},
            requireArguments().getBoolean("multiple_choose"),
        )

        // A missing registry key, a missing or cleared registry entry, or an absent request key
        // makes a `!!` throw NullPointerException. In that case initMode is skipped and the screen
        // leaves the back stack.
        try {
            finishConductor =
                if (finishConductorKey != null) FinishConductorRegister.registry[finishConductorKey!!]?.get()!! else
                    DefaultImagePickerFinishConductor(requestKey!!, this)
            viewModel.initMode()
        } catch (e: NullPointerException) {
            findNavController().popBackStack()
        }

        // The subscription screen is opened with this same result key. When it returns, any image
        // held pending is handed back to the view model.
        setFragmentResultListener("subscription_interrupt") { _, _ ->
            viewModel.pendingSubscriptionImage?.let(viewModel::returnedFromSubscriptionInterrupt)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed together with the fragment's view lifecycle, not the
            // window, so it does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = AppColor.getBorderColor(),
                    ) {
                        ImagePickerModalCompose(
                            imageBuckets = viewModel.imageBuckets.collectAsState(),
                            actions = ImagePickerModalComposeActions(
                                onSelect = viewModel::onImageSelected,
                                fetchBuckets = viewModel::fetchBuckets,
                                onShownPermissionRequester = viewModel::onShownPermissionRequester,
                                onClose = viewModel::onCancel,
                                onGooglePhotosClicked = {
                                    googleImagePicker.fragmentRef.get()
                                        ?.let {
                                            // The picker launches only when Google Photos is
                                            // installed; otherwise the click does nothing. The
                                            // launcher is nullable and filtered to any image MIME
                                            // type.
                                            if (GoogleImagePicker.isGooglePhotosInstalled(it.requireContext())) {
                                                googleImagePicker.launcher?.launch("image/*")
                                            }
                                        }
                                },
                                onCamera = viewModel::onCamera,
                                onAppOsSettings = viewModel::openAppOsSettings,
                                onDone = { viewModel.onFinishMultiMode(false) }
                            ),
                            imageSelectedUris = viewModel.selectedImages.collectAsState(),
                            uiErrorDialogState = viewModel.errorDialogState.collectAsState(),
                            showLoading = viewModel.isLoading.collectAsState(),
                            maxSelectedImages = viewModel.selectionLimit
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Collection is paused whenever the lifecycle drops below STARTED, so events are not
            // acted on while the fragment is stopped.
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is ImagePickerViewModel.Event.Finish -> {
                            // A null image means the user closed without choosing, so the
                            // conductor cancels instead of returning a URI.
                            if (event.image != null)
                                finishConductor.finishWithUri(event.image)
                            else
                                finishConductor.cancel()
                        }
                        ImagePickerViewModel.Event.OpenAppOsSettings -> {
                            // The intent opens the system details page for the host activity's
                            // package.
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.fromParts("package", activity?.packageName, null)
                            }
                            startActivity(intent)
                        }
                        is ImagePickerViewModel.Event.Camera -> {
                            // The camera writes to the URI the view model prepared. When no camera
                            // app exists, takePictureResult is never called.
                            try {
                                launcher.launch(event.imageWriteUrl)
                            } catch (e: ActivityNotFoundException) {
                                // No camera app can handle the request; ignore it.
                            }
                        }
                        is ImagePickerViewModel.Event.FinishMultiple -> {
                            finishConductor.finishWithUris(event.images)
                        }
                        is ImagePickerViewModel.Event.NavigateToSubscription ->
                            with(DeepLinkHandler) { findNavController().navigateToSubscription("subscription_interrupt",
                            "import") }
                    }
                }
            }
        }

        // The callback is bound to the view lifecycle, so it is removed with the view. A back
        // press cancels through the conductor instead of performing the default pop.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            finishConductor.cancel()
        }

        // The view model receives this fragment and then records that the import view was shown.
        viewModel.registerFragment(this)
        viewModel.reportImportViewAppeared()
    }

    companion object {
        const val INDEX = 0
    }
}
