/*
 * Immutable value holding a start arrow and an end arrow as ints, with -1 meaning no arrow.
 * defaultBuilder sets both to -1, so a fresh instance has neither arrow until one is set.
 */
package com.dravelin.pixaloop.features;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class GeometricArrowsInteraction {
    public static Builder defaultBuilder() {
        return new $AutoValue_GeometricArrowsInteraction.Builder()
                .setStartArrow(DEFAULT_START_ARROW)
                .setEndArrow(DEFAULT_END_ARROW);
    }

    /**
     * -1 is the marker for "no arrow", and hasStartArrow tests against it.
     */
    static final int DEFAULT_START_ARROW = -1;
    static final int DEFAULT_END_ARROW = -1;

    public abstract int getStartArrow();

    public abstract int getEndArrow();

    /**
     * True for any start value other than -1, including other negative numbers.
     */
    public final boolean hasStartArrow() {
        return getStartArrow() != DEFAULT_START_ARROW;
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setStartArrow(int startArrow);

        public abstract Builder setEndArrow(int endArrow);


        public abstract GeometricArrowsInteraction build();
    }

}
