/*
 * Shows a rate-limit alert whose message is formatted from a caller-chosen string resource with
 * the limit inserted, offering an upgrade button that calls onOpenSubscribe and a cancel button
 * that calls onDismiss.
 */
package com.dravelin.libUiComponents.rateLimit

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUiComponents.R

@Composable
fun SoftRateLimitDialog(
    limit: Int,
    @StringRes messageRes: Int,
    onOpenSubscribe: () -> Unit,
    onDismiss: () -> Unit
) {
    // messageRes must accept one integer format argument; for example, limit 5 with a "%1$d"
    // placeholder renders as 5. The dialog-level onDismiss gets onDismiss, not onOpenSubscribe.
    PLAlertDialog(
        title = stringResource(R.string.rate_limit_title),
        content = stringResource(messageRes, limit),
        buttons = listOf(
            PLAlertButton(
                label = stringResource(R.string.upgrade_now),
                style = PLAlertButtonStyle.CONFIRM,
                autoDismiss = true,
                onClick = onOpenSubscribe
            ),
            PLAlertButton(
                label = stringResource(R.string.cancel),
                style = PLAlertButtonStyle.DISMISS,
                autoDismiss = true,
                onClick = onDismiss
            )
        ),
        icon = R.drawable.ic_limit,
        onDismiss = onDismiss
    )
}
