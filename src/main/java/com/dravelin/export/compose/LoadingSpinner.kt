/*
 * Provides two spinners in the disabled app color: a modal dialog that blocks the screen, and an
 * inline box for the caller's layout. Both use a 100 dp box tagged "loadingSpinner", so a test
 * finding that tag cannot tell which spinner is showing.
 */
package com.dravelin.export.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dravelin.libStyle.AppColor

@Composable
fun LoadingSpinner() {
    val dialogContent = @Composable {
        Box(
            modifier = Modifier
                .size(100.dp)
                .testTag("loadingSpinner"),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = AppColor.disabledColor)
        }
    }

    // Back presses and outside taps are turned off and the dismiss callback does nothing, so the
    // dialog stays up until the caller stops composing LoadingSpinner.
    Dialog(
        onDismissRequest = { /* not dismissible */ },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        content = dialogContent
    )
}

@Composable
fun ProgressSpinner(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(100.dp)
            .testTag("loadingSpinner"),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = AppColor.disabledColor)
    }
}
