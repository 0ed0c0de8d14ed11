/*
 * Shows a modal terms-acceptance dialog built on Material's AlertDialog. It has a title, centered
 * terms text whose three links call back to the caller, and two full-width pill buttons to accept
 * or decline. The dialog keeps no state of its own: every outcome leaves through the callbacks, so
 * the caller decides when to stop showing it.
 */
package com.dravelin.featureFaceSwitch.intro.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.terms.TermsAndConditionsText
import com.dravelin.lighthouse.LighthouseTheme

@Composable
fun TermsDialog(
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
    onOpenTou: () -> Unit,
    onOpenTtiTou: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit
) {
    // Turning off the platform default width lets the fixed 280.dp width modifier below decide the
    // dialog's width. Back-press and outside-tap dismissal keep their defaults, so both still
    // reach onDismissRequest.
    val dialogProperties = DialogProperties(usePlatformDefaultWidth = false)
    val shape = RoundedCornerShape(32.dp)

    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Column(modifier = Modifier.padding(start = 16.dp,
                end = 16.dp,
                bottom = 8.dp)) {
                // Both buttons share a 48.dp height, full width and 8.dp bottom spacing. Only
                // their colors and labels set accept apart from decline.
                Button(
                    onClick = { onAccept() },
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .height(48.dp)
                        .fillMaxWidth(),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AppColor.accent,
                        contentColor = AppColor.onAccent
                    )
                ) {
                    TermsDialogComposables.AcceptButton()
                }
                // Decline calls the same onDismiss as onDismissRequest, so the caller cannot tell
                // a button tap from a back press or an outside tap.
                Button(
                    onClick = onDismiss,
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .height(48.dp)
                        .fillMaxWidth(),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = LighthouseTheme.colors.secondaryButtonBackground,
                        contentColor = LighthouseTheme.colors.secondaryButtonContent
                    )
                ) {
                    TermsDialogComposables.DismissButton()
                }
            }
        },
        modifier = Modifier.width(280.dp),
        title = { TermsDialogComposables.Title() },
        text = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Link taps are passed on unchanged to the three callbacks. The body style is
                // copied so that only the color and center alignment differ from the theme's body
                // typography.
                TermsAndConditionsText(
                    style = LighthouseTheme.typography.body.copy(
                        color = LighthouseTheme.colors.textPrimary,
                        textAlign = TextAlign.Center
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onOpenTou = onOpenTou,
                    onOpenTtiTou = onOpenTtiTou,
                    onOpenPrivacyPolicy = onOpenPrivacyPolicy)
            }
        },
        shape = shape,
        backgroundColor = LighthouseTheme.colors.dialogBackground,
        properties = dialogProperties
    )
}

/**
 * With every callback a no-op, this renders the layout only, and taps on buttons or links do
 * nothing.
 */
@Composable
private fun TermsDialogPreview() {
    TermsDialog(
        onAccept = {},
        onDismiss = {},
        onOpenTou = {},
        onOpenTtiTou = {},
        onOpenPrivacyPolicy = {}
    )
}
