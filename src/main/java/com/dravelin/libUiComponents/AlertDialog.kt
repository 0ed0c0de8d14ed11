/*
 * Shows a themed modal alert with an optional icon, a centered title, body text that may carry one
 * hyperlink, and a vertical stack of full-width buttons. Whether it is shown is driven by a
 * MutableState<Boolean>. While it is true the dialog is composed. Tapping outside or pressing back
 * (when allowed), or tapping a button with autoDismiss, sets it false, and the next recomposition
 * drops the dialog. The default state is remembered at the call site and starts true, so a caller
 * that needs to reopen the dialog passes its own state and sets it back to true.
 */
package com.dravelin.libUiComponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.res.painterResource

import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTheme
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography
import com.dravelin.libUiComponents.TextWithHyperlink

/**
 * Buttons are drawn top to bottom in list order. onDismiss runs only for an outside tap or back
 * press that dismissOnClick allows, never for button taps.
 */
@Composable
fun PLAlertDialog(
    title: String,
    content: String,
    buttons: List<PLAlertButton>,
    link: LinkText? = null,
    @DrawableRes icon: Int? = null,
    dismissOnClick: Boolean = true,
    visibleState: MutableState<Boolean> = remember { mutableStateOf(true) },
    onDismiss: (() -> Unit)? = null
) {
    // Nothing is composed while the state is false, so the dialog stays closed until some code
    // sets the state to true again.
    if (visibleState.value) {
        // The dialog is wider when an icon is shown
        val width = if (icon != null) 340 else 280
        AppTheme {
            // Passing usePlatformDefaultWidth = false lets the width modifier decide the size. For
            // example, a dialog with an icon is 340 dp wide, not the platform default width.
            AlertDialog(
                onDismissRequest = {
                    if (dismissOnClick) {
                        visibleState.value = false
                        // The state is cleared before the callback runs, so a callback that sets
                        // it true again keeps the dialog open.
                        onDismiss?.invoke()
                    }
                },
                buttons = {
                    Column(
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // With an empty list, the button area holds only its padding.
                        buttons.forEach { button ->
                            val backgroundColorParam = if (button.style == PLAlertButtonStyle.DISMISS) {
                                currentLighthouseColors().backgroundTertiary
                            } else {
                                AppColor.getDisabledColor()
                            }
                            val textColor = when (button.style) {
                                // Only CONFIRM uses on-brand text. All other styles use the primary
                                // color.
                                PLAlertButtonStyle.CONFIRM -> AppColor.getOnBrandColor()
                                else -> currentLighthouseColors().activeColor
                            }
                            val colors = ButtonDefaults.buttonColors(
                                backgroundColor = backgroundColorParam,
                                contentColor = textColor
                            )

                            // Each button is tagged with its label for tests, so two buttons with
                            // the same label share a tag.
                            Button(
                                onClick = {
                                    if (button.autoDismiss) {
                                        // The dialog is hidden before button.onClick runs, so a
                                        // handler can reopen it. When autoDismiss is false, the
                                        // dialog stays up and the handler decides what happens.
                                        visibleState.value = false
                                    }
                                    button.onClick()
                                },
                                modifier = Modifier
                                    .padding(bottom = 8.dp)
                                    .testTag(button.label)
                                    .height(48.dp)
                                    .fillMaxWidth(),
                                shape = CircleShape,
                                colors = colors,
                            ) {
                                Text(
                                    text = button.label,
                                    style = currentLighthouseTypography().ltxButton1
                                )
                            }
                        }
                    }
                },
                modifier = Modifier
                    .testTag("AlertDialog")
                    .width(width.dp),
                title = icon?.let {
                    {
                        // The title slot holds only the icon. With no icon it is null, and the
                        // text title is drawn inside the text slot below. A null
                        // contentDescription marks the image as decorative.
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = null,
                            contentScale = ContentScale.Fit
                        )
                    }
                },
                text = {
                    Column(
                        modifier = Modifier.padding(top = 24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The title always sits first in the text slot, centered, with 4 dp below
                        // it before the body.
                        Text(
                            text = title, modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 4.dp),
                            color = currentLighthouseColors().contentPrimary,
                            textAlign = TextAlign.Center,
                            style = currentLighthouseTypography().ltxTitle2
                        )
                        // When a link is given, the body goes through TextWithHyperlink. Otherwise
                        // it is plain text.
                        if (link != null) {
                            // LocalUriHandler is read here during composition because a
                            // CompositionLocal cannot be read inside the onClick lambda.
                            val uriHandler = LocalUriHandler.current
                            val annotations = listOf(link)
                            val style = currentLighthouseTypography().ltxBody2.copy(
                                color = currentLighthouseColors().contentSecondary,
                                textAlign = TextAlign.Center
                            )
                            // Links use activeColor, the same color as the text on non-CONFIRM
                            // buttons.
                            val linkColor = currentLighthouseColors().activeColor
                            // Clicking the link opens link.annotation and leaves the dialog open.
                            TextWithHyperlink(
                                fullText = content,
                                links = annotations,
                                style = style,
                                modifier = Modifier.fillMaxWidth(),
                                color = linkColor,
                                onClick = {
                                    uriHandler.openUri(link.annotation)
                                }
                            )
                        } else {
                            // Empty content with no link adds nothing, so only the title shows.
                            // With a link, the content is passed on even when it is empty.
                            if (content.isNotEmpty()) Text(
                                text = content, modifier = Modifier.fillMaxWidth(),
                                color = currentLighthouseColors().contentSecondary,
                                textAlign = TextAlign.Center,
                                style = currentLighthouseTypography().ltxBody2
                            )
                        }
                    }
                },
                shape = RoundedCornerShape(32.dp),
                backgroundColor = currentLighthouseColors().backgroundSecondary,
                properties = DialogProperties(usePlatformDefaultWidth = false)
            )
        }
    }
}
