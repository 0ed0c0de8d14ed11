/*
 * Serializes DispersionModel to a JSON object with seven keys (name, size, speed, density, spread,
 * focalPoint, maskStrokes) and rebuilds it from one. Both directions look keys up in fieldNames,
 * so renaming a property means changing the constructor's list and the matching read and write
 * branches together. Sub-adapters are fetched lazily and cached in volatile fields. The
 * optional-string and stroke-list adapters come from gson.getAdapter, while the Float and PointF
 * adapters come from Strings.adapterFor. read passes the collected values to the
 * AutoValue_DispersionModel constructor, which hands them unchanged to its superclass.
 */
package com.dravelin.pixaloop.features;

import android.graphics.PointF;

import com.google.common.collect.ImmutableList;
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

import unnamed.Strings;

public final class AutoValue_DispersionModel extends $AutoValue_DispersionModel {

  public static final class GsonTypeAdapter extends  TypeAdapter<DispersionModel> {

    public volatile  TypeAdapter<Optional<String>> optionalStringAdapter;
    /**
     * A single Float adapter serves all four float properties. Whichever float key is met first,
     * in read or in write, fetches and stores it, and the other three reuse it.
     */
    public volatile  TypeAdapter<Float> floatAdapter;
    public volatile  TypeAdapter<PointF> pointFAdapter;
    /**
     * Stroke lists need a parameterized TypeToken so that the StrokeData element type reaches Gson
     * despite erasure. The cast then restores the generic type on the returned adapter.
     */
    public volatile  TypeAdapter<ImmutableList<StrokeData>> immutableListOfStrokeDataAdapter;
    public final  Gson gson;
    // Serialized name for each property, after the Gson field naming strategy is applied
    public final  LinkedHashMap<String, String> fieldNames;

    public GsonTypeAdapter( Gson gson) {
      this.gson = gson;
      List<String> allFields = new ArrayList<>();
      allFields.add("name");
      allFields.add("size");
      allFields.add("speed");
      allFields.add("density");
      allFields.add("spread");
      allFields.add("focalPoint");
      allFields.add("maskStrokes");
      // The order of this list is the key order of fieldNames. write emits keys through its own
      // sequence of statements, not by iterating this map.
      this.fieldNames = (LinkedHashMap<String, String>) Util.renameFields($AutoValue_DispersionModel.class, allFields, gson.fieldNamingStrategy());
    }

