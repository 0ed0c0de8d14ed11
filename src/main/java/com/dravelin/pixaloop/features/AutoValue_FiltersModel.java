/*
 * Gson serialization for FiltersModel: the adapter turns a JSON object with a name and an opacity
 * into an AutoValue_FiltersModel, and back. The JSON keys come from the Gson field naming strategy
 * and are worked out once in the constructor. The per-property adapters are fetched from Gson
 * lazily on first use and cached in fields that read and write share.
 */
package com.dravelin.pixaloop.features;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ryanharter.auto.value.gson.internal.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Optional;

import unnamed.Strings;

public final class AutoValue_FiltersModel extends $AutoValue_FiltersModel {

  public static final class GsonTypeAdapter extends TypeAdapter<FiltersModel> {

    public final Gson gson;

    /**
     * Cached adapter for the optional name, fetched on first use. It is volatile so a value stored
     * by one thread is visible to others.
     */
    public volatile TypeAdapter<Optional<String>> nameAdapter;

    public volatile TypeAdapter<Float> opacityAdapter;

    // JSON key for each property, after applying the Gson field naming strategy.
    public final LinkedHashMap<String, String> realFieldNames;

    /**
     * The list order fixes the order of keys in realFieldNames. read and write look keys up by the
     * Java property names "name" and "opacity".
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      ArrayList<String> fields = new ArrayList<>();
      fields.add("name");
      fields.add("opacity");
      this.gson = gson;
      this.realFieldNames = (LinkedHashMap<String, String>) Util.renameFields($AutoValue_FiltersModel.class, fields, gson.fieldNamingStrategy());
    }

    /**
     * Returns null for a JSON null. Keys whose value is JSON null, and keys that match no
     * property, are skipped, so those properties keep their starting values: name null and opacity
     * 0.0f. Example: {"name":null,"opacity":0.5,"x":1} yields name null and opacity 0.5f, when the
     * naming strategy leaves the keys unchanged.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public FiltersModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      // Starts as null, not an empty Optional, so a missing or null key reaches the constructor as
      // null.
      Optional<String> name = null;
      float opacity = 0.0f;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        if (realFieldNames.get("name").equals(_name)) {
          TypeAdapter<Optional<String>> adapter = nameAdapter;
          // On first use, fetches Gson's adapter for Optional<String> and caches it; later reads
          // and writes reuse it.
          if (adapter == null) {
              adapter = nameAdapter = (TypeAdapter<Optional<String>>) gson.getAdapter(TypeToken.getParameterized(Optional.class, String.class));
          }
          name = adapter.read(jsonReader);
          continue;
        }
        if (realFieldNames.get("opacity").equals(_name)) {
          TypeAdapter<Float> adapter = opacityAdapter;
          if (adapter == null) {
              adapter = opacityAdapter = Strings.adapterFor(gson, Float.class);
          }
          // The Float the adapter returns is unboxed into the primitive opacity.
          opacity = adapter.read(jsonReader);
          continue;
        }
        // Consumes the value of an unknown key so the reader is positioned at the next name.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new AutoValue_FiltersModel(name, opacity);
    }

    /**
     * Writes the JSON null literal for a null model. Otherwise both keys are written, name first.
     * A null getFilterName() becomes JSON null, which read skips, so it comes back as null.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(JsonWriter jsonWriter, FiltersModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(realFieldNames.get("name"));
      if (object.getFilterName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Optional<String>> adapter = nameAdapter;
        if (adapter == null) {
            adapter = nameAdapter = (TypeAdapter<Optional<String>>) gson.getAdapter(TypeToken.getParameterized(Optional.class, String.class));
        }
        adapter.write(jsonWriter, object.getFilterName());
      }
      // The JSON "opacity" value comes from getStrength() and is written on every call.
      jsonWriter.name(realFieldNames.get("opacity"));
      TypeAdapter<Float> adapter1 = opacityAdapter;
      if (adapter1 == null) {
        adapter1 = opacityAdapter = Strings.adapterFor(gson, Float.class);
      }
      adapter1.write(jsonWriter, object.getStrength());
      jsonWriter.endObject();
    }

  }

  /**
   * Passes both values to the superclass constructor; read calls it with name null when the JSON
   * had no usable name.
   */
  public AutoValue_FiltersModel(
      Optional<String> name,
      float opacity) {
    super(name, opacity);
  }

}
