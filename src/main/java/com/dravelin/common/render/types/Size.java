/*
 * Public face of an integer width and height pair, made through create or through the builder.
 */
package com.dravelin.common.render.types;

import com.google.auto.value.AutoValue;

@Deprecated
@AutoValue
public abstract class Size {
    public abstract int getHeight();

    public abstract int getWidth();

    public static Size create(int width, int height) {
        // Skips the builder, so no set-property check is made.
        return new AutoValue_Size(width, height);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Size build();

        public abstract Builder setHeight(int height);

        public abstract Builder setWidth(int width);
    }

    public static Builder builder() {
        // Its build throws IllegalStateException unless both setters were called.
        return new $AutoValue_Size.Builder();
    }
}
