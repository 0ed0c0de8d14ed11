/*
 * Serializes PathArrowModel values, a list of points and a step length, as JSON objects through
 * Gson. The GsonTypeAdapter fixes both JSON keys when it is built. On first use it fetches the
 * list adapter through a parameterized TypeToken and the Float adapter, and caches both for later
 * calls. write emits the points and then the step length, writing null for a null list. read
 * accepts either order, skips null and unknown members, and builds the value with the public
 * constructor.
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
import java.util.List;
import java.util.Map;

import unnamed.Strings;

public final class AutoValue_PathArrowModel extends $AutoValue_PathArrowModel {

    /**
     * The argument order matches read: points first, then step length.
     */
    public AutoValue_PathArrowModel(
            ImmutableList<PointF> _arrowPoints,
            float _stepLength) {
        super(_arrowPoints, _stepLength);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PathArrowModel> {

        /**
         * Parameterized on PointF, so each element of the list goes to the adapter Gson provides
         * for PointF.
         */
        public volatile TypeAdapter<ImmutableList<PointF>> immutableListOfPointFAdapter;
        public volatile TypeAdapter<Float> floatAdapter;
        public final Gson gson;
        /**
         * JSON keys for "arrowPoints" and "stepLength", from Util.renameFields with the Gson field
         * naming strategy, shared by write and read.
         */
        public final Map<String, String> realFieldNames;

        public GsonTypeAdapter(Gson gson) {
            this.gson =
                    gson;
            List<String> fieldNames = new ArrayList<>();
            fieldNames.add("arrowPoints");
            fieldNames.add("stepLength");
            this.realFieldNames = Util.renameFields($AutoValue_PathArrowModel.class, fieldNames, this.gson.fieldNamingStrategy());
        }

        @Override
        public void write(JsonWriter jsonWriter, PathArrowModel _object) throws IOException {
            if (_object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name(this.realFieldNames.get("arrowPoints"));
            // A null point list is written as a JSON null value under its key, and read turns it
            // back into null.
            if (_object.getArrowPoints() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImmutableList<PointF>> immutableListOfPointFAdapter =
                        this.immutableListOfPointFAdapter;
                if (immutableListOfPointFAdapter == null) {
                    // getParameterized builds ImmutableList<PointF> as a runtime type. The raw
                    // cast fits Gson's wildcard result to the field's declared type.
                    this.immutableListOfPointFAdapter = immutableListOfPointFAdapter =
                            (TypeAdapter) this.gson.getAdapter(
                                    TypeToken.getParameterized(
                                            ImmutableList.class,
                                            PointF.class));
                }
                immutableListOfPointFAdapter.write(jsonWriter, _object.getArrowPoints());
            }
            jsonWriter.name(this.realFieldNames.get("stepLength"));
            // The step length is a primitive float, so it is always written, with no null branch.
            TypeAdapter<Float> floatAdapter =
                    this.floatAdapter;
            if (floatAdapter == null) {
                this.floatAdapter = floatAdapter =
                        Strings.getAdapter(this.gson, Float.class);
            }
            floatAdapter.write(jsonWriter, _object.getStepLength());
            jsonWriter.endObject();
        }

        @Override
        public PathArrowModel read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            ImmutableList<PointF> arrowPoints = null;
            // Stays 0.0f if the key is missing or null; arrowPoints also stays null in that case,
            // so {} reads back as (null, 0.0).
            float stepLength = 0.0f;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed and ignored, so the floatValue unboxing below only
                // receives numbers.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                if (this.realFieldNames.get("arrowPoints").equals(_name)) {
                    TypeAdapter<ImmutableList<PointF>> immutableListOfPointFAdapter =
                            this.immutableListOfPointFAdapter;
                    if (immutableListOfPointFAdapter == null) {
                        this.immutableListOfPointFAdapter = immutableListOfPointFAdapter =
                                (TypeAdapter) this.gson.getAdapter(
                                        TypeToken.getParameterized(
                                                ImmutableList.class,
                                                PointF.class));
                    }
                    // A repeated arrowPoints key replaces the earlier list, because each match
                    // overwrites the local.
                    arrowPoints = immutableListOfPointFAdapter.read(jsonReader);
                    continue;
                }
                if (this.realFieldNames.get("stepLength").equals(_name)) {
                    TypeAdapter<Float> floatAdapter =
                            this.floatAdapter;
                    if (floatAdapter == null) {
                        this.floatAdapter = floatAdapter =
                                Strings.getAdapter(this.gson, Float.class);
                    }
                    stepLength = floatAdapter.read(jsonReader).floatValue();
                    continue;
                }
                // An unknown key is skipped together with its whole value, so extra members do not
                // break the read.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            return
                    new AutoValue_PathArrowModel(
                            arrowPoints,
                            stepLength);
        }
    }
}
