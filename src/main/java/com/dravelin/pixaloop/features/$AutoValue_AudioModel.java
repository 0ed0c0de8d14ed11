/*
 * Wraps a single immutable list of audio items, with equals, hashCode and toString based on that
 * list. Its Builder accepts the list either whole through setItems or piece by piece through the
 * ImmutableList.Builder returned by itemsBuilder(), and build() decides which one is used. Once
 * itemsBuilder() has been called, setItems is refused.
 */
package com.dravelin.pixaloop.features;

import com.google.common.collect.ImmutableList;
import java.util.List;
import androidx.annotation.Nullable;

/** Generated-style value implementation of {@link AudioModel}. */
abstract class $AutoValue_AudioModel extends AudioModel {
  private final ImmutableList<AudioModelItem> items;

  $AutoValue_AudioModel(ImmutableList<AudioModelItem> items) {
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
  }

  @Override
  public ImmutableList<AudioModelItem> getItems() {
    return items;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AudioModel) {
      AudioModel that = (AudioModel) o;
      return this.items.equals(that.getItems());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With an empty items list, whose List hash is 1, the result is 1000003 ^ 1 = 1000002.
    h$ ^= items.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "AudioModel{"
        + "items=" + items
        + "}";
  }

  @Override
  public AudioModel.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends AudioModel.Builder {
    private ImmutableList<AudioModelItem> items;

    Builder() {
    }

    private Builder(AudioModel source) {
      this.items = source.getItems();
    }

    /**
     * Created lazily by itemsBuilder(); while it is non-null, it rather than items holds the list
     * that build() will use.
     */
    private ImmutableList.Builder<AudioModelItem> itemsBuilder$;

    @Override
    public AudioModel.Builder setItems(List<AudioModelItem> items) {
      if (itemsBuilder$ != null) {
        throw new IllegalStateException("Cannot set items after calling itemsBuilder()");
      }
      this.items = ImmutableList.copyOf(items);
      return this;
    }

    @Override
    public ImmutableList.Builder<AudioModelItem> itemsBuilder() {
      if (itemsBuilder$ == null) {
        itemsBuilder$ = ImmutableList.builder();
        // Moves any list already set into the new builder and clears items, so those elements are
        // kept and are not added a second time at build.
        if (items != null) {
          itemsBuilder$.addAll(items);
          items = null;
        }
      }
      return itemsBuilder$;
    }

    @Override
    public AudioModel build() {
      // If neither setItems nor itemsBuilder() was used, items defaults to an empty list rather
      // than being reported as missing.
      if (itemsBuilder$ != null) {
        this.items = itemsBuilder$.build();
      } else if (this.items == null) {
        this.items = ImmutableList.of();
      }
      String missing = "";
      if (this.items == null) {
        missing += " items";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AudioModel(items);
    }
  }
}
