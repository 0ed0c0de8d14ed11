/*
 * Draws design-time previews of the Button component in every combination of prominence and type,
 * so styling changes can be checked visually in light and dark mode. Each preview function fixes
 * one prominence and one type and calls ButtonSizeSet, which draws a block for Small, Medium and
 * Large. Each block is a caption plus an enabled row and a disabled row built by ButtonsRow. Every
 * row holds four buttons, so one preview shows 3 × 2 × 4 = 24 buttons.
 */
package com.dravelin.libUiComponents

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Draws one size block: a caption joining the three value names with slashes, e.g.
 * "Small/Primary/Action", then the enabled row above the disabled row so both states can be
 * compared directly.
 */
@Composable
private fun ButtonSet(
    size: Size,
    prominence: Prominence,
    type: Type,
) {
    Column {
        Text(text = "${size.name}/${prominence.name}/${type.name}")
        ButtonsRow(size, prominence, type, true)
        ButtonsRow(size, prominence, type, false)
    }

}

/**
 * Shared by every preview below; it stacks the sizes in the fixed order Small, Medium, Large
 * inside 4 dp of padding. A new size only shows up in the previews if another ButtonSet call is
 * added here.
 */
@Composable
fun ButtonSizeSet(
    prominence: Prominence,
    type: Type
) {
    Column(modifier = Modifier.padding(4.dp)) {
        ButtonSet(
            size = Size.Small,
            prominence = prominence,
            type = type
        )
        ButtonSet(
            size = Size.Medium,
            prominence = prominence,
            type = type
        )
        ButtonSet(
            size = Size.Large,
            prominence = prominence,
            type = type
        )
    }
}

/**
 * Lays out four content variants of the same button: title only, title with a start icon, title
 * with an end icon, and no title with a start icon. Click handlers are empty lambdas because
 * nothing here reacts to input, and 4 dp spacers separate the buttons.
 */
@Composable
private fun ButtonsRow(
    size: Size,
    prominence: Prominence,
    type: Type,
    enabled: Boolean
) {
    Row {
        Button(size, prominence, type, "Title", {}, enabled = enabled)
        Spacer(modifier = Modifier.width(4.dp))
        Button(
            size, prominence, type, "Title",
            onClick = {},
            startIconRes = R.drawable.ic_undo_24,
            enabled = enabled
        )
        Spacer(modifier = Modifier.width(4.dp))
        Button(
            size, prominence, type, "Title",
            onClick = {},
            endIconRes = R.drawable.ic_undo_24,
            enabled = enabled
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The empty title makes this the icon-only case, which checks how the button sizes itself
        // with no text.
        Button(
            size, prominence, type, "",
            onClick = {},
            startIconRes = R.drawable.ic_undo_24,
            enabled = enabled
        )
    }
}

/**
 * Previews come in pairs for each prominence and type: UI_MODE_NIGHT_NO renders the light theme
 * and UI_MODE_NIGHT_YES the dark one, with identical content otherwise.
 */
@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
fun ButtonFloAcSets() {
    ButtonSizeSet(Prominence.Floating, Type.Action)
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ButtonFloAcSetsNight() {
    ButtonSizeSet(Prominence.Floating, Type.Action)
}

@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
fun ButtonFloDesSets() {
    ButtonSizeSet(Prominence.Floating, Type.Destructive)
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ButtonFloDesSetsNight() {
    ButtonSizeSet(Prominence.Floating, Type.Destructive)
}

@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
fun ButtonFloTiSets() {
    ButtonSizeSet(Prominence.Floating, Type.Tint)
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ButtonFloTiSetsNight() {
    ButtonSizeSet(Prominence.Floating, Type.Tint)
}

@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
fun ButtonFloWhiSets() {
    ButtonSizeSet(Prominence.Floating, Type.White)
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ButtonFloWhiSetsNight() {
    ButtonSizeSet(Prominence.Floating, Type.White)
}

/**
 * Primary block: the same four types as the Floating block above, each again in a light and a dark
 * preview.
 */
@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
fun ButtonPriAcSets() {
    ButtonSizeSet(Prominence.Primary, Type.Action)
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ButtonPriAcSetsNight() {
    ButtonSizeSet(Prominence.Primary, Type.Action)
}

@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
fun ButtonPriDesSets() {
    ButtonSizeSet(Prominence.Primary, Type.Destructive)
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ButtonPriDesSetsNight() {
    ButtonSizeSet(Prominence.Primary, Type.Destructive)
}

@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
fun ButtonPriTiSets() {
    ButtonSizeSet(Prominence.Primary, Type.Tint)
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ButtonPriTiSetsNight() {
    ButtonSizeSet(Prominence.Primary, Type.Tint)
}

@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
fun ButtonPriWhiSets() {
    ButtonSizeSet(Prominence.Primary, Type.White)
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ButtonPriWhiSetsNight() {
    ButtonSizeSet(Prominence.Primary, Type.White)
}

/**
 * Secondary block, following the same type order and light/dark pairing as the two blocks before
 * it.
 */
@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
fun ButtonSecAcSets() {
    ButtonSizeSet(Prominence.Secondary, Type.Action)
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ButtonSecAcSetsNight() {
    ButtonSizeSet(Prominence.Secondary, Type.Action)
}

@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
fun ButtonSecDesSets() {
    ButtonSizeSet(Prominence.Secondary, Type.Destructive)
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ButtonSecDesSetsNight() {
    ButtonSizeSet(Prominence.Secondary, Type.Destructive)
}

@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
fun ButtonSecTiSets() {
    ButtonSizeSet(Prominence.Secondary, Type.Tint)
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ButtonSecTiSetsNight() {
    ButtonSizeSet(Prominence.Secondary, Type.Tint)
}

@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
fun ButtonSecWhiSets() {
    ButtonSizeSet(Prominence.Secondary, Type.White)
}

/**
 * Last dark variant; with it the three prominences × four types × two modes give 24 previews.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ButtonSecWhiSetsNight() {
    ButtonSizeSet(Prominence.Secondary, Type.White)
}
