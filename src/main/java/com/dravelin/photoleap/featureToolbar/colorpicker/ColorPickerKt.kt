package com.dravelin.photoleap.featureToolbar.colorpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravelin.libStyle.AppColor
import com.dravelin.photoleap.R

/**
 * Displays a horizontal bar of colors to pick from, preceded by a color dropper button.
 *
 * @param colors the list of colors to display
 * @param color the initially selected color
 * @param onSelect the function to be called when a color is clicked; returns whether the color should be marked as selected
 * @param onColorDropper the function to be called when the color dropper icon is clicked
 */
@Composable
fun ColorPickerBar(
    colors: List<Color>,
    color: Color?,
    onSelect: (color: Color) -> Boolean,
    onColorDropper: () -> Unit
) {
    // Remembered without a key, so this keeps its first value, and a later change to `color` from
    // the caller does not move the selection. A null `color` shows no indicator until a color is
    // picked.
    val selectedColor = remember { mutableStateOf(color) }

    // The dropper is always at index 0, so picker colors sit one index later. An empty `colors`
    // list leaves only the dropper.
    val barItems = listOf(
        // Color dropper icon
        BarItem(
            icon = R.drawable.rainbow_gradient,
            backgroundColor = AppColor.accentVariantColor,
            isSelectable = false,
            onClick = onColorDropper
        )
    ) + colors.map { pickerColor ->
        // Actual RGB colors
        BarItem(
            backgroundColor = pickerColor,
            icon = null,
            isSelectable = true,
            onClick = {
                val isColorSelected = onSelect(pickerColor)
                if (isColorSelected) {
                    // The selection changes only when `onSelect` returns true. On false the
                    // previous selection stays marked.
                    selectedColor.value = pickerColor
                }
            }
        )
    }

    LazyRow(
        Modifier.fillMaxWidth()
    ) {
        items(barItems.size) { index ->
            val item = barItems[index]
            // Selection is matched by color value, not position, so duplicate colors in `colors`
            // all show the indicator together.
            Box(
                modifier = Modifier
                    .size(45.dp, 57.dp)
                    .background(item.backgroundColor)
                    .clickable { item.onClick() }
            ) {
                // Selection indicator along the bottom edge
                if (item.backgroundColor == selectedColor.value && item.isSelectable) {
                    Box(
                        modifier = Modifier
                            .height(4.dp)
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .background(AppColor.getDisabledColor())
                    )
                }

                // Only the dropper has an icon. SrcIn tinting keeps the icon's alpha shape but
                // paints it entirely in the brand color.
                item.icon?.let { iconRes ->
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center),
                        colorFilter = ColorFilter.tint(AppColor.brandVariantColor, BlendMode.SrcIn)
                    )
                }
            }
        }
    }
}

@Composable
@Preview
private fun ColorPickerBarPreview() {
    ColorPickerBar(
        colors = listOf(
            Color.LightGray,
            Color.Black,
            Color.Green,
            Color.Yellow,
            Color.White,
            Color.DarkGray,
            Color.Gray,
            Color.Red,
            Color.Cyan,
            Color.Blue
        ),
        color = Color.White,
        onSelect = { true },
        onColorDropper = {}
    )
}
