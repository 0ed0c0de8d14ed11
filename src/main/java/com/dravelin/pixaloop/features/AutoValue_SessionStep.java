/*
 * Defines the concrete SessionStep, which holds a session state and an optional caption, plus a
 * Gson TypeAdapter that maps it to and from a JSON object. The adapter works out the JSON names of
 * both properties once, in its constructor. It resolves the nested SessionState and
 * SessionStepCaption adapters lazily on first use and caches them in volatile fields that write
 * and read share. write emits both properties in a fixed order; read accepts keys in any order and
 * skips unknown ones.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ryanharter.auto.value.gson.internal.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.Strings;

public final class AutoValue_SessionStep extends $AutoValue_SessionStep {

  public AutoValue_SessionStep(
      SessionState sessionState,
      @Nullable SessionStepCaption sessionStepCaption) {
    super(sessionState, sessionStepCaption);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SessionStep> {
    public final Gson gson;
    public volatile TypeAdapter<SessionState> sessionStateAdapter;
    public volatile TypeAdapter<SessionStepCaption> sessionStepCaptionAdapter;
    /**
     * Maps each property name to the JSON key given by Gson's field naming strategy. write and
     * read both look keys up here, so they stay in step when the strategy renames fields.
     */
    public final LinkedHashMap<String, String> realFieldNames;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
      ArrayList<String> fieldNames = new ArrayList<>();
      fieldNames.add("sessionState");
      fieldNames.add("sessionStepCaption");
      this.realFieldNames = (LinkedHashMap<String, String>) Util.renameFields($AutoValue_SessionStep.class, fieldNames, gson.fieldNamingStrategy());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, SessionStep object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(this.realFieldNames.get("sessionState"));
      // A null property is written as a JSON null. Whether the name appears in the output depends
      // on the JsonWriter's serializeNulls setting.
      if (object.getSessionState() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field once into a local. If two threads both find it null, each
        // resolves an adapter and the later store wins.
        TypeAdapter<SessionState> sessionStateAdapter = this.sessionStateAdapter;
        if (sessionStateAdapter == null) {
          this.sessionStateAdapter = sessionStateAdapter = Strings.adapterFor(this.gson, SessionState.class);
        }
        sessionStateAdapter.write(jsonWriter, object.getSessionState());
      }
      jsonWriter.name(this.realFieldNames.get("sessionStepCaption"));
      if (object.getSessionStepCaption() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<SessionStepCaption> sessionStepCaptionAdapter = this.sessionStepCaptionAdapter;
        if (sessionStepCaptionAdapter == null) {
          this.sessionStepCaptionAdapter = sessionStepCaptionAdapter = Strings.adapterFor(this.gson, SessionStepCaption.class);
        }
        sessionStepCaptionAdapter.write(jsonWriter, object.getSessionStepCaption());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public SessionStep read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      SessionState sessionState = null;
      SessionStepCaption sessionStepCaption = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and leaves the local at its null default, the same result as an
        // absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value overwrites the earlier one.
        if (realFieldNames.get("sessionState").equals(_name)) {
          TypeAdapter<SessionState> sessionStateAdapter = this.sessionStateAdapter;
          if (sessionStateAdapter == null) {
            this.sessionStateAdapter = sessionStateAdapter = Strings.adapterFor(this.gson, SessionState.class);
          }
          sessionState = sessionStateAdapter.read(jsonReader);
          continue;
        }
        if (realFieldNames.get("sessionStepCaption").equals(_name)) {
          TypeAdapter<SessionStepCaption> sessionStepCaptionAdapter = this.sessionStepCaptionAdapter;
          if (sessionStepCaptionAdapter == null) {
            this.sessionStepCaptionAdapter = sessionStepCaptionAdapter = Strings.adapterFor(this.gson, SessionStepCaption.class);
          }
          sessionStepCaption = sessionStepCaptionAdapter.read(jsonReader);
          continue;
        }
        // Unrecognised keys are skipped whole, nested objects included, so extra JSON fields are
        // tolerated.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      // Keys that were absent or null reach the constructor as null.
      return new AutoValue_SessionStep(sessionState, sessionStepCaption);
    }
  }
}
