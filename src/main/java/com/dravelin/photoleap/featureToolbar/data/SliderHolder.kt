/*
 * Renders a full-width slider driven by whichever SliderTrait tool is passed in, and sends the
 * user's drags back to that tool. It collects the tool's value flow and caches the last tool and
 * value seen while visible, so the slider keeps showing them while hidden. Every callback and
 * config listener reads that cache, not the raw parameter. The tool can adjust the value settings
 * and track settings through optional listeners, and the hint shows the value as a whole number.
 */
package com.dravelin.photoleap.featureToolbar.data

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.slider.SliderHintConfig
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackConfig
import com.dravelin.photoleap.featureToolbar.slider.Slider

@Composable
fun SliderHolder(tool: SliderTrait?, isVisible: State<Boolean>?) {
    // Null when tool or its sliderValue is null; otherwise 0f until the flow emits.
    val sliderValue = tool?.sliderValue?.collectAsState(initial = 0f)
    val currentTool = remember { mutableStateOf<SliderTrait?>(null) }
    // The initial value is taken only on first composition; later updates come from the visibility
    // check below.
    val currentValue = remember { mutableStateOf(sliderValue?.value) }

    // Keep the last visible tool and value so the slider stays put while hidden
    if (isVisible?.value == true && sliderValue?.value != null) {
        // Written during composition, so while hidden or with no value the previous tool and value
        // are kept.
        currentTool.value = tool
        currentValue.value = sliderValue.value
    }

    Slider(Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
        configureValue {
            // Runs before the cached value is applied, so the value set below overrides any value
            // the listener assigned.
            currentTool.value?.valueConfigListener?.invoke(this)

            currentValue.value?.let { sliderValue -> value = sliderValue }
            // The callbacks read currentTool when they fire, so they reach the tool cached at that
            // moment.
            onValueChanged = { newValue -> currentTool.value?.setSliderValue(newValue) }
            onValueChangeStarted = { currentTool.value?.onDragStart() }
            onValueChangeFinished = { currentTool.value?.onDragEnd() }
        }

        hintConfig = SliderHintConfig().apply {
            // Rounds to no decimals, e.g. 42.6 shows as "43".
            format = { value -> "%.0f".format(value) }
        }
        trackConfig = SliderTrackConfig().apply {
            // With no cached tool the track keeps its default settings.
            currentTool.value?.trackConfigListener?.invoke(this)
        }
    }
}
