/*
 * Drives the text-to-image screen by turning UI callbacks into calls on injected use cases, which
 * read and write one shared TextToImageState. One-shot navigation goes out through a channel, and
 * the current dialog is held in a StateFlow whose None value means no dialog. Generating and
 * making variations both pass through a rate-limit gate first. Upscaling and pro styles go through
 * a premium check. Leaving the flow, whether to the editor, home or by clearing the ViewModel,
 * resets the shared state.
 */
package com.dravelin.text2image

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.FeatureItemInteractionEvent
import com.dravelin.featureConsent.Consent
import com.dravelin.featureConsent.ConsentPrefs
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.navigation.NavigationOrigin
import com.dravelin.text2image.actionbar.EditResultUseCase
import com.dravelin.text2image.actionbar.SaveResultUseCase
import com.dravelin.text2image.analytics.TextToImageAnalytics
import com.dravelin.text2image.aspects.SelectedAspectRatioUseCase
import com.dravelin.text2image.data.Tab
import com.dravelin.text2image.face.ExtractFacesUseCase
import com.dravelin.text2image.face.SelectedFaceUseCase
import com.dravelin.text2image.network.ImageToImageNetworkUseCase
import com.dravelin.text2image.network.TextToImageNetworkUseCase
import com.dravelin.text2image.ratelimit.TextToImageRateLimitUseCase
import com.dravelin.text2image.results.ResultDto
import com.dravelin.text2image.results.SelectedResultUseCase
import com.dravelin.text2image.style.StylesUiModel
import com.dravelin.text2image.ui.results.UpscaleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.dravelin.featureReportContent.ui.data.ReportContentModel
import com.dravelin.text2image.aspects.AspectRatio
import com.dravelin.text2image.face.FacesUiModel
import com.dravelin.text2image.network.TextToImageFeature
import com.dravelin.text2image.results.ResultUiModel
import com.dravelin.text2image.state.TextToImageError

