/*
 * Draws pill-shaped text buttons with optional start and end icons and a footnote, plus a
 * fixed-size round icon button, in Jetpack Compose. Both buttons get their colours from
 * buttonColors for the chosen style and tint their icons through colorFilter, so icons follow the
 * same enabled and disabled content colour as the text. Every click handler is wrapped by
 * debounceClick, which drops clicks that come too soon after the last accepted one. The Link style
 * renders as a TextButton and every other style as a Button, with the same shape, colours and
 * content. The private previews render sample configurations.
 */
package com.dravelin.libUiComponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography

@Composable
fun LargeLozengeButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes startIconRes: Int? = null,
    @DrawableRes endIconRes: Int? = null,
    enabled: Boolean = true,
    style: LargeLozengeButtonStyle = LargeLozengeButtonStyle.Primary,
    debounceMillis: Long = DefaultDebounceMillis,
    footnote: String? = null,
) {
    // Each button keeps its own last-click time, because the state in debounceClick is remembered
    // at this call site.
    val debouncedOnClick: () -> Unit = debounceClick(
        debounceMillis = debounceMillis,
        onClick = onClick
    )

    val colors = buttonColors(style = style)

    val shape = CircleShape
    val content: @Composable RowScope.() -> Unit = {
        Row(
            Modifier.padding(start = 8.dp, end = 8.dp).align(Alignment.CenterVertically),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This reads the content colour for the current enabled flag, so disabled icons get
            // the same half-alpha tint as the text. For SecondaryWhite it is null and icons keep
            // their own colours.
            val colorFilter = colorFilter(style = style, colors = colors, enabled = enabled)

            if (startIconRes != null) {
                Image(
                    colorFilter = colorFilter,
                    painter = painterResource(startIconRes),
                    contentDescription = null
                )
                // The gap is only added when text follows the icon, so an icon-only button (empty
                // text) has the icon alone inside the padding.
                if (text.isNotEmpty()) {
                    Spacer(Modifier.size(12.dp))
                }
            }
            // Empty text skips the whole column, so a footnote is never shown without a main
            // label.
            if (text.isNotEmpty()) {
                Box(contentAlignment = Alignment.Center) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            textAlign = TextAlign.Center,
                            text = text,
                            style = AppTypography.bodyLargeEmphasis,
                        )
                        // The footnote sits under the label in a smaller style, and the column
                        // centres both lines horizontally.
                        if (footnote != null) {
                            Text(
                                textAlign = TextAlign.Center,
                                text = footnote,
                                style = AppTypography.labelLarge
                            )
                        }
                    }
                }
            }
            // The end icon mirrors the start icon: the 12dp gap goes before it, and only when
            // there is text.
            if (endIconRes != null) {
                if (text.isNotEmpty()) {
                    Spacer(Modifier.size(12.dp))
                }
                Image(
                    colorFilter = colorFilter,
                    painter = painterResource(endIconRes),
                    contentDescription = null
                )
            }
        }
    }

    // Only the container composable changes with the style. Debounced click, 48dp minimum height,
    // circle shape, colours and content are the same in both branches.
    if (style == LargeLozengeButtonStyle.Link) {
        TextButton(
            onClick = debouncedOnClick,
            modifier = Modifier.defaultMinSize(minHeight = 48.dp).then(modifier),
            enabled = enabled,
            shape = shape,
            colors = colors,
            content = content
        )
    } else {
        // The minimum height comes before the caller's modifier in the chain, so the caller's own
        // size modifiers are applied after it.
        Button(
            onClick = debouncedOnClick,
            modifier = Modifier.defaultMinSize(minHeight = 48.dp).then(modifier),
            enabled = enabled,
            shape = shape,
            colors = colors,
            content = content
        )
    }
}

/**
 * Shows only an icon inside a 48dp circle. Zero content padding stops the button's default padding
 * from taking space away from the icon.
 */
@Composable
fun RoundButton(
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    style: LargeLozengeButtonStyle = LargeLozengeButtonStyle.Primary,
    debounceMillis: Long = DefaultDebounceMillis,
) {
    val colors = buttonColors(style = style)

    val colorFilter = colorFilter(style = style, colors = colors, enabled = enabled)

    val debouncedOnClick: () -> Unit = debounceClick(
        debounceMillis = debounceMillis,
        onClick = onClick
    )
    val shape = CircleShape

    // Because this size comes first in the chain, any size the caller adds later is constrained to
    // 48dp.
    val sizeModifier = Modifier.size(48.dp).then(modifier)
    Button(
        onClick = debouncedOnClick,
        modifier = sizeModifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(0.dp)
    ) {
        Image(
            colorFilter = colorFilter,
            painter = painterResource(iconRes),
            contentDescription = null
        )
    }
}

/**
 * The style picks the enabled content and background colours. When disabled, every style shares
 * one background colour, and the content colour is the enabled one at half alpha (for example, an
 * opaque content colour becomes alpha 0.5). Both when expressions have no else branch, so each
 * style must be listed in each of them.
 */
