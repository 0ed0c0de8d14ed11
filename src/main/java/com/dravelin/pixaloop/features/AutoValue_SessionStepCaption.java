/*
 * Defines the concrete SessionStepCaption, which holds a single title string, and a Gson
 * TypeAdapter that writes it as a one-key JSON object and reads it back. The key name is resolved
 * once through Gson's field naming strategy. The String adapter is fetched lazily on first use and
 * cached for later reads and writes.
 */
package com.dravelin.pixaloop.features;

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

public final class AutoValue_SessionStepCaption extends $AutoValue_SessionStepCaption {

  public AutoValue_SessionStepCaption(String title) {
    super(title);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SessionStepCaption> {
    public final Gson gson;
    /**
     * Volatile, so an adapter cached by one thread is visible to others. A race on first use can
     * only cause the adapter to be resolved twice.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public final LinkedHashMap<String, String> realFieldNames;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
      ArrayList<String> fieldNames = new ArrayList<>();
      fieldNames.add("title");
      this.realFieldNames = (LinkedHashMap<String, String>) Util.renameFields($AutoValue_SessionStepCaption.class, fieldNames, gson.fieldNamingStrategy());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, SessionStepCaption object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(this.realFieldNames.get("title"));
      // A null title is written as a JSON null instead of going through the String adapter.
      if (object.getTitle() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = Strings.adapterFor(this.gson, String.class);
        }
        stringAdapter.write(jsonWriter, object.getTitle());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public SessionStepCaption read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String title = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null title value is consumed and skipped, so title stays null, the same as when the
        // key is missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        if (realFieldNames.get("title").equals(_name)) {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = Strings.adapterFor(this.gson, String.class);
          }
          title = stringAdapter.read(jsonReader);
          continue;
        }
        // Keys other than the title are skipped. With default naming, {"title":"A","x":1} reads as
        // a caption titled A.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      // The caption is built even when no title key was found; in that case title is null.
      return new AutoValue_SessionStepCaption(title);
    }
  }
}