@HiltViewModel
class TextToImageViewModel @Inject constructor(
    val state: TextToImageState,
    val consentPrefs: ConsentPrefs,
    val selectedTabUseCase: SelectedTabUseCase,
    val extractFacesUseCase: ExtractFacesUseCase,
    val selectedFaceUseCase: SelectedFaceUseCase,
    val selectedAspectRatioUseCase: SelectedAspectRatioUseCase,
    val textToImageNetworkUseCase: TextToImageNetworkUseCase,
    val imageToImageNetworkUseCase: ImageToImageNetworkUseCase,
    val selectedResultUseCase: SelectedResultUseCase,
    val rateLimitUseCase: TextToImageRateLimitUseCase,
    val saveResultUseCase: SaveResultUseCase,
    val editResultUseCase: EditResultUseCase,
    val upscaleUseCase: UpscaleUseCase,
    val billing: PhotoleapBilling,
    val backUseCase: HandleBackUseCase,
    val reportContentUseCase: ReportContentUseCase,
    val analytics: TextToImageAnalytics,
    val styleUseCase: StyleUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends until a collector
     * receives it. That is why every send runs inside viewModelScope.launch.
     */
    val channel = Channel<TextToImageEvent>()
    /**
     * Holds only the latest dialog, so setting a new value replaces any dialog shown before it.
     */
    val dialogEvents = MutableStateFlow<TextToImageDialogEvent>(TextToImageDialogEvent.None)

    /**
     * Being lazy, a missing "navigation_origin" argument throws IllegalStateException only when
     * value is first read, not when the ViewModel is built.
     */
    val navigationSourceLazy = lazy {
        val source = savedStateHandle.get<String>("navigation_origin")
            ?: error("Navigation Origin Required")
        NavigationOrigin.fromAnalyticsName(source)
    }

    val initialTabLazy = lazy {
        // A missing or unknown "start_point" route matches no Tab, so it falls back to Tab.NONE.
        val tabRoute = savedStateHandle.get<String>("start_point")
        Tab.values().find { it.route == tabRoute } ?: Tab.NONE
    }

    override fun onCleared() {
        // The reset comes before publishState, so what gets published is the reset state.
        state.reset()
        state.publishState()
    }

    fun onAddFaceRequested() {
        // The analytics event is sent at once on the calling thread, with a fresh UUID for each
        // tap, before the consent check starts.
        analytics.analytics.sendDeltaEvent(
            FeatureItemInteractionEvent(
                analytics.flowId.toString(),
                analytics.uuidProvider.randomUUID().toString(),
                "import"
            )
        )
        viewModelScope.launch {
            // Only acceptance of BIPA consent version 1 opens the picker. Otherwise the user goes
            // to the consent screen, and both paths carry the same flowId.
            if (consentPrefs.isConsentVersionAccepted(Consent.BIPA, 1)) {
                channel.send(TextToImageEvent.ToImagePicker(analytics.flowId.toString()))
            } else {
                channel.send(TextToImageEvent.ToBipaConsent(analytics.flowId.toString()))
            }
        }
    }

    fun onGenerate() {
        // One requestId is shared by the analytics event and the network request, so the two can
        // be matched.
        val requestId = analytics.uuidProvider.randomUUID().toString()
        analytics.analytics.sendDeltaEvent(
            FeatureItemInteractionEvent(analytics.flowId.toString(), requestId, "generate")
        )
        // The tab is cleared before the rate-limit check, so it ends up NONE even when the
        // rate-limit dialog is shown instead.
        state.selectedTab = Tab.NONE
        // Non-premium users may be blocked by the rate limit; show its dialog instead of generating
        if (rateLimitUseCase.rateLimit.isRateLimited(
                rateLimitUseCase.billing.premiumStatus is PremiumStatus.Premium
            )
        ) {
            dialogEvents.value = rateLimitUseCase.createRateLimitEvent()
        } else {
            viewModelScope.launch {
                textToImageNetworkUseCase.requestResults(requestId)
            }
        }
    }

    fun onGetVariations() {
        state.selectedTab = Tab.NONE
        if (rateLimitUseCase.rateLimit.isRateLimited(
                rateLimitUseCase.billing.premiumStatus is PremiumStatus.Premium
            )
        ) {
            dialogEvents.value = rateLimitUseCase.createRateLimitEvent()
        } else {
            // If the selected id maps to no result, or to a non-Success result, the cast yields
            // null and the method returns. Nothing is published and no request is made.
            val result = state.results[state.selectedResultId] as? ResultDto.Success ?: return
            state.publishState()
            viewModelScope.launch {
                // The variation request reuses the server file id and the bitmap of the chosen
                // result.
                imageToImageNetworkUseCase.requestResults(result.serverImageFileId, result.displayBitmap)
            }
        }
    }

    fun onUpscaleClick() {
        viewModelScope.launch {
            // The premium status is read inside the coroutine. Non-premium users get the upscale
            // subscription screen instead.
            if (billing.premiumStatus is PremiumStatus.Premium) {
                upscaleUseCase.onUpscaleClick()
            } else {
                channel.send(TextToImageEvent.ToSubscribe.Upscale)
            }
        }
    }

    fun onUpscaleCancelClick() {
        viewModelScope.launch {
            // upscaleJob may be null when no upscale is running. The loading flag is still cleared
            // in that case.
            upscaleUseCase.upscaleJob?.cancel()
            upscaleUseCase.state.loadingState.value = false
        }
    }

    fun onEdit() {
        viewModelScope.launch {
            val result = editResultUseCase.prepareResultToEdit()
            // A null result means there is nothing to edit, so neither navigation nor reset
            // happens.
            if (result != null) {
                channel.send(TextToImageEvent.ToEditor(result))
                // Because send waits for a receiver, the reset runs only after the editor event
                // has been taken.
                state.reset()
            }
        }
    }

    fun onDismissRateLimit() {
        viewModelScope.launch {
            dialogEvents.value = TextToImageDialogEvent.None
        }
    }

    fun onImageWithFacesReceived(uri: Uri) {
        viewModelScope.launch {
            extractFacesUseCase.extractFaces(uri)
        }
    }

    fun onOpenSubscribe() {
        viewModelScope.launch {
            dialogEvents.value = TextToImageDialogEvent.None
            // The rate-limit dialog is cleared before the subscription screen is requested.
            channel.send(TextToImageEvent.ToSubscribe.RateLimit)
        }
    }

    fun onSave() {
        viewModelScope.launch {
            // SavedToGallery is sent only when saveResult reports true. A failed save emits
            // nothing.
            if (saveResultUseCase.saveResult()) {
                channel.send(TextToImageEvent.SavedToGallery)
            }
        }
    }

    fun onStyleSelected(cell: StylesUiModel.StyleCell) {
        viewModelScope.launch {
            // Only a NeedsPro outcome leads to the subscription screen, labelled with the style
            // title. Any other outcome is left to the use case.
            if (styleUseCase.selectStyle(cell) == StyleUseCase.SelectedStyleResult.NeedsPro) {
                channel.send(TextToImageEvent.ToSubscribe.ProStyle(cell.title))
            }
        }
    }

    fun onPromptChanged(prompt: String) {
        // The prompt is written to the state without calling publishState.
        state.prompt = prompt
    }

    fun onFaceSelected(face: FacesUiModel.Faces.Face) = selectedFaceUseCase.selectFace(face)

    fun onAspectSelected(aspectRatio: AspectRatio) = selectedAspectRatioUseCase.selectAspectRatio(aspectRatio)

    fun onResultSelected(result: ResultUiModel) = selectedResultUseCase.selectResult(result)

    fun onOffensiveContent() {
        // Each report handler first updates the report use case, then mirrors its resulting model
        // into the dialog flow.
        reportContentUseCase.confirmOffensiveContent()
        showReportContent()
    }

    fun onLowQuality() {
        reportContentUseCase.confirmLowQuality()
        showReportContent()
    }

    fun onOtherFeedback() {
        reportContentUseCase.submitOtherFeedback()
        showReportContent()
    }

    fun onCloseReportContent() {
        reportContentUseCase.cancel()
        showReportContent()
    }

    private fun showReportContent() {
        val model = reportContentUseCase.modelState.value
        // If the model equals the None instance, the dialog is closed. Any other model is wrapped
        // and shown as the report dialog.
        dialogEvents.value = if (model == ReportContentModel.None.instance) {
            TextToImageDialogEvent.None
        } else {
            TextToImageDialogEvent.ReportContentDialog(model)
        }
    }

    /**
     * Retries the request that failed, through the same path the user took.
     */
    fun onTryAgain(feature: TextToImageFeature) {
        // The error is cleared first, so a retry that is rate-limited or sent to the subscription
        // screen does not leave the old error showing.
        state.errorState.value = TextToImageError.None
        when (feature) {
            TextToImageFeature.TextToImage -> onGenerate()
            TextToImageFeature.ImageToImage -> onGetVariations()
            // Enhance goes through onUpscaleClick, so the premium check runs again on retry.
            TextToImageFeature.Enhance -> onUpscaleClick()
        }
    }

    fun navigateToHome() {
        viewModelScope.launch {
            channel.send(TextToImageEvent.ToHome)
            // As with onEdit, the state is reset only after the home event has been received.
            state.reset()
        }
    }
}
