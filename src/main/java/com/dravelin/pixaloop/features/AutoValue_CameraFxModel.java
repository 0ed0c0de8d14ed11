/*
 * Converts CameraFxModel values to and from a JSON object with one optional-string property, whose
 * key comes from fieldNames so that Gson's field naming strategy decides it. A GsonTypeAdapter is
 * built around one Gson instance. Its read and write methods share a lazily fetched
 * Optional<String> adapter taken from that same Gson. read returns null for a JSON null; otherwise
 * it builds an AutoValue_CameraFxModel, whose constructor passes the label unchanged to its
 * superclass.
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
import java.util.List;
import java.util.Optional;

public final class AutoValue_CameraFxModel extends $AutoValue_CameraFxModel {

  public static final class GsonTypeAdapter extends  TypeAdapter<CameraFxModel> {

    /**
     * Cached on first use by read or write. It is volatile so other threads see a stored adapter;
     * if two threads race, each simply fetches one from gson and stores it.
     */
    public volatile  TypeAdapter<Optional<String>> optionalStringAdapter;
    public final  Gson gson;
    // Serialized name for each property, after the Gson field naming strategy is applied
    public final  LinkedHashMap<String, String> fieldNames;

    public GsonTypeAdapter( Gson gson) {
      this.gson = gson;
      List<String> allFields = new ArrayList<>();
      allFields.add("name");
      // Util.renameFields resolves the serialized key for the property "name". read and write look
      // the key up by that same property name, so the string added here must match the one they
      // use.
      this.fieldNames = (LinkedHashMap<String, String>) Util.renameFields($AutoValue_CameraFxModel.class, allFields, gson.fieldNamingStrategy());
    }

    @Override
     public  CameraFxModel read( JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() ==  JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Optional<String> label = null;
      while (jsonReader.hasNext()) {
         String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and ignored, so label stays null, just as
        // when the key is absent: {"name": null} and {} both yield a model with a null label.
        if (jsonReader.peek() ==  JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        if (fieldNames.get("name").equals(_name)) {
          TypeAdapter< Optional<String>> optionalStringAdapter = this.optionalStringAdapter;
          if (optionalStringAdapter == null) {
            this.optionalStringAdapter = optionalStringAdapter =
                (TypeAdapter<Optional<String>>) gson.getAdapter(TypeToken.getParameterized(Optional.class, String.class));
          }
          label = optionalStringAdapter.read(jsonReader);
        } else {
          // Keys other than the renamed "name" key are skipped, so extra fields do not fail the
          // read.
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_CameraFxModel(label);
    }

    @Override
    public void write(JsonWriter jsonWriter,  CameraFxModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(fieldNames.get("name"));
      // A null label is written as JSON null under the key, so the optional adapter only ever
      // receives a non-null Optional.
      if (object.getLabel() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter< Optional<String>> optionalStringAdapter = this.optionalStringAdapter;
        if (optionalStringAdapter == null) {
          this.optionalStringAdapter = optionalStringAdapter =
              (TypeAdapter<Optional<String>>) gson.getAdapter(TypeToken.getParameterized(Optional.class, String.class));
        }
        optionalStringAdapter.write(jsonWriter, object.getLabel());
      }
      jsonWriter.endObject();
    }
  }

  public AutoValue_CameraFxModel( Optional<String> label) {
    super(label);
  }

}
