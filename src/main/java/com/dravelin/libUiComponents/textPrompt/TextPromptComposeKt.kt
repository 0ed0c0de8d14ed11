/*
 * A text-prompt editing screen is built from three composables. TextPromptPage keeps the edited
 * text as a remembered TextFieldValue and passes it to ActionBar, which shows a close icon, a
 * remaining-character counter and a Done button, and to OverlayTextField, which is a centered
 * multiline input with a hint. Below them a TrendingRow appears whenever templates exist. Edits
 * come back up through onValueChange and are dropped if they would exceed maxLength. Accepting
 * calls accept with the text and whether it equals the remembered previousText, which TrendingRow
 * also receives together with textState.
 */
package com.dravelin.libUiComponents.textPrompt

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.Button
import com.dravelin.libUiComponents.Prominence
import com.dravelin.libUiComponents.R
import com.dravelin.libUiComponents.Size
import com.dravelin.libUiComponents.Type
import com.dravelin.lighthouse.currentLighthouseColors

/**
 * Fixed-height top bar driven only by the current text. It computes the counter label from text
 * length and enables Done only when there is at least one character.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ActionBar(
    text: String,
    maxLength: Int,
    counterThreshold: Int,
    onAccept: () -> Unit,
    onReject: () -> Unit,
) {
    val textLength = text.length

    // The remaining-characters counter is only shown once the threshold is reached
    val characterLeftText =
        if (textLength >= counterThreshold) {
            // For example, with maxLength 100, counterThreshold 80 and a 95-character text,
            // charactersLeft is 5 and the plural form is chosen by that count. TextPromptPage
            // rejects edits past maxLength, so from there this value does not go below zero.
            val charactersLeft = maxLength - textLength
            pluralStringResource(
                R.plurals.generative_poly_screen_edit_text_left_hint_format,
                charactersLeft,
                charactersLeft,
            )
        } else {
            ""
        }
    Box(
        modifier =
            Modifier.fillMaxWidth()
                .height(60.dp),
    ) {
        Image(
            painter = painterResource(id = R.drawable.topbar_close),
            contentDescription = "Cancel",
            modifier =
                Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
                    .clickable(
                        onClick = { onReject() },
                    )
                    .testTag("reject"),
        )

        // Below the threshold this Text still sits centered in the bar but shows an empty string.
        Text(
            text = characterLeftText,
            modifier = Modifier.align(Alignment.Center).testTag("charLeft"),
            color = currentLighthouseColors().contentSecondary,
            textAlign = TextAlign.Center,
            style = AppTypography.bodySmallEmphasis,
        )

        Box(
            modifier =
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp),
        ) {
            // Enabled only for non-empty text, which matches the isNotEmpty guard on the keyboard
            // accept in TextPromptPage.
            Button(
                size = Size.Small,
                prominence = Prominence.Primary,
                type = Type.Tint,
                text = stringResource(R.string.common_done),
                onClick = { onAccept() },
                modifier =
                    Modifier
                        .testTag("accept"),
                enabled = textLength > 0,
            )
        }
    }
}
/**
 * Stateless input: the caller owns both the value and what to do with changes. onAccept is wired
 * to the onNext keyboard action only, so the keyboard reaches it when imeAction is Next, the
 * default.
 */
