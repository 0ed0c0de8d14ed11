package com.dravelin.pixaloop.features;

import androidx.annotation.FloatRange;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class AudioModel implements ActivableFeature {

    public abstract ImmutableList<AudioModelItem> getItems();

    public abstract Builder toBuilder();

    /**
     * Linear scan that returns the first item whose name equals the given name, or null if none matches.
     */
    @Nullable
    public final AudioModelItem findItem(String name) {
        Iterator<AudioModelItem> it = getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            AudioModelItem audioModelItem = it.next();
            if (audioModelItem.getName().equals(name)) {
                return audioModelItem;
            }
        }
    }

    /**
     * Appends a new item without checking for an existing one of the same name, so callers remove
     * that one first. volume is not range-checked here.
     */
    public final AudioModel withItemValue(String name, @FloatRange float volume) {
        Builder builder = toBuilder();
        AudioModelItem.Builder builder2 = AudioModelItem.builder();
        builder2.setName(name);
        builder2.setVolume(volume);
        builder.itemsBuilder().add(builder2.build());
        return builder.build();
    }

    /**
     * Removes only the first match by name and returns this unchanged when nothing matches.
     */
    public final AudioModel withoutItem(String name) {
        AudioModelItem findItem = findItem(name);
        if (findItem == null) {
            return this;
        }
        ArrayList arrayList = new ArrayList(getItems());
        arrayList.remove(findItem);
        return toBuilder().setItems(arrayList).build();
    }

    /**
     * Starts with an empty item list, so builder().build() is the empty model that reset and the
     * dirty dots compare against.
     */
    public static Builder builder() {
        $AutoValue_AudioModel.Builder builder = new $AutoValue_AudioModel.Builder();
        builder.setItems(Collections.emptyList());
        return builder;
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setItems(List<AudioModelItem> list);

        public abstract ImmutableList.Builder<AudioModelItem> itemsBuilder();

        public abstract AudioModel build();
    }

}
