/*
 * Concrete TimeRange, plus a Moshi adapter that reads a JSON object with startUs and durationUs
 * into a TimeRange and writes one back out with the keys in that order. The two long adapters are
 * fetched from Moshi once, in the constructor, and reused for every read and write.
 */
package com.dravelin.common.render.types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class AutoValue_TimeRange extends $AutoValue_TimeRange {

  public AutoValue_TimeRange(
      long startUs,
      long durationUs) {
    super(
        startUs,
        durationUs);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter {
    /**
     * The order here sets the switch cases in fromJson: 0 is "startUs" and 1 is "durationUs".
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of(
        "startUs",
        "durationUs");

    public final JsonAdapter<Long> startUsAdapter;

    public final JsonAdapter<Long> durationUsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.startUsAdapter = moshi.adapter(Long.TYPE);
      this.durationUsAdapter = moshi.adapter(Long.TYPE);
    }

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
      reader.beginObject();
      // Missing keys default to 0, so {} reads as a range that starts at 0 and has zero duration.
      long startUs = 0L;
      long durationUs = 0L;
      while (reader.hasNext()) {
        switch (reader.selectName(NAMES)) {
          case 0:
            startUs = this.startUsAdapter.fromJson(reader);
            break;
          case 1:
            durationUs = this.durationUsAdapter.fromJson(reader);
            break;
          // Names that are not in NAMES are skipped together with their values.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      // Calls the constructor directly rather than TimeRange.create, so the durationUs >= 0 check
      // in create is not applied to parsed values.
      return new AutoValue_TimeRange(
          startUs,
          durationUs);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
      TimeRange instance = (TimeRange) value;
      writer.beginObject();
      writer.name("startUs");
      this.startUsAdapter.toJson(writer, instance.getStartUs());
      writer.name("durationUs");
      this.durationUsAdapter.toJson(writer, instance.getDurationUs());
      writer.endObject();
    }
  }
}
