/*
 * Draws a horizontal slider whose settings come from a config block, with a hint row above a track
 * and a draggable thumb. Presses and drags move pixel offsets inside a SliderDraggableState
 * callback, snap them to the default value when close enough, and report the mapped value through
 * onValueChanged. The thumb is placed from the value passed back in, so callers must store each
 * reported value and pass it back. After each composition, CorrectValueSideEffect pulls the
 * offsets toward that value. The file also exposes accessibility progress actions and a helper
 * that reports whether any press or drag is active.
 */
package com.dravelin.photoleap.featureToolbar.slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.abs
import kotlin.ranges.ClosedFloatingPointRange
import java.util.concurrent.CancellationException

/** A slider. Use this factory to create a user-customizable slider. */
@Composable
fun Slider(
    modifier: Modifier = Modifier,
    configBlock: SliderConfig.() -> Unit
) {
    // The config is rebuilt on every recomposition, so everything read from it below reflects the
    // caller's latest block.
    val config = SliderConfig()
        .apply(configBlock)

    // With no keys, remember keeps the first composition's interaction source; later sources from
    // the config are ignored.
    val interactionSource = remember { config.interactionSource }

    // The drag callback outlives recompositions, so it reads the callback through this state to
    // always call the newest one.
    val onValueChangeState = rememberUpdatedState(config.valueConfig.onValueChanged)

    Column(
        modifier = modifier.testTag("Slider"),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.BottomCenter) {
            SliderHint(
                value = config.valueConfig.value,
                valueRange = config.valueConfig.valueRange,
                trackWidth = maxWidth.value,
                thumbWidth = config.trackConfig.horizontalPadding.value,
                interactionSource = interactionSource,
                config = config.hintConfig
            )
        }

        val thumbSize = config.thumbConfig.size
        // The gesture area is kept at least two thumb widths wide and one thumb tall.
        BoxWithConstraints(
            modifier = Modifier
                .requiredSizeIn(minWidth = thumbSize.width * 2, minHeight = thumbSize.height)
                .padding(horizontal = config.trackConfig.horizontalPadding)
                .sliderSemantics(
                    value = config.valueConfig.value,
                    enabled = true,
                    onValueChange = config.valueConfig.onValueChanged,
                    valueRange = config.valueConfig.valueRange
                )
                .focusable(enabled = true, interactionSource = interactionSource),
            contentAlignment = Alignment.Center
        ) {
            // Offsets are pixels from 0 to this width, measured after the horizontal padding.
            val maxPx = constraints.maxWidth.toFloat()
            val minPx = 0f

            // Maps a value to pixels. For example, range 0..100, maxPx 500 and value 40 give
            // fraction 0.4 and offset 200; out-of-range values clamp to the ends.
            fun scaleToOffset(userValue: Float) = lerp(
                minPx,
                maxPx,
                valueToFraction(
                    config.valueConfig.valueRange.start,
                    config.valueConfig.valueRange.endInclusive,
                    userValue
                )
            )

            // These are seeded from the initial value only; CorrectValueSideEffect later pulls
            // snappedOffset, and rawOffset while no drag is running, toward the value passed in.
            val rawOffset = remember { mutableStateOf(scaleToOffset(config.valueConfig.value)) }
            // snappedOffset is the position after snapping and is the one converted back into a
            // reported value.
            val snappedOffset = remember { mutableStateOf(scaleToOffset(config.valueConfig.value)) }

            // The remembered drag callback reads step, default value and snap flag through this
            // state, so it sees the current config.
            val latestConfig = rememberUpdatedState(config)
            // Keyed on width and range because the callback captures minPx, maxPx and
            // scaleToOffset; a change in any of them builds a fresh state.
            val draggableState = remember(minPx, maxPx, config.valueConfig.valueRange) {
                SliderDraggableState { delta ->
                    val config = latestConfig.value
                    val newRawOffset = rawOffset.value + delta
                    // Clamping the stored offset means dragging past an end does not have to be
                    // undone before the thumb moves back. For example, at 490 of 500, a delta of
                    // +30 stores 500.
                    rawOffset.value = newRawOffset.coerceIn(minPx, maxPx)
                    val snapEnabled = config.valueConfig.snapEnabled
                    val offsetInTrack = newRawOffset.coerceIn(minPx, maxPx)
                    val defaultOffset = scaleToOffset(config.valueConfig.defaultValue)
                    // Start maps to offset 0, so this turns the value-space snap distance into
                    // pixels. For example, range 0..100, maxPx 500 and a step of 5 give 25 px.
                    val snapDistance = scaleToOffset(
                        config.valueConfig.valueRange.start + config.valueConfig.step
                    )
                    // Snap to the default value when the thumb gets close enough to it.
                    snappedOffset.value =
                        if (snapEnabled && abs(defaultOffset - offsetInTrack) <= snapDistance) {
                            defaultOffset
                        } else {
                            offsetInTrack
                        }
                    // Converts the snapped pixel offset back to a value. For example, 200 of 500
                    // px in range 0..100 reports 40.
                    onValueChangeState.value.invoke(
                        lerp(
                            config.valueConfig.valueRange.start,
                            config.valueConfig.valueRange.endInclusive,
                            valueToFraction(minPx, maxPx, snappedOffset.value)
                        )
                    )
                }
            }

            // Keeps snappedOffset in line with the value passed in, such as when the caller
            // changes it from outside.
            CorrectValueSideEffect(
                ::scaleToOffset,
                config.valueConfig.valueRange,
                snappedOffset,
                config.valueConfig.value
            )
            // rawOffset is only resynced while no drag runs, so the finger's unsnapped position is
            // not replaced by the snapped value mid-drag and the thumb can leave the default.
            if (!draggableState.isDragging.value) {
                CorrectValueSideEffect(
                    ::scaleToOffset,
                    config.valueConfig.valueRange,
                    rawOffset,
                    config.valueConfig.value
                )
            }

            // Held in state because the pointerInput block is not keyed on these actions and must
            // still call the current ones.
            val gestureStartAction = rememberUpdatedState<() -> Unit> {
                config.valueConfig.onValueChangeStarted()
            }
            // Velocity is ignored, and the finish callback is skipped while the draggable state
            // still reports a drag in progress.
            val gestureEndAction = rememberUpdatedState<(Float) -> Unit> { _ ->
                if (!draggableState.isDragging.value) {
                    config.valueConfig.onValueChangeFinished()
                }
            }

            val value = config.valueConfig.value
            val range = config.valueConfig.valueRange
            // Scaling by the width minus one thumb keeps the thumb inside the box. For example,
            // 300 dp width, a 20 dp thumb and fraction 0.5 give 140 dp. Only the passed-in value
            // moves the thumb.
            val thumbOffset = (maxWidth - config.thumbConfig.size.width) * valueToFraction(
                range.start,
                range.endInclusive,
                value.coerceIn(range.start, range.endInclusive)
            )

            val press = Modifier.sliderPressModifier(
                gestureStartAction = gestureStartAction,
                draggableState = draggableState,
                interactionSource = interactionSource,
                gestureEndAction = gestureEndAction,
                rawOffset = rawOffset,
                maxPx = maxPx
            )

            // When a drag is already running, for example because a press just moved the thumb,
            // the drag starts without waiting for touch slop.
            val drag = Modifier.draggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                enabled = true,
                interactionSource = interactionSource,
                startDragImmediately = draggableState.isDragging.value,
                onDragStopped = { velocity -> gestureEndAction.value.invoke(velocity) },
                reverseDirection = false
            )

            val valueConfig = config.valueConfig
            // Padding by half a thumb width lines the track ends up with the thumb centres at the
            // extremes.
            SliderTrack(
                modifier = Modifier
                    .padding(horizontal = config.thumbConfig.size.width / 2)
                    .fillMaxWidth(),
                value = valueConfig.value,
                valueRange = valueConfig.valueRange,
                defaultValue = valueConfig.defaultValue,
                enabled = true,
                config = config.trackConfig
            )

            // Press and drag handling cover the whole row, not just the thumb, so a tap anywhere
            // moves the thumb there.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(config.thumbConfig.size.height)
                    .then(press)
                    .then(drag),
                contentAlignment = Alignment.Center
            ) {
                SliderThumb(
                    modifier = Modifier
                        .padding(start = thumbOffset)
                        .size(config.thumbConfig.size)
                        .hoverable(interactionSource, true),
                    interactionSource = interactionSource,
                    isActive = true,
                    config = config.thumbConfig
                )
            }
        }
    }
}

