/*
 * Concrete Size, plus a Moshi adapter that turns a JSON object with width and height into a Size
 * and back. The adapter asks Moshi for its int adapters once, in the constructor, and reuses them
 * for every read and write.
 */
package com.dravelin.common.render.types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class AutoValue_Size extends $AutoValue_Size {

  public AutoValue_Size(
      int width,
      int height) {
    super(
        width,
        height);
  }

  /**
   * Declared with a raw JsonAdapter, so fromJson returns Object and toJson casts its argument to
   * Size.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter {
    /**
     * The positions here set the switch cases in fromJson: 0 is "width" and 1 is "height".
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of(
        "width",
        "height");

    public final JsonAdapter<Integer> widthAdapter;

    public final JsonAdapter<Integer> heightAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.widthAdapter = moshi.adapter(Integer.TYPE);
      this.heightAdapter = moshi.adapter(Integer.TYPE);
    }

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
      reader.beginObject();
      // A key absent from the JSON leaves its value at 0. For {"height":5,"extra":true} the result
      // is width 0 and height 5, with extra skipped, and when a key repeats the last value wins.
      int width = 0;
      int height = 0;
      while (reader.hasNext()) {
        switch (reader.selectName(NAMES)) {
          case 0:
            width = this.widthAdapter.fromJson(reader);
            break;
          case 1:
            height = this.heightAdapter.fromJson(reader);
            break;
          // selectName returns -1 for a name not in NAMES; skipping both the name and its value
          // keeps the reader positioned on the next key.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_Size(
          width,
          height);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
      Size instance = (Size) value;
      writer.beginObject();
      writer.name("width");
      this.widthAdapter.toJson(writer, instance.getWidth());
      writer.name("height");
      this.heightAdapter.toJson(writer, instance.getHeight());
      writer.endObject();
    }
  }
}
