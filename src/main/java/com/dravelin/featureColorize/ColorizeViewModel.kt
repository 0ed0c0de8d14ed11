/*
 * Drives a colorize screen. It reads an optional interchange id from saved state, logs the
 * feature-start events, and then either decodes the handed-over bitmap and processes it or asks
 * the UI to open the image picker. Each image goes through loadImg, which resizes it and checks
 * the rate limit, and then through getResult, which publishes Loading followed by Error or
 * ShowResult to _state. One-off navigation requests go through _actions. Save, accept and close
 * read the current state to decide whether to export, return a uri or reset the project.
 */
package com.dravelin.featureColorize

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.FeatureFlowStartedEvent
import com.dravelin.analytics.delta_events.FeatureStartedEvent
import com.dravelin.analytics.delta_events.MessageViewPresentedEvent
import com.dravelin.export.store.PrepareForBeforeAfterExportUseCase
import com.dravelin.featureColorize.analytics.ColorizeAnalytics
import com.dravelin.featureColorize.model.ErrorMessage
import com.dravelin.featureColorize.usecase.ColorizeFetchUseCase
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.bitmap.BitmapInterchange
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.navigation.NavigationOrigin
import com.dravelin.navigation.export.ExportScreenArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ColorizeViewModel @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val fetchUseCase: ColorizeFetchUseCase,
    private val projectState: ProjectState,
    private val exportUseCase: PrepareForBeforeAfterExportUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val photoleapBilling: PhotoleapBilling,
    bitmapInterchange: BitmapInterchange,
    val analytics: ColorizeAnalytics,
    @Named private val rateLimitUseCase: RateLimit,
) : ViewModel() {

    /**
     * Read lazily from saved state and null when the key was not passed; nothing in this class
     * reads it.
     */
    val requestKey: String? by lazy {
        savedStateHandle["request_key"]
    }
    private val interchangeId: String? by lazy {
        savedStateHandle["interchangeId"]
    }
    /**
     * An interchange id means the screen was opened from the editor, otherwise from home. The
     * _state initializer reads this during construction, so the value is fixed for the whole life
     * of the view model.
     */
    private val comingFrom: NavigationOrigin by lazy {
        if (interchangeId != null) {
            NavigationOrigin.Editor
        } else {
            NavigationOrigin.HomeScreen
        }
    }

    /**
     * Starts as Loading with no before bitmap; every later state repeats comingFrom as its origin.
     */
    val _state: MutableStateFlow<UIState> = MutableStateFlow(UIState.Loading(
        from = this.comingFrom,
        before = null
    ))

    /**
     * A rendezvous channel: send suspends until a collector receives, which is why every send runs
     * in a launched coroutine or a suspend function.
     */
    val _actions: Channel<Action> = Channel()

    init {
        val source = comingFrom.analyticsName
        // The flow id must exist before the two start events, since they and all later logging
        // read it; a null id is logged as an empty string.
        analytics.flowId = analytics.createFlowId()
        analytics.analytics.logEvent(
            FeatureStartedEvent(
                "image",
                "colorize",
                analytics.flowId?.uuid?.toString().orEmpty(),
                null,
                null,
                source,
                0
            )
        )
        analytics.analytics.logEvent(
            FeatureFlowStartedEvent(
                "image",
                "colorize",
                analytics.flowId?.uuid?.toString() ?: "",
                source
            )
        )

        // If decodeBitmap yields null, loadImg gets neither bitmap nor url and returns, leaving
        // the state at the initial Loading.
        if (interchangeId != null) {
            val bitmap = bitmapInterchange.decodeBitmap(interchangeId!!)
            loadImg(bitmap = bitmap)
        } else {
            viewModelScope.launch {
                _actions.send(Action.GoToImagePicker(flowId = analytics.flowId?.uuid?.toString()))
            }
        }
    }

    /**
     * Emits Loading with the input image first, so error and result screens can always show the
     * before bitmap.
     */
    private suspend fun getResult(bitmap: Bitmap) {
        _state.emit(
            UIState.Loading(
                from = comingFrom,
                before = bitmap
            )
        )

        when (val response = fetchUseCase.fetchColorize(bitmap)) {
            is NetworkResponse.Error -> {
                // A lost connection gets its own title and subtitle; every other network error
                // shares the generic copy. Both buttons use a no-op onClick.
                if (response.error == AiNetworkError.NoConnection) {
                    _state.emit(
                        UIState.Error(
                            from = comingFrom,
                            before = bitmap,
                            errorMessage = ErrorMessage(
                                title = R.string.no_connection_error_title,
                                message = R.string.no_connection_error_subtitle,
                                buttonText = R.string.generic_generation_error_button_text,
                                onClick = {}
                            )
                        )
                    )
                } else {
                    _state.emit(
                        UIState.Error(
                            from = comingFrom,
                            before = bitmap,
                            errorMessage = ErrorMessage(
                                title = R.string.generic_generation_error_title,
                                message = R.string.generic_generation_error_subtitle,
                                buttonText = R.string.generic_generation_error_button_text,
                                onClick = {}
                            )
                        )
                    )
                }
            }

            is NetworkResponse.Success -> {
                // History is saved only after a successful fetch, so failed requests are not
                // recorded by this code.
                rateLimitUseCase.saveHistory()
                _state.emit(
                    UIState.ShowResult(
                        from = comingFrom,
                        before = bitmap,
                        after = response.value
                    )
                )
            }
        }
    }

    /**
     * Feature-ended is logged as a success even when no result is showing; ReturnResult is sent
     * only from ShowResult.
     */
    suspend fun onAccept() {
        analytics.logFeatureEnded(
            success = true,
            isExitOnMediaImport = false
        )
        val state = _state.value
        if (state is UIState.ShowResult) {
            _actions.send(
                Action.ReturnResult(
                    uri = state.after.uri
                )
            )
        }
    }

    /**
     * A passed bitmap wins over a url. It is fitted with a 4096 limit, while a url goes through
     * loadResizedBitmap. If both are null, or the url load returns null, nothing is emitted.
     */
    fun loadImg(url: String? = null, bitmap: Bitmap? = null) {
        viewModelScope.launch(dispatchers.ioDispatcher){
            val resizedBitmap = bitmap?.let {
                fetchUseCase.resizerUseCase.fitBitmap(it, 4096).bitmap
            } ?: url?.let { fetchUseCase.loadResizedBitmap(it) } ?: return@launch

            // Premium status is passed to the check, so premium users can also be limited,
            // depending on what RateLimit decides.
            if (rateLimitUseCase.isRateLimited(photoleapBilling.premiumStatus is PremiumStatus.Premium)){
                _state.emit(
                    UIState.ShowRateLimit(
                        from = comingFrom,
                        before = resizedBitmap
                    )
                )
                // A fresh message id is made for each rate-limit screen shown and logged with the
                // presented event.
                analytics.messageId = analytics.uuidProvider.randomUUID().toString()
                analytics.analytics.logEvent(
                    MessageViewPresentedEvent(
                        analytics.messageId,
                        "colorize",
                        analytics.flowId?.uuid?.toString().orEmpty()
                    )
                )
            }
            else {
                getResult(resizedBitmap)
            }
        }
    }

    // Retries the request with the image shown on the rate limit screen.
    fun loadImageAfterRateLimit() {
        (_state.value as? UIState.ShowRateLimit)?.before?.let { bitmap ->
            viewModelScope.launch {
                // Skips the rate-limit check and runs on viewModelScope's main dispatcher instead
                // of the io dispatcher used by loadImg. It does nothing unless the state is
                // ShowRateLimit with a non-null before bitmap.
                getResult(bitmap)
            }
        }
    }

    /**
     * Project state is reset only for tracked origins. The canceled flag is logged as an exit on
     * media import, and the feature is always logged as unsuccessful.
     */
    fun close(canceled: Boolean) {
        if (comingFrom.tracked) {
            projectState.reset()
        }
        analytics.logFeatureEnded(success = false, isExitOnMediaImport = canceled)
        analytics.analytics.logEvent(
            ButtonPressedEvent(
                "cancel",
                "top",
                comingFrom.analyticsName,
                analytics.flowId?.uuid?.toString().orEmpty(),
                "feature usage",
                null,
                "colorize"
            )
        )
        viewModelScope.launch {
            _actions.send(Action.Close)
        }
    }

    /**
     * Every state keeps its origin; only ShowResult guarantees a non-null before bitmap, paired
     * with the fetched result.
     */
    sealed class UIState(val origin: NavigationOrigin) {
        data class Loading(val from: NavigationOrigin, val before: Bitmap?) :
            UIState(
                origin = from
            )

        data class ShowResult(
            val from: NavigationOrigin,
            val before: Bitmap,
            val after: ColorizeFetchUseCase.Result
        ) : UIState(origin = from)

        data class ShowRateLimit(
            val from: NavigationOrigin,
            val before: Bitmap?,
        ) : UIState(
            origin = from
        )

        data class Error(
            val from: NavigationOrigin,
            val before: Bitmap?,
            val errorMessage: ErrorMessage
        ) :
            UIState(origin = from)
    }

    /**
     * GoPro carries the analytics reason: "colorize" from the save button, "colorize.rate_limit"
     * from the pro button.
     */
    sealed interface Action {
        data class GoToImagePicker(val flowId: String?) : Action
        data class GoPro(val analyticsReason: String) : Action
        object Close : Action
        data class GoToExport(val exportScreenArgs: ExportScreenArgs) : Action
        data class ReturnResult(val uri:Uri) : Action
    }

    /**
     * For users who are neither freemium nor premium, save asks for the paywall. For others, a
     * tracked origin exports and an untracked one returns the result to the caller through
     * onAccept.
     */
    fun onRightTopBarClicked() {
        analytics.logSaveButtonPressed(if (comingFrom.tracked) "export_screen" else "editor")
        viewModelScope.launch {
            if (photoleapBilling.isFreemiumOrPremium()) {
                if (comingFrom.tracked){
                    exportResult()
                }
                else {
                    onAccept()
                }
            } else {
                _actions.send(Action.GoPro("colorize"))
            }
        }
    }

    // "Not now" on the rate limit message, or dismissing it.
    fun onCancelRateLimitDialog() {
        // Only logs the dismissal; the state stays ShowRateLimit, so loadImageAfterRateLimit can
        // still retry.
        analytics.logMessageViewDismissed(null, "dismissed")
    }

    fun onProClicked() {
        viewModelScope.launch {
            _actions.send(Action.GoPro("colorize.rate_limit"))
        }
    }

    /**
     * Outside ShowResult both bitmaps are null and are passed as null. The preview uses the before
     * image while analytics receives the colorized bitmap.
     */
    private suspend fun exportResult() {
        val result = _state.value as? UIState.ShowResult
        val beforeBitmap = result?.before
        val afterResult = result?.after

        exportUseCase.prepareForExport(
            previewBitmap = beforeBitmap,
            bitmapToSendToAnalytics = afterResult?.bitmap,
            exportSource = "colorize",
            presetType = null,
            taskUuidForAnalytics = analytics.flowId?.uuid?.toString()
        )
            .onSuccess { exportScreenArgs ->
                _actions.send(Action.GoToExport(exportScreenArgs = exportScreenArgs))
            }.onFailure {
                // A failed preparation is only logged; no action is sent, so the screen stays
                // where it is.
                Timber.tag("ColorizeViewModel").e("No bitmap found when save pressed.")
            }
    }
}
