/*
 * Immutable camera effect model holding an optional label. toBuilder returns a builder for
 * changing an instance; the label setter takes a possibly null string, while the getter returns an
 * Optional.
 */
package com.dravelin.pixaloop.features;

import com.google.auto.value.AutoValue;

import java.util.Optional;

import javax.annotation.Nullable;

@AutoValue
public abstract class CameraFxModel implements ActivableFeature {
    public abstract Optional<String> getLabel();

    public abstract Builder toBuilder();

    /**
     * Builder for {@link CameraFxModel}
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setLabel(@Nullable String label);

        public abstract CameraFxModel build();
    }
}