@Composable
fun OverlayTextField(
    textValue: TextFieldValue,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Next,
    onValueChange: (TextFieldValue) -> Unit,
    onAccept: () -> Unit,
) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // With empty text the field is start-aligned, and the decorationBox shows a centered hint.
        // Once text exists, the field switches to center alignment.
        BasicTextField(
            value = textValue,
            onValueChange = { onValueChange(it) },
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .testTag("promptTextField"),
            textStyle =
                AppTypography.titleLarge.merge(
                    TextStyle(
                        color = currentLighthouseColors().contentPrimary,
                        textAlign = if (textValue.text.isEmpty()) TextAlign.Start else TextAlign.Center,
                    ),
                ),
            keyboardOptions =
                KeyboardOptions(
                    imeAction = imeAction,
                ),
            keyboardActions =
                KeyboardActions(
                    onNext = {
                        onAccept()
                    },
                ),
            singleLine = false,
            cursorBrush =
                SolidColor(
                    currentLighthouseColors().activeColor,
                ),
            decorationBox = { innerTextField ->
                if (textValue.text.isEmpty()) {
                    // The hint is emitted before innerTextField, so the real field is drawn over
                    // it. The hint disappears with the first character.
                    Text(
                        text = stringResource(id = R.string.generative_poly_screen_edit_text_hint),
                        modifier =
                            Modifier
                                .align(Alignment.Center),
                        style =
                            AppTypography.titleLarge.merge(
                                TextStyle(
                                    color = currentLighthouseColors().contentSecondary,
                                    textAlign = TextAlign.Center,
                                ),
                            ),
                    )
                }
                innerTextField()
            },
        )
    }
}
/**
 * Owns all editing state and forwards results through accept, reject and onTrendingItemSelected.
 */
@Composable
fun TextPromptPage(
    textPrompt: String?,
    templates: List<TrendingItem>?,
    maxLength: Int,
    counterThreshold: Int,
    onTrendingItemSelected: (String) -> Unit,
    accept: (String, Boolean) -> Unit,
    reject: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The remember call has no keys, so textPrompt is read only when this first enters
        // composition. Later changes to textPrompt do not reset the field. For "Cat" the cursor
        // starts at offset 3.
        val textState =
            remember {
                mutableStateOf(
                    TextFieldValue(
                        text = textPrompt ?: "",
                        selection = TextRange(textPrompt?.length ?: 0), // Place cursor at the end
                    ),
                )
            }
        // This starts as null, so the equality flag given to accept is false until previousText
        // holds a string equal to the current text.
        val previousText = remember { mutableStateOf<String?>(null) }
        // The second argument to accept tells whether the text is unchanged from previousText. The
        // keyboard path below computes the same value.
        ActionBar(
            textState.value.text,
            maxLength = maxLength,
            counterThreshold = counterThreshold,
            onAccept = {
                accept(
                    textState.value.text,
                    previousText.value == textState.value.text,
                )
            },
            onReject = reject,
        )

        // The weights 100, 312 and 100 split the height left after the 60dp bar and the trending
        // row. The field gets 312/512 of it, about 61%, and it is centered between equal gaps.
        Spacer(modifier = Modifier.weight(100f))

        val focusRequester = remember { FocusRequester() }
        OverlayTextField(
            textValue = textState.value,
            modifier =
                Modifier
                    .weight(312f)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .focusRequester(focusRequester),
            onValueChange = { newText ->
                if (newText.text.length <= maxLength) {
                    // An edit longer than maxLength is discarded whole, not truncated. A paste
                    // that would overflow leaves both the text and the cursor as they were.
                    textState.value = newText
                }
            },
            onAccept = {
                if (textState.value.text.isNotEmpty()) {
                    // Empty text is never accepted from the keyboard, mirroring the disabled Done
                    // button.
                    accept(
                        textState.value.text,
                        previousText.value == textState.value.text,
                    )
                }
            },
        )

        Spacer(modifier = Modifier.weight(100f))

        // Request focus for the text field whenever the window gains focus
        val windowInfo = LocalWindowInfo.current
        // snapshotFlow emits the current focus state first and then each change. Because of that,
        // focus is requested both when the page appears in an already-focused window and each time
        // the window regains focus. The effect restarts if the windowInfo instance changes.
        LaunchedEffect(windowInfo) {
            snapshotFlow { windowInfo.isWindowFocused }.collect { isWindowFocused ->
                if (isWindowFocused) {
                    focusRequester.requestFocus()
                }
            }
        }

        // The row is shown only when templates is neither null nor empty. It receives the same
        // previousText and textState instances used above, so its updates flow into the field and
        // the accept flag.
        if (!templates.isNullOrEmpty()) {
            TrendingRow(
                templates,
                previousText,
                textState,
                onTrendingClicked = onTrendingItemSelected,
            )
        }
    }
}
