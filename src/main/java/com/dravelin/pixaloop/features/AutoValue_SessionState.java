/*
 * Declares SessionState's concrete type, which forwards twelve model values to its superclass,
 * together with a Gson TypeAdapter for it. When given a null object the adapter writes a JSON
 * null, and when it meets a null token it consumes that token and returns null.
 */
package com.dravelin.pixaloop.features;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SessionState extends $AutoValue_SessionState {

  public AutoValue_SessionState(
      AnimateModel animateModel,
      SkyModel skyModel,
      OverlayModel overlaysModel,
      OverlayModel elementsModel,
      DispersionModel freeDispersionModel,
      SparklesModel sparklesModel,
      SmokeModel smokeModel,
      MusicModel musicModel,
      AudioModel audioModel,
      CameraFxModel cameraFxModel,
      FiltersModel filtersModel,
      AdjustModel adjustModel) {
    super(
        animateModel,
        skyModel,
        overlaysModel,
        elementsModel,
        freeDispersionModel,
        sparklesModel,
        smokeModel,
        musicModel,
        audioModel,
        cameraFxModel,
        filtersModel,
        adjustModel);
  }

  /**
   * Keeps no Gson reference and no cached delegate adapters, so it holds no state between calls.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SessionState> {

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, SessionState object) throws IOException {
      if (object != null) {
        jsonWriter.beginObject();
        throw new NullPointerException();
      }
      jsonWriter.nullValue();
    }

    @SuppressWarnings("unchecked")
    @Override
    public SessionState read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed with nextNull before returning, so the reader is left
      // positioned just after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null-valued entries are consumed and skipped, so an object whose values are all null is
        // read through to endObject.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Any non-null field value ends in a NullPointerException.
        throw new NullPointerException();
      }
      jsonReader.endObject();
      new AutoValue_SessionState(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null);
      throw new NullPointerException();
    }
  }
}
