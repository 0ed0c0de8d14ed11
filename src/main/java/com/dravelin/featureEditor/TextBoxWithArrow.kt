/*
 * Shows a full-screen dimmed overlay with a text input bar pinned to its bottom edge, lifted by a
 * bottom padding that follows keyboard visibility. TextBoxWithArrow requests focus once, keeps the
 * edited value in remembered state, and passes its text to onSubmit when the arrow button is
 * tapped while submission is enabled. observeKeyboardHeight registers a listener with
 * KeyboardVisibilityUtils for the current view and removes it, along with the utility's global
 * layout listener, when the view changes or the composable leaves composition.
 */
package com.dravelin.featureEditor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.TextFieldWithCharCount
import com.dravelin.libUtil.utils.KeyboardVisibilityUtils

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextBoxWithArrow(text: String = "", onSubmit: (String) -> Unit = { }, onClick: () -> Unit = { }) {
    val keyBoardHeight = observeKeyboardHeight()

    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested only when this composable first enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black.copy(alpha = 0.4f))
            .pointerInput(null) { }
            .padding(bottom = keyBoardHeight),
    ) {
        // The weighted Box takes all vertical space above the input row, so a tap anywhere on the
        // dimmed area above the bar calls onClick.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clickable { onClick() }
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColor.surfaceColor, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .height(IntrinsicSize.Max)
        ) {
            // The cursor starts after the last character, so for text "abc" the selection is
            // TextRange(3). Because remember has no key, later changes to the text parameter do
            // not reset the field.
            val textFieldValue = remember { mutableStateOf(TextFieldValue(text, TextRange(text.length))) }
            // Starts false, and nothing in this function sets it, so the button stays disabled
            // until TextFieldWithCharCount, which receives this state, changes it.
            val isSubmitEnabled = remember { mutableStateOf(false) }
            // Each edit is written back into textFieldValue, so the field always shows this state
            // and onSubmit reads the latest text.
            TextFieldWithCharCount(170, 150, textFieldValue.value, isSubmitEnabled, focusRequester) { textValue ->
                textFieldValue.value = textValue
            }
            val buttonColor = if (isSubmitEnabled.value) AppColor.brandColor else AppColor.disabledColor
            // fillMaxHeight, together with the Row's IntrinsicSize.Max height, makes the button as
            // tall as the text field. Padding is applied before background, so the 8dp start gap
            // stays uncolored.
            val buttonModifier = Modifier
                .width(49.dp)
                .fillMaxHeight()
                .height(IntrinsicSize.Max)
                .padding(start = 8.dp)
                .background(buttonColor, RoundedCornerShape(8.dp))
                .testTag("promptSubmit")
                .clickable(enabled = isSubmitEnabled.value) { onSubmit(textFieldValue.value.text) }
            Box(modifier = buttonModifier) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
    }
}

/** Tracks the keyboard visibility of the current view and returns the bottom inset to apply. */
@Composable
private fun observeKeyboardHeight(): Dp {
    val view = LocalView.current
    // Holds 1.dp until the first shown or hidden callback replaces it.
    val keyBoardHeight = remember { mutableStateOf(1.dp) }
    // Keyed on view, so a new view disposes the old listener before registering a fresh one.
    DisposableEffect(view) {
        val keyboardUtils = KeyboardVisibilityUtils(view)
        val listener = object : KeyboardVisibilityUtils.KeyboardVisibilityListener {
            override fun onKeyboardHidden() {
                keyBoardHeight.value = 0.dp
            }

            override fun onKeyboardShown() {
                keyBoardHeight.value = 36.dp
            }
        }
        keyboardUtils.listeners.add(element = listener)
        onDispose {
            keyboardUtils.listeners.remove(element = listener)
            keyboardUtils.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(
                keyboardUtils.globalLayoutListener
            )
        }
    }
    // Reading the state here recomposes callers on each change: when the keyboard shows, the
    // Column gets 36.dp of bottom padding, and when it hides, none.
    return keyBoardHeight.value
}
