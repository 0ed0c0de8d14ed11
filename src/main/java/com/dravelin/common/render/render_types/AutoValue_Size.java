/*
 * Concrete Size type that Size.of constructs, plus a Moshi JsonAdapter keyed on the names width
 * and height. fromJson opens the object, matches each name against NAMES, skips unknown names
 * together with their values, and closes the object. If the object holds only unknown names, it
 * returns a 0 by 0 Size.
 */
package com.dravelin.common.render.render_types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

final class AutoValue_Size extends $AutoValue_Size {

  public AutoValue_Size(
      int width,
      int height) {
    super(width, height);
  }

 public static final class MoshiJsonAdapter extends JsonAdapter {

    /**
     * The order here matters: selectName returns the index into this list, 0 for width and 1 for
     * height, which the switch below relies on.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of(
        "width",
        "height");

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
      reader.beginObject();
      while (reader.hasNext()) {
        int _accessor = reader.selectName(NAMES);
        // selectName returns -1 for a name that is not in NAMES. Skipping both the name and its
        // value keeps the reader aligned on the next name-value pair.
        if (_accessor == -1) {
          reader.skipName();
          reader.skipValue();
          continue;
        }
        // Reading the value of a known field throws.
        switch (_accessor) {
          case 0: {
            throw null;
          }
          case 1: {
            throw null;
          }
        }
      }
      reader.endObject();
      return new AutoValue_Size(
          0,
          0);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
      // The cast throws ClassCastException if value is not a Size, before anything is written.
      Size _size = (Size) value;
      writer.beginObject();
      writer.name("width");
      _size.getWidth();
      // Writing the first value throws.
      throw null;
    }

  }

}
