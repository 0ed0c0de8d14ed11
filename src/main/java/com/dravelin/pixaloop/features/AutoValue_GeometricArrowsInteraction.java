/*
 * Converts GeometricArrowsInteraction values to and from JSON objects that hold two integer
 * members, using Gson. The nested GsonTypeAdapter works out each member's JSON key once, when it
 * is built. It fetches a single Integer adapter on first use and shares it between both members.
 * It writes the two members in a fixed order, and read rebuilds the value with the public
 * constructor, which passes both indices to the superclass.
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
import java.util.List;
import java.util.Map;

import unnamed.Strings;

public final class AutoValue_GeometricArrowsInteraction extends $AutoValue_GeometricArrowsInteraction {

    /**
     * The first argument is the arrow index and the second the point index, the same order in
     * which read passes them.
     */
    public AutoValue_GeometricArrowsInteraction(
            int selectedGeometricArrowIndex,
            int selectedGeometricPointIndex) {
        super(selectedGeometricArrowIndex, selectedGeometricPointIndex);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GeometricArrowsInteraction> {

        public final Gson gson;
        /**
         * Fetched the first time it is needed and shared by both members. It is volatile so a
         * value set by one thread is seen by others; two threads racing on first use just look it
         * up twice.
         */
        public volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Maps each logical property name to the JSON key actually used, as computed by
         * Util.renameFields from the superclass and the Gson field naming strategy, so write and
         * read agree on keys.
         */
        public final Map<String, String> realFieldNames;

        public GsonTypeAdapter(Gson gson) {
            this.gson =
                    gson;
            List<String> fieldNames = new ArrayList<>();
            fieldNames.add("selectedGeometricArrowIndex");
            fieldNames.add("selectedGeometricPointIndex");
            this.realFieldNames = Util.renameFields($AutoValue_GeometricArrowsInteraction.class, fieldNames, this.gson.fieldNamingStrategy());
        }

        @Override
        public void write(JsonWriter jsonWriter, GeometricArrowsInteraction object) throws IOException {
            // A null value is written as JSON null rather than an empty object, and read turns
            // that back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name(this.realFieldNames.get("selectedGeometricArrowIndex"));
            // Reads the volatile field once into a local, so the null check and the write use the
            // same reference.
            TypeAdapter<Integer> integerAdapter =
                    this.integerAdapter;
            if (integerAdapter == null) {
                this.integerAdapter = integerAdapter =
                        Strings.getAdapter(this.gson, Integer.class);
            }
            // The getStartArrow value goes under the selectedGeometricArrowIndex key and the
            // getEndArrow value under the selectedGeometricPointIndex key below; read maps them
            // back to the first and second constructor arguments.
            integerAdapter.write(jsonWriter, object.getStartArrow());
            jsonWriter.name(this.realFieldNames.get("selectedGeometricPointIndex"));
            TypeAdapter<Integer> integerAdapter1 =
                    this.integerAdapter;
            if (integerAdapter1 == null) {
                this.integerAdapter = integerAdapter1 =
                        Strings.getAdapter(this.gson, Integer.class);
            }
            integerAdapter1.write(jsonWriter, object.getEndArrow());
            jsonWriter.endObject();
        }

        @Override
        public GeometricArrowsInteraction read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These zero defaults remain when a key is missing or its value is null, so {} reads
            // back as indices (0, 0).
            int selectedGeometricArrowIndex = 0;
            int selectedGeometricPointIndex = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null for any member is consumed and ignored, leaving the default; for
                // example {"selectedGeometricArrowIndex":null} still yields 0.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys are compared exactly. If a key appears twice, the later value wins because
                // each match overwrites the local.
                if (this.realFieldNames.get("selectedGeometricArrowIndex").equals(_name)) {
                    TypeAdapter<Integer> integerAdapter =
                            this.integerAdapter;
                    if (integerAdapter == null) {
                        this.integerAdapter = integerAdapter =
                                Strings.getAdapter(this.gson, Integer.class);
                    }
                    selectedGeometricArrowIndex = integerAdapter.read(jsonReader).intValue();
                    continue;
                }
                if (this.realFieldNames.get("selectedGeometricPointIndex").equals(_name)) {
                    TypeAdapter<Integer> integerAdapter1 =
                            this.integerAdapter;
                    if (integerAdapter1 == null) {
                        this.integerAdapter = integerAdapter1 =
                                Strings.getAdapter(this.gson, Integer.class);
                    }
                    selectedGeometricPointIndex = integerAdapter1.read(jsonReader).intValue();
                    continue;
                }
                // An unknown key has its whole value skipped, nested objects included, so extra
                // members do not break the read.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            return
                    new AutoValue_GeometricArrowsInteraction(
                            selectedGeometricArrowIndex,
                            selectedGeometricPointIndex);
        }
    }
}
