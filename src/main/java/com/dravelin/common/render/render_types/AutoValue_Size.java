package com.dravelin.common.render.render_types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

/**
 * Adds only the constructor and the Moshi adapter on top of $AutoValue_Size; the fields, equality
 * and hashing come from there.
 */
final class AutoValue_Size extends $AutoValue_Size {

  public AutoValue_Size(
      int width,
      int height) {
    super(width, height);
  }

 public static final class MoshiJsonAdapter extends JsonAdapter {

    /**
     * Index 0 is width and 1 is height; the switch cases below follow this order.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.a(
        "width",
        "height");

    @Override
    public final Object b(JsonReader reader) {
      reader.c();
      while (reader.p()) {
        int _accessor = reader.U(NAMES);
        if (_accessor == -1) {
          reader.Z();
          reader.a0();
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
      reader.j();
      return new AutoValue_Size(
          0,
          0);
    }

    @Override
    public final void i(JsonWriter writer, Object value) {
      Size _size = (Size) value;
      writer.c();
      writer.q("width");
      _size.getWidth();
      // Writing the first value throws.
      throw null;
    }

  }

}
