package com.dravelin.featurePresetsAiCommon.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.featurePresetsAiCommon.R
import com.dravelin.libUiComponents.AlertDialog
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle

/**
 * Shows the given image with a modal warning dialog on top.
 *
 * @param onAccept this function is called when the user accepts the warning message.
 * @param bitmap the image shown in the background, if any.
 * @param openDialog parameter used to indicate whether the warning dialog is visible.
 */
@Composable
fun ChangeImageWarningCompose(onAccept: () -> Unit, bitmap: Bitmap?, openDialog: MutableState<Boolean>) {
    // Display the image in the background.
    if (bitmap != null) {
        // Drawn only when a bitmap is given. It is cropped to fill the space, inset by 16dp, and
        // drawn whatever the value of openDialog.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            contentScale = ContentScale.Crop,
        )
    }

    // Modal dialog on top.
    val cancelButton = PLAlertButton(
        title = stringResource(R.string.change_image_cancel),
        style = PLAlertButtonStyle.DISMISS,
        true,
    ) { }
    // The cancel button runs no code of its own. Only this button calls onAccept.
    val acceptButton = PLAlertButton(
        title = stringResource(R.string.change_image_accept),
        style = PLAlertButtonStyle.CONFIRM,
        true,
    ) {
        onAccept()
    }

    // openDialog controls visibility. This function never writes to openDialog itself.
    AlertDialog(
        title = stringResource(R.string.libui_change_image),
        message = stringResource(R.string.change_image_message_ai),
        buttons = listOf(cancelButton, acceptButton),
        hasCloseButton = true,
        openDialog = openDialog
    )
}
