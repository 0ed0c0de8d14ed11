/*
 * Binds a tool to a slider. It holds a float value that is written through setSliderValue and read
 * as a StateFlow, a dragging StateFlow, and listeners for value and track configuration.
 */
package com.dravelin.photoleap.featureToolbar.action;

import com.dravelin.photoleap.featureToolbar.slider.SliderTrackConfig;
import com.dravelin.photoleap.featureToolbar.slider.SliderValueConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SliderTrait {
    /**
     * Returns null by default, meaning no track configuration listener is attached.
     */
    @Nullable
    default Function1<SliderTrackConfig, Unit> getTrackConfigListener() {
        return null;
    }

    @NotNull
    Function1<SliderValueConfig, Unit> getValueConfigListener();

    @NotNull
    StateFlow<Boolean> isDragging();

    void setSliderValue(float value);

    @NotNull
    StateFlow<Float> getSliderValue();

    /**
     * Both drag hooks default to doing nothing, so implementers override only the ones they need.
     */
    default void onDragStart() {}

    default void onDragEnd() {}
}