/** Correct the provided value by the provided correction function, by executing it as a
 * side effect of the provided dependency value. */
@Composable
private fun CorrectValueSideEffect(
    function: (Float) -> Float,
    range: ClosedFloatingPointRange<Float>,
    state: MutableState<Float>,
    value: Float
) {
    // Runs after every successful composition, so the correction always uses the latest value and
    // range.
    SideEffect {
        // The tolerance is one thousandth of the range span, for example 0.1 for 0..100; smaller
        // differences leave the state untouched.
        val epsilon = (range.endInclusive - range.start) / 1000
        val correctedValue = function(value)
        if (abs(correctedValue - state.value) > epsilon) {
            // Writing only past the tolerance avoids a state write, and so a recomposition, for
            // tiny differences.
            state.value = correctedValue
        }
    }
}

/**
 * Keeps a snapshot list of open presses and drag starts, removing each when its matching release,
 * stop or cancel arrives. It calls back on every composition with true while any entry remains.
 */
@Composable
fun MutableInteractionSource.ListenOnPressed(onPressChange: (Boolean) -> Unit) {
    val onPressChangeState = rememberUpdatedState(onPressChange)

    val interactions = remember { mutableStateListOf<Interaction>() }
    // Keyed on the receiver, so collection restarts when a different interaction source is used.
    LaunchedEffect(this) {
        this@ListenOnPressed.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> interactions.add(interaction)
                is PressInteraction.Release -> interactions.remove(interaction.press)
                is PressInteraction.Cancel -> interactions.remove(interaction.press)
                is DragInteraction.Start -> interactions.add(interaction)
                is DragInteraction.Stop -> interactions.remove(interaction.start)
                is DragInteraction.Cancel -> interactions.remove(interaction.start)
            }
        }
    }

    // Reading the snapshot list here makes additions and removals trigger recomposition and thus a
    // fresh callback.
    onPressChangeState.value(interactions.isNotEmpty())
}

