package com.dravelin.export.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.export.model.ImageUiModel
import com.dravelin.export.model.SaveParameters
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.AlertDialog
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle

@Composable
fun ColumnScope.ExportImage(
    uIImageUiModelState: State<ImageUiModel>,
    saveParameters: MutableState<SaveParameters>,
) {
    // weight(1f) makes the box take the column's remaining height. The 16.dp padding sits inside
    // the translucent background.
    Box(
        modifier =
        Modifier
            .weight(1f)
            .fillMaxWidth()
            .background(AppColor.background.copy(alpha = 0.7f))
            .padding(16.dp)
            .align(Alignment.CenterHorizontally),
    ) {
        // A model state not listed here leaves the box empty.
        when (val uiModel = uIImageUiModelState.value) {
            ImageUiModel.Loading -> CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .testTag("loading")
            )
            is ImageUiModel.MediaLoadingError -> {
                // remember is keyed on uiModel.text, so a new error text opens the dialog again.
                // The same text keeps its dismissed state across recompositions.
                AlertDialog(
                    text = stringResource(uiModel.text.headlineRes),
                    title = stringResource(uiModel.text.descriptionRes),
                    buttons = listOf(
                        PLAlertButton(
                            text = stringResource(uiModel.text.buttonRes),
                            style = PLAlertButtonStyle.CONFIRM,
                            dismissAlertOnCTAPressed = true,
                            onClick = uiModel.text.onMediaLoadingErrorCTAClick,
                        )
                    ),
                    openState = remember(uiModel.text) { mutableStateOf(true) },
                )
            }
            is ImageUiModel.MediaLoaded -> {
                // Only loaded media reaches the gallery. It shares saveParameters so save choices
                // can be written back.
                ExportGalleryContent(mediaList = uiModel.media, saveParameters = saveParameters)
            }
            else -> {}
        }
    }
}
