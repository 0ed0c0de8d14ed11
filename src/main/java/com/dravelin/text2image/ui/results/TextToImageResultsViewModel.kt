/*
 * Backs the text-to-image results screen by generating images in batches of four and holding the
 * outcomes in uiStateFlow. Each batch first appends four Loading placeholders, then starts one
 * coroutine per slot that swaps its placeholder for the generated result. errorDialogFlow watches
 * the state and, once every result is an error, pushes a matching dialog into dialogChannel; the
 * go-to-editor prompt uses the same channel. Navigation goes out through uiActions, which
 * mediatorUiActions re-emits wrapped in SelfDisposableEvent. generateImages must run before
 * onSavePressed, because it sets prompt.
 */
package com.dravelin.text2image.ui.results

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.libUiComponents.imageResultsUi.ResultsUiState
import com.dravelin.libUiComponents.imageResultsUi.SingleResultUiState
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.photoleap.analytics.textToImage.TextToImageAnalytics
import com.dravelin.photoleap.auth.AuthInfo
import com.dravelin.text2image.ui.input.TextToImageUserInput
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import com.dravelin.common.utils.android.lifecycle.SelfDisposableEvent

@HiltViewModel
class TextToImageResultsViewModel @Inject constructor(
    private val editorUseCase: TextToImageEditorUseCase,
    private val generateUseCase: TextToImageGenerateUseCase,
    val authInfo: AuthInfo,
    val exportUseCase: TextToImageExportUseCase,
    val analytics: TextToImageAnalytics,
    private val savedStateHandle: SavedStateHandle,
    val reportContentUseCase: ReportContentUseCase,
) : ViewModel() {

    val uiActions: MutableLiveData<UiActions> = MutableLiveData()
    /**
     * Every value set on uiActions is re-emitted here wrapped in a new SelfDisposableEvent, so
     * observers of this property receive the wrapper rather than the raw action.
     */
    val mediatorUiActions: MediatorLiveData<SelfDisposableEvent<UiActions>> = MediatorLiveData<SelfDisposableEvent<UiActions>>().also {
        it.addSource(uiActions) { action -> it.value = SelfDisposableEvent(action) }
    }

    val uiStateFlow: MutableStateFlow<ResultsUiState> = MutableStateFlow(ResultsUiState(emptyList(), null))

    val dialogChannel = Channel<DialogUiState>()

    /**
     * This is a cold flow and does nothing until a caller collects it; it logs each state it sees.
     * A dialog is built only when the list is non-empty and every entry is an Error, so [Error,
     * Loading, Error, Error] shows nothing.
     */
    val errorDialogFlow = uiStateFlow.onEach { uiState ->
        Timber.tag("TextToImageResultsViewModel").d("Got new state: $uiState")
        if (uiState.resultStates.isNotEmpty() &&
            uiState.resultStates.all { it is SingleResultUiState.Error }
        ) {
            // Since all entries are errors, the first one picks the dialog: [HeavyTrafficError,
            // GenericError, ...] gives the heavy-traffic dialog.
            val errorDialogState = when (uiState.resultStates.first() as SingleResultUiState.Error) {
                SingleResultUiState.Error.HeavyTrafficError -> DialogUiState(
                    titleRes = R.string.error_heavy_traffic_title,
                    messageRes = R.string.error_heavy_traffic_message,
                    confirmTextRes = R.string.t2i_error_button_ok,
                    confirmButtonAction = ::onErrorDialogDismiss
                )
                SingleResultUiState.Error.ProfanityInput -> DialogUiState(
                    titleRes = R.string.t2i_error_title,
                    messageRes = R.string.t2i_error_message,
                    confirmTextRes = R.string.t2i_error_button_ok,
                    confirmButtonAction = ::onErrorDialogDismiss
                )
                // Retry clears the list before regenerating, so generateImages sees an offset of
                // zero and writes the new batch from index 0.
                SingleResultUiState.Error.AuthenticationError,
                SingleResultUiState.Error.GenericError,
                SingleResultUiState.Error.InvalidInput,
                -> DialogUiState(
                    titleRes = R.string.error_oops_title,
                    messageRes = R.string.error_oops_message,
                    confirmTextRes = R.string.t2i_error_button_try_again,
                    confirmButtonAction = {
                        // clear the failed results and try again
                        uiStateFlow.update { it.copy(resultStates = emptyList()) }
                        generateImages()
                    },
                    dismissTextRes = R.string.t2i_error_button_ok,
                    dismissButtonAction = ::onErrorDialogDismiss
                )
            }

            // A Channel() with default capacity is a rendezvous channel, so this suspends the
            // collector until a receiver takes the dialog.
            dialogChannel.send(errorDialogState)
        }
    }

    /**
     * Reads the navigation arguments on first access only; a missing "prompt" throws at that
     * point, while the other three keys may be null.
     */
    private val userInputLazy: Lazy<TextToImageUserInput> = lazy {
        TextToImageUserInput(
            prompt = savedStateHandle.get<String>("prompt")!!,
            styleId = savedStateHandle.get<String>("styleId"),
            styleTitle = savedStateHandle.get<String>("styleTitle"),
            suggestedTextSelected = savedStateHandle.get<String>("suggestedTextSelected"),
        )
    }

    /**
     * Set by generateImages; onSavePressed dereferences it with !!, so it throws if no batch was
     * started first.
     */
    var prompt: String? = null
    fun getUserInput() = userInputLazy.value

    /**
     * Holds one job per image position. Starting a new batch cancels the job still running in the
     * same position from the previous batch.
     */
    private val generateJobs: MutableList<Job?> = MutableList(IMAGES_COUNT_TOTAL) { null }
    fun generateImages() {
        // Earlier batches stay in the list and new ones are appended after them. For example, with
        // 4 results already present the offset is 4, the list grows to 8, and job i writes index i
        // + 4.
        val offsetSize = uiStateFlow.value.resultStates.size
        uiStateFlow.update {
            uiStateFlow.value.copy(
                resultStates = (uiStateFlow.value.resultStates.toMutableList() + defaultState.resultStates)
            )
        }

        val currentPrompt = getUserInput().prompt.trim()
        prompt = currentPrompt

        for (i in 0 until IMAGES_COUNT_TOTAL) {
            // cancel previous on-going jobs
            generateJobs[i]?.cancel()

            // If generate returns null, the coroutine ends and its Loading placeholder stays in
            // the list.
            generateJobs[i] = viewModelScope.launch {
                // generate next image
                val resultUiState = generateUseCase.generate(
                    prompt = currentPrompt,
                    userInput = getUserInput()
                ) ?: return@launch
                // update UiState with new image
                uiStateFlow.update {
                    val updatedResult = it.resultStates.toMutableList()
                    updatedResult[i + offsetSize] = resultUiState
                    it.copy(resultStates = updatedResult)
                }
            }
        }
    }

    /**
     * Stores the selected image's bitmap under its URL, without a caption, then navigates to
     * export. Requires a non-null image and a prompt set by generateImages.
     */
    fun onSavePressed(selectedImage: SingleResultUiState.Success) {
        viewModelScope.launch {
            with(exportUseCase) {
                exportBitmapStore.putMedia(
                    selectedImage.imageUrl, shareableMediaFactory.createSharableBitmap(
                        selectedImage.image!!,
                        hasCaption = false
                    )
                )
            }
            uiActions.value =
                UiActions.GoToExport(selectedImage.imageUrl, prompt!!, analytics.secondaryFlowId.toString())
        }
    }

    fun onGoToEditorPressed() {
        viewModelScope.launch {
            dialogChannel.send(
                DialogUiState(
                    titleRes = R.string.t2i_to_editor_title,
                    messageRes = R.string.t2i_to_editor_message,
                    confirmTextRes = R.string.t2i_to_editor_button,
                    confirmButtonAction = ::onGoToEditorAccepted,
                    dismissTextRes = R.string.t2i_to_editor_cancel
                )
            )
        }
    }

    /**
     * Does nothing when no Success page is selected. Otherwise it saves the bitmap as a JPG
     * through the editor's file handler and navigates with the returned URI.
     */
    fun onGoToEditorAccepted() {
        uiStateFlow.value.selectedImage?.let {
            viewModelScope.launch {
                // store the selected image as a JPG file for the editor
                val editorInitialImageUri =
                    editorUseCase.fileHandler.saveBitmap(it.image!!, FileHandler.MediaType.JPG)
                uiActions.value = UiActions.GoToEditor(editorInitialImageUri)
            }
        }
    }

    fun updateViewPagerState(index: Int) {
        // selectedImage becomes null when the page at index is still loading or failed; index must
        // lie within resultStates.
        uiStateFlow.update { it.copy(selectedImage = it.resultStates[index] as? SingleResultUiState.Success) }
    }

    fun onBackClicked() {
        trackButtonPressed("back")
        uiActions.value = UiActions.GoBack
    }

    private fun onErrorDialogDismiss() {
        uiActions.value = UiActions.GoBack
    }

    fun trackButtonPressed(text: CharSequence) {
        // Sends an empty flow identifier when no secondary flow id is present.
        val flowIdentifier = analytics.secondaryFlowId?.uuid?.toString() ?: ""
        analytics.analytics.track(
            ButtonPressedEvent(
                text,
                "top",
                null,
                flowIdentifier,
                null,
                "feature usage",
                "text_to_image_result"
            )
        )
    }

    companion object {
        private const val IMAGES_COUNT_TOTAL = 4

        /**
         * Four Loading placeholders, appended to the list once per batch by generateImages.
         */
        val defaultState: ResultsUiState = ResultsUiState(
            List(IMAGES_COUNT_TOTAL) { SingleResultUiState.Loading },
            null
        )
    }
}
