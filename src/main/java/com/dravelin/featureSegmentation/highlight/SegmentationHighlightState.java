/*
 * Mutable settings shared through injection as one singleton: disabled by default, category
 * "animals", and intensity 0 until assigned.
 */
package com.dravelin.featureSegmentation.highlight;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * Shared state for segmentation highlighting.
 */
@Singleton
public final class SegmentationHighlightState {

    public boolean enabled;

    @NotNull
    public String category = "animals";

    /**
     * Starts at the Java default of 0.0f; nothing here limits its range.
     */
    public float intensity;

    @Inject
    public SegmentationHighlightState() {
        super();
    }
}
