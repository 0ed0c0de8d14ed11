/*
 * Shows a single-button alert saying a hard rate limit was hit, built from shared title, message
 * and limit-icon resources.
 */
package com.dravelin.libUiComponents.rateLimit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUiComponents.R

@Composable
fun HardRateLimitDialog(onDismiss: () -> Unit) {
    // The same onDismiss is both the button's click action and the dialog-level dismiss callback,
    // so the caller reacts identically to either route.
    PLAlertDialog(
        title = stringResource(R.string.rate_limit_title),
        content = stringResource(R.string.hard_rate_limit_message),
        buttons = listOf(
            PLAlertButton(
                label = stringResource(R.string.got_it),
                style = PLAlertButtonStyle.DISMISS,
                autoDismiss = true,
                onClick = onDismiss
            )
        ),
        icon = R.drawable.ic_limit,
        onDismiss = onDismiss
    )
}
