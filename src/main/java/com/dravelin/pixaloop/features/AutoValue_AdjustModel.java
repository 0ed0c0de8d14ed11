/*
 * Value class with four float properties (brightness, contrast, saturation and temperature) and a
 * Gson adapter that converts it to and from a flat JSON object. The adapter resolves the JSON
 * names once, at construction, by passing the property names and the Gson's field naming strategy
 * to Util.renameFields, and then uses that map in both directions. write emits all four properties
 * in a fixed order. read accepts them in any order, ignores unknown names and JSON nulls, and
 * leaves any property it does not find at 0.0.
 */
package com.dravelin.pixaloop.features;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ryanharter.auto.value.gson.internal.Util;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.Strings;
import java.io.IOException;

public final class AutoValue_AdjustModel extends $AutoValue_AdjustModel {

    /**
     * Takes the four values in the same order in which the adapter's read passes them.
     */
    public AutoValue_AdjustModel(float brightness, float contrast, float saturation, float temperature) {
        super(brightness, contrast, saturation, temperature);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AdjustModel> {

        /**
         * One Float delegate is shared by all four properties and fetched from Strings.getAdapter
         * on first use. It is volatile so that a reference set by one thread is seen by others; a
         * race only makes two threads fetch it twice.
         */
        public volatile TypeAdapter<Float> float__adapter;
        public final Gson gson;
        // Maps each property name to the name used in JSON.
        public final LinkedHashMap<String, String> realFiledNamesMap;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            ArrayList<String> fieldNames = new ArrayList<>();
            fieldNames.add("brightness");
            fieldNames.add("contrast");
            fieldNames.add("saturation");
            fieldNames.add("temperature");
            this.gson = gson;
            // Built once per adapter instance and used by both write and read, so every name added
            // above must come back as a key, or the lookups below fail.
            this.realFiledNamesMap = (LinkedHashMap<String, String>) Util.renameFields(
                    $AutoValue_AdjustModel.class,
                    fieldNames,
                    gson.fieldNamingStrategy());
        }

        @Override
        public final void write(JsonWriter jsonWriter, AdjustModel object) throws IOException {
            // A null model becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name(realFiledNamesMap.get("brightness"));
            // Copying the volatile field into a local costs one volatile read per property. The
            // lazy fetch is repeated before each property, so each of them can be the first use.
            TypeAdapter<Float> float__adapter = this.float__adapter;
            if (float__adapter == null) {
                float__adapter = this.float__adapter = Strings.getAdapter(gson, Float.class);
            }
            // If the naming strategy leaves the name unchanged, a brightness of 0.5 comes out as
            // "brightness":0.5.
            float__adapter.write(jsonWriter, object.getBrightness());
            jsonWriter.name(realFiledNamesMap.get("contrast"));
            TypeAdapter<Float> float__adapter1 = this.float__adapter;
            if (float__adapter1 == null) {
                float__adapter1 = this.float__adapter = Strings.getAdapter(gson, Float.class);
            }
            float__adapter1.write(jsonWriter, object.getContrast());
            jsonWriter.name(realFiledNamesMap.get("saturation"));
            TypeAdapter<Float> float__adapter2 = this.float__adapter;
            if (float__adapter2 == null) {
                float__adapter2 = this.float__adapter = Strings.getAdapter(gson, Float.class);
            }
            float__adapter2.write(jsonWriter, object.getSaturation());
            jsonWriter.name(realFiledNamesMap.get("temperature"));
            TypeAdapter<Float> float__adapter3 = this.float__adapter;
            if (float__adapter3 == null) {
                float__adapter3 = this.float__adapter = Strings.getAdapter(gson, Float.class);
            }
            float__adapter3.write(jsonWriter, object.getTemperature());
            jsonWriter.endObject();
        }

        @Override
        public final AdjustModel read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads back as a null model, which mirrors write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These are the values for properties absent from the JSON. Because the constructor
            // takes primitives, a missing value can only become 0.0, never null.
            float temperature = 0.0f;
            float saturation = 0.0f;
            float contrast = 0.0f;
            float brightness = 0.0f;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null value is consumed and treated as absent, which also keeps it away
                // from the Float-to-float unboxing below, where it would throw. Example:
                // {"contrast":null,"brightness":0.5} yields brightness 0.5 and contrast 0.0.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Names are compared with the mapped JSON names, not the property names. If a name
                // appears twice, the later value overwrites the earlier one.
                if (realFiledNamesMap.get("brightness").equals(_name)) {
                    TypeAdapter<Float> float__adapter = this.float__adapter;
                    if (float__adapter == null) {
                        float__adapter = this.float__adapter = Strings.getAdapter(gson, Float.class);
                    }

                    brightness = float__adapter.read(jsonReader);
                    continue;
                }
                if (realFiledNamesMap.get("contrast").equals(_name)) {
                    TypeAdapter<Float> float__adapter1 = this.float__adapter;
                    if (float__adapter1 == null) {
                        float__adapter1 = this.float__adapter = Strings.getAdapter(gson, Float.class);
                    }

                    contrast = float__adapter1.read(jsonReader);
                    continue;
                }
                if (realFiledNamesMap.get("saturation").equals(_name)) {
                    TypeAdapter<Float> float__adapter2 = this.float__adapter;
                    if (float__adapter2 == null) {
                        float__adapter2 = this.float__adapter = Strings.getAdapter(gson, Float.class);
                    }

                    saturation = float__adapter2.read(jsonReader);
                    continue;
                }
                if (realFiledNamesMap.get("temperature").equals(_name)) {
                    TypeAdapter<Float> float__adapter3 = this.float__adapter;
                    if (float__adapter3 == null) {
                        float__adapter3 = this.float__adapter = Strings.getAdapter(gson, Float.class);
                    }

                    temperature = float__adapter3.read(jsonReader);
                    continue;
                }
                // Unknown names are skipped.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            return new AutoValue_AdjustModel(
                    brightness,
                    contrast,
                    saturation,
                    temperature);
        }

    }
}
