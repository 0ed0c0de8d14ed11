/*
 * Fills the remaining column height with the export preview and picks what to show from the
 * current ImageUiModel: a spinner while loading, an alert dialog on a load error, and the gallery
 * once media has loaded. Reading the state's value inside the composable subscribes to it, so each
 * new model recomposes the box and swaps the content. Any other model leaves the box empty.
 */
package com.dravelin.export.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.export.model.ImageUiModel
import com.dravelin.export.store.SharableMedia
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUtil.files.FileHandler.MediaType
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle

@Composable
fun ColumnScope.ExportImage(
    uIImageUiModelState: State<ImageUiModel>,
    mediaType: MediaType,
    onUpdateMedia: (SharableMedia) -> Unit,
    onSave: () -> Unit,
) {
    // weight(1f) is only available in ColumnScope, which is why this is an extension on it; the
    // box takes whatever height its siblings leave. Background comes before padding, so the
    // translucent surface also covers the 16dp inset.
    Box(
        modifier =
        Modifier
            .weight(1f)
            .fillMaxWidth()
            .background(AppColor.surfaceColor.copy(alpha = 0.7f))
            .padding(16.dp)
            .align(Alignment.CenterHorizontally),
    ) {
        // Binding the value to uiModel lets the branches below read each subtype's fields through
        // the smart cast.
        when (val uiModel = uIImageUiModelState.value) {
            // Centered inside the box; the "loading" tag lets UI tests locate the spinner.
            ImageUiModel.Loading -> CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .testTag("loading")
            )
            is ImageUiModel.MediaLoadingError -> {
                // remember is keyed on uiModel.errorMessage, so a new error opens the dialog again.
                // The same error keeps its dismissed state across recompositions.
                PLAlertDialog(
                    title = stringResource(uiModel.errorMessage.title),
                    content = stringResource(uiModel.errorMessage.message),
                    buttons = listOf(
                        PLAlertButton(
                            label = stringResource(uiModel.errorMessage.buttonText),
                            style = PLAlertButtonStyle.CONFIRM,
                            autoDismiss = true,
                            onClick = uiModel.errorMessage.onClick,
                        )
                    ),
                    visibleState = remember(uiModel.errorMessage) { mutableStateOf(true) },
                )
            }
            is ImageUiModel.MediaLoaded -> {
                // Only loaded media reaches the gallery. It reports the page on view back through
                // onUpdateMedia, so a save or share acts on that page.
                ExportGallery(uiModel.media, mediaType, onUpdateMedia, onSave)
            }
            else -> {}
        }
    }
}