@Composable
fun buttonColors(style: LargeLozengeButtonStyle): ButtonColors {
    val contentColor: Color =
        when (style) {
            LargeLozengeButtonStyle.Primary -> AppColor.onBrandColor
            LargeLozengeButtonStyle.Secondary -> AppColor.onBrandColor
            LargeLozengeButtonStyle.SecondaryWhite -> AppColor.iconColor
            LargeLozengeButtonStyle.SecondaryDay -> AppColor.onBrandColor
            LargeLozengeButtonStyle.Dark -> AppColor.disabledColor
            LargeLozengeButtonStyle.PrimaryWhite -> AppColor.neutralColor
            LargeLozengeButtonStyle.Link -> AppColor.neutralColor
        }

    val backgroundColor: Color =
        when (style) {
            LargeLozengeButtonStyle.Primary -> AppColor.disabledColor
            LargeLozengeButtonStyle.Secondary -> AppColor.disabledColor
            LargeLozengeButtonStyle.SecondaryWhite -> AppColor.surfaceColor
            LargeLozengeButtonStyle.SecondaryDay -> AppColor.selectedOverlayColor
            LargeLozengeButtonStyle.Dark -> Color.Transparent
            LargeLozengeButtonStyle.PrimaryWhite -> AppColor.focusOverlayColor
            LargeLozengeButtonStyle.Link -> AppColor.textPrimaryColor
        }

    val disabledBackgroundColor: Color =
        AppColor.selectedOverlayColor

    val disabledContentColor: Color =
        contentColor.copy(alpha = 0.5f)

    return ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor
    )
}

/**
 * SrcIn replaces the drawable's colours with the tint but keeps the drawable's alpha, so the icon
 * shape is preserved. The State value is read during composition, so a change in the enabled flag
 * tints the icon again.
 */
@Composable
fun colorFilter(
    style: LargeLozengeButtonStyle,
    colors: ButtonColors,
    enabled: Boolean
) = if (style == LargeLozengeButtonStyle.SecondaryWhite) {
    null
} else {
    ColorFilter
        .tint(colors.contentColor(enabled).value, blendMode = BlendMode.SrcIn)
}

/**
 * Returns a wrapper that accepts a click only when at least debounceMillis have passed since the
 * last accepted click. With 400ms, a first click is accepted because the stored time starts at 0
 * and the gap is huge. A click 250ms later is ignored, and one 420ms after the first is accepted.
 * Ignored clicks do not move the stored time, so the window always counts from the last accepted
 * click.
 */
@Composable
fun debounceClick(
    debounceMillis: Long,
    onClick: () -> Unit
): () -> Unit {
    // The timestamp lives in remembered state, so it survives recomposition. Its holder object
    // never changes, so it is a stable key below.
    val previousClickTime = remember { mutableStateOf(0L) }
    // A new wrapper is built when debounceMillis or onClick changes, but it reads the same
    // timestamp, so the debounce window carries over.
    return remember(previousClickTime, debounceMillis, onClick) {
        {
            val now = System.currentTimeMillis()
            val diff = now - previousClickTime.value

            if (diff < debounceMillis) {
                // This click occurred too soon, ignore it.
            } else {
                previousClickTime.value = now
                onClick()
            }
        }
    }
}

/**
 * Shared default window for both buttons when callers pass no debounceMillis.
 */
private const val DefaultDebounceMillis = 400L

@Preview(showBackground = true)
@Composable
private fun LargeLozengeButtonPreview() {
    LargeLozengeButton(
        text = "New Project",
        onClick = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun LargeLozengeButtonPreviewLink() {
    LargeLozengeButton(
        text = "New Project",
        onClick = {},
        style = LargeLozengeButtonStyle.Link
    )
}

@Preview(showBackground = true)
@Composable
private fun LargeLozengeButtonPreviewSecondary() {
    LargeLozengeButton(
        text = "New Project",
        onClick = {},
        style = LargeLozengeButtonStyle.Secondary
    )
}

@Preview(showBackground = true)
@Composable
private fun LargeLozengeButtonPreviewSecondaryDark() {
    LargeLozengeButton(
        text = "New Project",
        onClick = {},
        style = LargeLozengeButtonStyle.Secondary
    )
}

@Preview(showBackground = true)
@Composable
private fun RoundButtonPreview() {
    RoundButton(
        iconRes = android.R.drawable.ic_input_add,
        onClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun LargeLozengeButtonPreviewWithFootnoteText() {
    LargeLozengeButton(
        text = "Start 7-Day Trial",
        onClick = {},
        footnote = "Then £65.99 / year"
    )
}

@Preview(showBackground = true)
@Composable
private fun LargeLozengeDrawableStartButtonPreview() {
    LargeLozengeButton(
        text = "New Project",
        onClick = {},
        startIconRes = android.R.drawable.ic_input_add
    )
}

/**
 * The Hebrew locale lays the row out right to left, so the start icon appears on the right of the
 * label.
 */
@Preview(showBackground = true, locale = "he")
@Composable
private fun LargeLozengeDrawableRtlStartButtonPreview() {
    LargeLozengeButton(
        text = "New Project",
        onClick = {},
        startIconRes = android.R.drawable.ic_input_get
    )
}

/**
 * With empty text only the icon is drawn, with no gap and no label column.
 */
@Preview(showBackground = true)
@Composable
private fun LargeLozengeDrawableIconButtonPreview() {
    LargeLozengeButton(
        text = "",
        onClick = {},
        startIconRes = android.R.drawable.ic_input_add
    )
}

@Preview(showBackground = true)
@Composable
private fun LargeLozengeDrawableEndButtonPreview() {
    LargeLozengeButton(
        text = "New Project",
        onClick = {},
        endIconRes = android.R.drawable.ic_delete
    )
}
