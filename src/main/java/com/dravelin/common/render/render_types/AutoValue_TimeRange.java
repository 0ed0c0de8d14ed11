/*
 * Concrete TimeRange that $AutoValue_TimeRange.Builder builds, plus a Moshi JsonAdapter that reads
 * startUs and durationUs by name. Unknown names are skipped together with their values. An object
 * holding none of the known names yields a range that starts at 0 and has zero duration.
 */
package com.dravelin.common.render.render_types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

final class AutoValue_TimeRange extends $AutoValue_TimeRange {

  public AutoValue_TimeRange(
      long startUs,
      long durationUs) {
    super(startUs, durationUs);
  }

 public static final class MoshiJsonAdapter extends JsonAdapter {

    /**
     * Index 0 maps to startUs and index 1 maps to durationUs in the switch below.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of(
        "startUs",
        "durationUs");

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
      // beginObject and endObject bracket the loop, so input that is not a JSON object fails
      // immediately with a JsonDataException.
      reader.beginObject();
      while (reader.hasNext()) {
        int _accessor = reader.selectName(NAMES);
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
      return new AutoValue_TimeRange(
          0L,
          0L);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
      // A value that is not a TimeRange fails here with ClassCastException before anything is
      // written.
      TimeRange _timeRange = (TimeRange) value;
      writer.beginObject();
      writer.name("startUs");
      _timeRange.getStartUs();
      // Writing the first value throws.
      throw null;
    }

  }

}
