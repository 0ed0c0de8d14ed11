/*
 * Draws a rounded input column for use inside a Row, with a two-line text field, a clear icon and
 * a counter of the trimmed length below. The caller owns textValue and must pass each
 * onValueChange result back in, including the empty value the clear icon sends. On every
 * recomposition the component writes into the shared countIsValid state and colours the border and
 * counter from the same trimmed length.
 */
package com.dravelin.libUiComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography

/**
 * A text field in the app's style with a character count shown below it.
 */
@ExperimentalComposeUiApi
@Composable
internal fun RowScope.TextFieldWithCharCount(
  maxLength: Int = Int.MAX_VALUE,
  warnLength: Int = -1,
  textValue: TextFieldValue,
  countIsValid: MutableState<Boolean>,
  focusRequester: FocusRequester,
  imeAction: ImeAction = ImeAction.Next,
  onValueChange: (TextFieldValue) -> Unit
) {
  // Length is measured after trimming, so "  hi " counts as 2 and whitespace-only input counts as
  // 0.
  val promptLength = textValue.text.trim().length
  // Written during composition, so empty or whitespace-only text is invalid, and so is anything
  // over maxLength.
  countIsValid.value = promptLength in 1..maxLength

  // weight comes from the RowScope receiver, so this must be called inside a Row. The border keeps
  // its 1 dp width but is only visible, in the warning colour, once the trimmed length exceeds
  // maxLength.
  Column(
    modifier = Modifier
      .background(Color(0xFF18181A), RoundedCornerShape(8.dp))
      .weight(1f)
      .border(
        1.dp, if (promptLength > maxLength) AppColor.getWarningColor() else Color.Transparent,
        RoundedCornerShape(8.dp)
      ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      val density = LocalDensity.current
      val typography = AppTypography.titleLarge
      with(density) {
        val fontHeight = typography.lineHeight
        // The field height is twice the title style's line height, converted to dp through the
        // current density, which matches the two lines allowed by maxLines.
        val lineHeightDp = (2 * fontHeight).toDp()
        BasicTextField(
          value = textValue,
          onValueChange = onValueChange,

          modifier = Modifier
            .weight(1f)
            .padding(
              start = 16.dp,
              top = 12.dp
            )
            .height(height = lineHeightDp)
            .focusRequester(focusRequester)
            .testTag("promptTextField"),

          textStyle = typography.merge(
            TextStyle(color = AppColor.getOnBrandColor())
          ),

          keyboardOptions = KeyboardOptions(imeAction = imeAction),

          maxLines = 2,

          decorationBox = {
            // Placeholder hint while the field is empty
            if (textValue.text.isEmpty()) {
              // This checks the raw text, so whitespace-only input hides the hint while the
              // counter still shows 0. The hint is drawn before it(), so the inner field sits on
              // top of it.
              Text(
                text = stringResource(R.string.email_placeholder_hint),
                style = AppTypography.titleLarge.merge(
                  TextStyle(color = AppColor.getAccentColor())
                ),
              )
            }

            it()
          },

          cursorBrush = SolidColor(AppColor.getDisabledColor())
        )
      }

      // Clearing sends empty text with the cursor at 0 through onValueChange, and nothing changes
      // unless the caller applies it.
      Image(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = "Clear",
        modifier = Modifier
          .padding(2.dp)
          .clickable(onClick = {
            onValueChange(
              TextFieldValue(
                "",
                TextRange(0)
              )
            )
          })
          .testTag("promptTextClear")
      )
    }

    // The over-limit case is checked first. With the default warnLength of -1, every in-range
    // length, even 0, gets the accent colour. With warnLength 80 and maxLength 100, a length of 50
    // stays transparent.
    val countColor = when {
      promptLength > maxLength -> {
        AppColor.getWarningColor()
      }

      promptLength >= warnLength -> {
        AppColor.getAccentColor()
      }

      else -> Color.Transparent
    }

    Text(
      text = "$promptLength/$maxLength",
      modifier = Modifier
        .align(Alignment.End)
        .padding(top = 5.dp, end = 8.dp, bottom = 4.dp),
      color = countColor,
      style = AppTypography.labelLarge
    )
  }
}

@ExperimentalComposeUiApi
@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0x010C1F
)
fun TextFieldPreview() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The onValueChange here does nothing, so the field stays empty, the preview shows 0/100
        // and this flag is set to false.
        val promptIsWithinMaxLength = remember {
            mutableStateOf(false)
        }

        TextFieldWithCharCount(
            maxLength = 100,
            textValue = TextFieldValue(""),
            countIsValid = promptIsWithinMaxLength,
            focusRequester = FocusRequester(),
            onValueChange = {}
        )
    }
}
