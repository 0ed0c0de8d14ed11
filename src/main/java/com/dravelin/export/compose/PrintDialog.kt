/*
 * Shows the print flow's dialogs from a state holder of PrintUiModel: an alert with retry and
 * dismiss buttons for Error, nothing for None, and a progress dialog for every other state.
 * PrintDialog reads the state and picks the branch. PrintProgressDialog wraps PrintDialogContent
 * in a Dialog, and PrintDialogContent draws the card with a spinner, a title and an optional
 * message. Retry passes the failed PrintItem back to the caller through onTryAgain.
 */
package com.dravelin.export.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dravelin.export.model.PrintItem
import com.dravelin.export.model.PrintUiModel
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

@Composable
fun PrintDialog(
    printUiModelState: State<PrintUiModel>,
    onTryAgain: (printItem: PrintItem) -> Unit
) {
    // Reading printUiModelState.value here makes each new state recompose and pick the branch
    // again. Binding it to a val lets the Error branch smart-cast and read errorMessage and
    // printItem.
    when (val printUiModel = printUiModelState.value) {
        is PrintUiModel.Error -> {
            val errorMessage = printUiModel.errorMessage
            // A new error message makes the dialog visible again.
            val showError = remember(errorMessage) { mutableStateOf(true) }
            // The confirm button sends the PrintItem carried by this error back to the caller. The
            // dismiss button has no action of its own, and both buttons are marked autoDismiss
            // against the showError flag.
            PLAlertDialog(
                title = stringResource(id = printUiModel.errorMessage.title),
                content = stringResource(id = printUiModel.errorMessage.message),
                buttons = listOf(
                    PLAlertButton(
                        label = stringResource(id = printUiModel.errorMessage.positiveButtonText),
                        style = PLAlertButtonStyle.CONFIRM,
                        onClick = { onTryAgain(printUiModel.printItem) },
                        autoDismiss = true
                    ),
                    PLAlertButton(
                        label = stringResource(id = printUiModel.errorMessage.negativeButtonText),
                        style = PLAlertButtonStyle.DISMISS,
                        onClick = {},
                        autoDismiss = true
                    )
                ),
                visibleState = showError
            )
        }
        // None draws nothing, so whichever dialog was shown before leaves the composition on
        // recomposition.
        PrintUiModel.None -> Unit
        else -> {
            // Any state other than Error and None lands here. For example, Redirect gives the
            // processing title plus the redirecting message, Prepare gives the prepare title with
            // a null message, and any other state gets the generic printing title.
            PrintProgressDialog(
                title = when (printUiModel) {
                    PrintUiModel.Prepare -> R.string.export_printing_prepare
                    PrintUiModel.Redirect -> R.string.export_printing_processing
                    else -> R.string.export_printing_text
                },
                message = R.string.export_redirecting_text.takeIf { printUiModel == PrintUiModel.Redirect }
            )
        }
    }
}

@Composable
fun PrintDialogContent(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    @StringRes message: Int?
) {
    val colors = currentLighthouseColors()
    val typography = currentLighthouseTypography()

    // The dialog turns off the platform default width, so the 56.dp horizontal padding is what
    // keeps the card away from the screen edges.
    Card(
        modifier = modifier
            .wrapContentSize()
            .padding(horizontal = 56.dp),
        shape = RoundedCornerShape(16.dp),
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(colors.backgroundPrimary),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spinner sits centred above the text column. That column has padding only on its
            // start, end and bottom sides.
            ProgressSpinner()

            Column(
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(id = title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    color = colors.contentPrimary,
                    style = typography.ltxTitle2,
                    textAlign = TextAlign.Center
                )

                // A null message skips the second Text. The height-wrapping card then holds only
                // the spinner and the title.
                message?.let {
                    Text(
                        text = stringResource(id = it),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(6.dp),
                        color = colors.contentSecondary,
                        style = typography.ltxBody1,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

@Composable
fun PrintProgressDialog(@StringRes title: Int, @StringRes message: Int?) {
    // The empty onDismissRequest means back presses and outside taps do not close the dialog. It
    // leaves only when the state moves out of the progress branch.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        PrintDialogContent(
            modifier = Modifier.wrapContentHeight(),
            title = title,
            message = message
        )
    }
}
