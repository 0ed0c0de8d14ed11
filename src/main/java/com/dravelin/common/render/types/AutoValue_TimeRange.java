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
     * The order here sets the switch cases in b: 0 is "startUs" and 1 is "durationUs".
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.a(
        "startUs",
        "durationUs");

    public final JsonAdapter<Long> startUsAdapter;

    public final JsonAdapter<Long> durationUsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.startUsAdapter = moshi.b(Long.TYPE);
      this.durationUsAdapter = moshi.b(Long.TYPE);
    }

    @Override
    public final Object b(JsonReader reader) {
      reader.c();
      // Absent fields default to 0. Values go straight to the constructor, without the
      // non-negative duration check in TimeRange.create.
      long startUs = 0L;
      long durationUs = 0L;
      while (reader.p()) {
        switch (reader.U(NAMES)) {
          case 0:
            startUs = this.startUsAdapter.b(reader);
            break;
          case 1:
            durationUs = this.durationUsAdapter.b(reader);
            break;
          case -1:
            reader.Z();
            reader.a0();
            break;
        }
      }
      reader.j();
      return new AutoValue_TimeRange(
          startUs,
          durationUs);
    }

    @Override
    public final void i(JsonWriter writer, Object value) {
      TimeRange instance = (TimeRange) value;
      writer.c();
      // The keys must match NAMES so that a written range reads back equal. Both keys are written
      // even when the value is zero.
      writer.q("startUs");
      this.startUsAdapter.i(writer, instance.getStartUs());
      writer.q("durationUs");
      this.durationUsAdapter.i(writer, instance.getDurationUs());
      writer.p();
    }
  }
}
