package com.dravelin.common.render.render_types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

/**
 * Adds only the constructor and the Moshi adapter; the fields, equality and hashing come from
 * $AutoValue_TimeRange.
 */
final class AutoValue_TimeRange extends $AutoValue_TimeRange {

  public AutoValue_TimeRange(
      long startUs,
      long durationUs) {
    super(startUs, durationUs);
  }

 public static final class MoshiJsonAdapter extends JsonAdapter {

    /**
     * Index 0 is startUs and 1 is durationUs, the order the switch cases below follow.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.a(
        "startUs",
        "durationUs");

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
      return new AutoValue_TimeRange(
          0L,
          0L);
    }

    @Override
    public final void i(JsonWriter writer, Object value) {
      TimeRange _timeRange = (TimeRange) value;
      writer.c();
      writer.q("startUs");
      _timeRange.getStartUs();
      // Writing the first value throws.
      throw null;
    }

  }

}
