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

  public static final class MoshiJsonAdapter extends JsonAdapter {
    /**
     * The positions here set the switch cases in b: 0 is "width" and 1 is "height".
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.a(
        "width",
        "height");

    public final JsonAdapter<Integer> widthAdapter;

    public final JsonAdapter<Integer> heightAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.widthAdapter = moshi.b(Integer.TYPE);
      this.heightAdapter = moshi.b(Integer.TYPE);
    }

    @Override
    public final Object b(JsonReader reader) {
      reader.c();
      // An absent field keeps 0, so a JSON object without a width reads as width 0 instead of
      // failing.
      int width = 0;
      int height = 0;
      while (reader.p()) {
        switch (reader.U(NAMES)) {
          case 0:
            width = this.widthAdapter.b(reader);
            break;
          case 1:
            height = this.heightAdapter.b(reader);
            break;
          case -1:
            reader.Z();
            reader.a0();
            break;
        }
      }
      reader.j();
      return new AutoValue_Size(
          width,
          height);
    }

    @Override
    public final void i(JsonWriter writer, Object value) {
      Size instance = (Size) value;
      writer.c();
      // The names written must match NAMES; otherwise the output does not read back into the same
      // Size.
      writer.q("width");
      this.widthAdapter.i(writer, instance.getWidth());
      writer.q("height");
      this.heightAdapter.i(writer, instance.getHeight());
      writer.p();
    }
  }
}