private fun Modifier.sliderSemantics(
    value: Float,
    enabled: Boolean,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>
): Modifier {
    // The current value is clamped so it can be compared with clamped accessibility targets.
    val coerced = value.coerceIn(valueRange.start, valueRange.endInclusive)
    return semantics(mergeDescendants = false) {
        if (!enabled) disabled()
        // The accessibility set-progress action clamps the target. It returns false without
        // calling back when that equals the current value, and true once it reports a change.
        setProgress { targetValue ->
            val newValue = targetValue.coerceIn(valueRange.start, valueRange.endInclusive)
            if (newValue == coerced) {
                false
            } else {
                onValueChange(newValue)
                true
            }
        }
    }.progressSemantics(value, valueRange)
}

/** Moves the thumb to the pressed position and reports the press to the interaction source. */
private fun Modifier.sliderPressModifier(
    gestureStartAction: State<() -> Unit>,
    draggableState: DraggableState,
    interactionSource: MutableInteractionSource,
    gestureEndAction: State<(Float) -> Unit>,
    rawOffset: State<Float>,
    maxPx: Float
): Modifier = pointerInput(draggableState, interactionSource, maxPx) {
    // On press, the start action runs, then a user-priority drag jumps the thumb to the touch. The
    // delta pos.x minus rawOffset makes the new raw offset equal pos.x; for example, at 100 a
    // press at 250 drags by 150.
    detectTapGestures(
        onPress = { pos ->
            gestureStartAction.value.invoke()
            draggableState.drag(MutatePriority.UserInput) {
                dragBy(pos.x - rawOffset.value)
            }
            val interaction = PressInteraction.Press(pos)
            interactionSource.emit(interaction)
            val finishInteraction = try {
                // tryAwaitRelease returns false when the gesture is cancelled or consumed, such as
                // by a drag. The end action runs in both cases with velocity 0.
                val success = tryAwaitRelease()
                gestureEndAction.value.invoke(0f)
                if (success) {
                    PressInteraction.Release(interaction)
                } else {
                    PressInteraction.Cancel(interaction)
                }
            } catch (c: CancellationException) {
                // If the pointer coroutine is cancelled, a Cancel is still emitted so the press
                // does not stay open; the end action is not called on this path.
                PressInteraction.Cancel(interaction)
            }
            interactionSource.emit(finishInteraction)
        }
    )
}

/**
 * Gives the clamped position of a value within start..stop. For example, 150 in 0..100 gives 1. An
 * empty range returns 0 instead of dividing by zero.
 */
private fun valueToFraction(start: Float, stop: Float, value: Float) =
    if(stop == start){
        0f
    } else {
        ((value - start) / (stop - start)).coerceIn(0f, 1f)
    }
