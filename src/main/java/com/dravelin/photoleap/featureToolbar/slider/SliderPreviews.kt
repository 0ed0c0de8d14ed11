/*
 * Compose previews that show Slider in four setups through its builder blocks. Each keeps its
 * value in remembered state, and onValueChanged writes every reported change back so it becomes
 * the next value.
 */
package com.dravelin.photoleap.featureToolbar.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
internal fun SliderCentrePreview() {
    // The starting value -1 lies below 0, the midpoint of -5..5.
    val state = remember { mutableStateOf(-1f) }

    Slider {
        value {
            value = state.value
            onValueChanged = { state.value = it }
            valueRange = -5f..5f
        }
    }
}

@Composable
@Preview
internal fun SliderGradientPreview() {
    val state = remember { mutableStateOf(-1f) }

    Slider {
        value {
            value = state.value
            onValueChanged = { state.value = it }
            valueRange = -5f..5f
        }
        track {
            background = SliderTrackBackground.colorGradient
            highlightColor = Color.Transparent
        }
    }
}

@Composable
@Preview
internal fun SliderPreview() {
    val state = remember { mutableStateOf(0.5f) }

    Slider {
        value {
            value = state.value
            onValueChanged = { state.value = it }
            valueRange = 0f..1f
        }
    }
}

@Composable
@Preview
internal fun SliderUnbalancedPreview() {
    // The starting value 7 is set apart from the default of 4.
    val state = remember { mutableStateOf(7f) }

    Slider {
        value {
            value = state.value
            onValueChanged = { state.value = it }
            valueRange = 2f..9f
            // The default of 4 is not the range midpoint, which is (2+9)/2 = 5.5.
            defaultValue = 4f
        }
        hint {
            visibility = SliderHintVisibility.Always
            // "%.0f" prints no decimals, so 6.6 shows as "7".
            format = { "%.0f".format(it) }
        }
    }
}
