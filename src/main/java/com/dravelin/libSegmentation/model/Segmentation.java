/*
 * Segmentation categories, each holding a lowercase text label set once in its constructor.
 */
package com.dravelin.libSegmentation.model;

import org.jetbrains.annotations.NotNull;

public enum Segmentation {
    PEOPLE("people"),
    VEHICLES("vehicles"),
    OTHERS("others"),
    ANIMALS("animals"),
    OBJECTS("objects"),
    WATER("water"),
    GREENERY("greenery"),
    SKY("sky"),
    BACKGROUND("background");
    
    /**
     * Public and final, so callers read it directly and it never changes.
     */
    @NotNull
    public final String label;

    Segmentation(String label) {
        this.label = label;
    }
}