    @Override
     public  DispersionModel read( JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() ==  JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Optional<String> name = null;
      // These are the defaults for keys that are absent or null in the JSON: floats stay 0.0f and
      // objects stay null. For example, {"size": 2.5} reads back with speed, density and spread
      // all 0.0f and with focalPoint and maskStrokes null.
      float size = 0.0f;
      float speed = 0.0f;
      float density = 0.0f;
      float spread = 0.0f;
      PointF focalPoint = null;
      ImmutableList<StrokeData> maskStrokes = null;
      while (jsonReader.hasNext()) {
         String _name = jsonReader.nextName();
        // JSON null values are consumed and skipped here, so no null token ever reaches the Float
        // reads that unbox into the primitive locals below.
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
          name = optionalStringAdapter.read(jsonReader);
        } else if (fieldNames.get("size").equals(_name)) {
          TypeAdapter<Float> floatAdapter = this.floatAdapter;
          if (floatAdapter == null) {
            this.floatAdapter = floatAdapter = Strings.adapterFor(gson, Float.class);
          }
          // The adapter yields a Float, which is unboxed into the primitive local.
          size = floatAdapter.read(jsonReader);
        } else if (fieldNames.get("speed").equals(_name)) {
          TypeAdapter<Float> floatAdapter1 = this.floatAdapter;
          if (floatAdapter1 == null) {
            this.floatAdapter = floatAdapter1 = Strings.adapterFor(gson, Float.class);
          }
          speed = floatAdapter1.read(jsonReader);
        } else if (fieldNames.get("density").equals(_name)) {
          TypeAdapter<Float> floatAdapter2 = this.floatAdapter;
          if (floatAdapter2 == null) {
            this.floatAdapter = floatAdapter2 = Strings.adapterFor(gson, Float.class);
          }
          density = floatAdapter2.read(jsonReader);
        } else if (fieldNames.get("spread").equals(_name)) {
          TypeAdapter<Float> floatAdapter3 = this.floatAdapter;
          if (floatAdapter3 == null) {
            this.floatAdapter = floatAdapter3 = Strings.adapterFor(gson, Float.class);
          }
          spread = floatAdapter3.read(jsonReader);
        } else if (fieldNames.get("focalPoint").equals(_name)) {
          TypeAdapter<PointF> pointFAdapter = this.pointFAdapter;
          if (pointFAdapter == null) {
            this.pointFAdapter = pointFAdapter = Strings.adapterFor(gson, PointF.class);
          }
          focalPoint = pointFAdapter.read(jsonReader);
        } else if (fieldNames.get("maskStrokes").equals(_name)) {
          TypeAdapter<ImmutableList<StrokeData>> immutableListOfStrokeDataAdapter =
              this.immutableListOfStrokeDataAdapter;
          if (immutableListOfStrokeDataAdapter == null) {
            this.immutableListOfStrokeDataAdapter = immutableListOfStrokeDataAdapter =
                (TypeAdapter<ImmutableList<StrokeData>>) gson.getAdapter(
                    TypeToken.getParameterized(ImmutableList.class, StrokeData.class));
          }
          maskStrokes = immutableListOfStrokeDataAdapter.read(jsonReader);
        } else {
          // Keys not found in fieldNames are skipped, so unknown properties are tolerated. A
          // repeated known key overwrites the earlier value, so the last one wins.
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_DispersionModel(name, size, speed, density, spread, focalPoint,
          maskStrokes);
    }

    @Override
    public void write(JsonWriter jsonWriter,  DispersionModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(fieldNames.get("name"));
      // The "name" key carries getEffectId(). A null Optional is written as JSON null instead of
      // being passed to the optional adapter.
      if (object.getEffectId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter< Optional<String>> optionalStringAdapter = this.optionalStringAdapter;
        if (optionalStringAdapter == null) {
          this.optionalStringAdapter = optionalStringAdapter =
              (TypeAdapter<Optional<String>>) gson.getAdapter(TypeToken.getParameterized(Optional.class, String.class));
        }
        optionalStringAdapter.write(jsonWriter, object.getEffectId());
      }
      // Float properties cannot be null, so they are always written through the adapter, each
      // boxed to Float: "size" takes getOpacity(), "speed" takes getFalloff(), "density" takes
      // getRandomness() and "spread" takes getSpread().
      jsonWriter.name(fieldNames.get("size"));
      TypeAdapter<Float> floatAdapter = this.floatAdapter;
      if (floatAdapter == null) {
        this.floatAdapter = floatAdapter = Strings.adapterFor(gson, Float.class);
      }
      floatAdapter.write(jsonWriter, object.getOpacity());
      jsonWriter.name(fieldNames.get("speed"));
      TypeAdapter<Float> floatAdapter1 = this.floatAdapter;
      if (floatAdapter1 == null) {
        this.floatAdapter = floatAdapter1 = Strings.adapterFor(gson, Float.class);
      }
      floatAdapter1.write(jsonWriter, object.getFalloff());
      jsonWriter.name(fieldNames.get("density"));
      TypeAdapter<Float> floatAdapter2 = this.floatAdapter;
      if (floatAdapter2 == null) {
        this.floatAdapter = floatAdapter2 = Strings.adapterFor(gson, Float.class);
      }
      floatAdapter2.write(jsonWriter, object.getRandomness());
      jsonWriter.name(fieldNames.get("spread"));
      TypeAdapter<Float> floatAdapter3 = this.floatAdapter;
      if (floatAdapter3 == null) {
        this.floatAdapter = floatAdapter3 = Strings.adapterFor(gson, Float.class);
      }
      floatAdapter3.write(jsonWriter, object.getSpread());
      jsonWriter.name(fieldNames.get("focalPoint"));
      // The "focalPoint" key carries getCenter(). A null center or a null stroke list becomes JSON
      // null, and whether such a key stays in the output depends on the writer's serializeNulls
      // setting.
      if (object.getCenter() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PointF> pointFAdapter = this.pointFAdapter;
        if (pointFAdapter == null) {
          this.pointFAdapter = pointFAdapter = Strings.adapterFor(gson, PointF.class);
        }
        pointFAdapter.write(jsonWriter, object.getCenter());
      }
      jsonWriter.name(fieldNames.get("maskStrokes"));
      if (object.getStrokes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ImmutableList<StrokeData>> immutableListOfStrokeDataAdapter =
            this.immutableListOfStrokeDataAdapter;
        if (immutableListOfStrokeDataAdapter == null) {
          this.immutableListOfStrokeDataAdapter = immutableListOfStrokeDataAdapter =
              (TypeAdapter<ImmutableList<StrokeData>>) gson.getAdapter(
                  TypeToken.getParameterized(ImmutableList.class, StrokeData.class));
        }
        immutableListOfStrokeDataAdapter.write(jsonWriter, object.getStrokes());
      }
      jsonWriter.endObject();
    }
  }

  public AutoValue_DispersionModel( Optional<String> name,  float size,  float speed,  float density,
       float spread,  PointF focalPoint,  ImmutableList<StrokeData> maskStrokes) {
    super(name, size, speed, density, spread, focalPoint, maskStrokes);
  }

}
