/*
 * Immutable value for one sound in the audio model, identified by name, with a volume, an optional
 * label and an enabled flag. builder() starts with volume 0, no label and disabled, so callers
 * such as withItemValue set only name and volume.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Optional;

@AutoValue
public abstract class AudioModelItem {

    public abstract String getName();

    public abstract float getVolume();

    @Nullable
    public abstract Optional<String> getLabel();

    public abstract boolean isEnabled();

    public abstract Builder toBuilder();

    public static Builder builder() {
        $AutoValue_AudioModelItem.Builder builder = new $AutoValue_AudioModelItem.Builder();
        // Default volume 0 matches the value the slider shows for an absent item.
        builder.setVolume(0);
        builder.setLabel((String) null);
        builder.setEnabled(false);
        return builder;
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setName(String name);

        public abstract Builder setVolume(float volume);

        public abstract Builder setLabel(@Nullable String label);

        public abstract Builder setEnabled(boolean enabled);

        public abstract AudioModelItem build();
    }

}
