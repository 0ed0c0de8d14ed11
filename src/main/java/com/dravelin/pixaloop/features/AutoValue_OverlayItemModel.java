/*
 * Converts OverlayItemModel values to and from JSON objects with Gson: a label, an optional bounds
 * rectangle, rotation, scale and an optional visibility flag. The GsonTypeAdapter fixes the five
 * JSON keys when it is built and caches one adapter per value type on first use, with rotation and
 * scale sharing a single Float adapter. write emits the members in a fixed order and writes absent
 * object members as JSON null. read takes keys in any order, drops null and unknown members, and
 * passes the collected values to the public constructor.
 */
package com.dravelin.pixaloop.features;

import android.graphics.RectF;

import androidx.annotation.Nullable;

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

public final class AutoValue_OverlayItemModel extends $AutoValue_OverlayItemModel {

    /**
     * The arguments follow the order in which read collects them: label, bounds, rotation, scale,
     * visible.
     */
    public AutoValue_OverlayItemModel(
            String _label,
            @Nullable RectF _bounds,
            float _rotation,
            float _scale,
            @Nullable Boolean _visible) {
        super(_label, _bounds, _rotation, _scale, _visible);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OverlayItemModel> {

        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<RectF> rectFAdapter;
        /**
         * Shared by rotation and scale, so whichever is handled first triggers the lookup and the
         * other reuses the result.
         */
        public volatile TypeAdapter<Float> floatAdapter;
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public final Gson gson;
        /**
         * Maps the logical names "name", "rect", "angle", "opacity" and "flip" to JSON keys
         * through Util.renameFields and the Gson field naming strategy. The label is stored under
         * "name", bounds under "rect", rotation under "angle", scale under "opacity" and
         * visibility under "flip".
         */
        public final Map<String, String> realFieldNames;

        public GsonTypeAdapter(Gson gson) {
            this.gson =
                    gson;
            List<String> fieldNames = new ArrayList<>();
            fieldNames.add("name");
            fieldNames.add("rect");
            fieldNames.add("angle");
            fieldNames.add("opacity");
            fieldNames.add("flip");
            this.realFieldNames = Util.renameFields($AutoValue_OverlayItemModel.class, fieldNames, this.gson.fieldNamingStrategy());
        }

        @Override
        public void write(JsonWriter jsonWriter, OverlayItemModel _object) throws IOException {
            if (_object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name(this.realFieldNames.get("name"));
            // A null label is written as JSON null under its key, and read then leaves the label
            // null.
            if (_object.getLabel() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter =
                        this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter =
                            Strings.getAdapter(this.gson, String.class);
                }
                stringAdapter.write(jsonWriter, _object.getLabel());
            }
            jsonWriter.name(this.realFieldNames.get("rect"));
            if (_object.getBounds() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<RectF> rectFAdapter =
                        this.rectFAdapter;
                // The JSON shape of the rectangle is set by whatever adapter this Gson instance
                // returns for RectF.
                if (rectFAdapter == null) {
                    this.rectFAdapter = rectFAdapter =
                            Strings.getAdapter(this.gson, RectF.class);
                }
                rectFAdapter.write(jsonWriter, _object.getBounds());
            }
            jsonWriter.name(this.realFieldNames.get("angle"));
            // Rotation and scale are primitive floats, so they are always written as numbers, with
            // no null branch.
            TypeAdapter<Float> floatAdapter =
                    this.floatAdapter;
            if (floatAdapter == null) {
                this.floatAdapter = floatAdapter =
                        Strings.getAdapter(this.gson, Float.class);
            }
            floatAdapter.write(jsonWriter, _object.getRotation());
            jsonWriter.name(this.realFieldNames.get("opacity"));
            TypeAdapter<Float> floatAdapter1 =
                    this.floatAdapter;
            if (floatAdapter1 == null) {
                this.floatAdapter = floatAdapter1 =
                        Strings.getAdapter(this.gson, Float.class);
            }
            floatAdapter1.write(jsonWriter, _object.getScale());
            jsonWriter.name(this.realFieldNames.get("flip"));
            // Visibility is a nullable Boolean, so unlike the two floats it has a null branch;
            // true, false and null all round-trip.
            if (_object.isVisible() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> booleanAdapter =
                        this.booleanAdapter;
                if (booleanAdapter == null) {
                    this.booleanAdapter = booleanAdapter =
                            Strings.getAdapter(this.gson, Boolean.class);
                }
                booleanAdapter.write(jsonWriter, _object.isVisible());
            }
            jsonWriter.endObject();
        }

        @Override
        public OverlayItemModel read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String label = null;
            RectF bounds = null;
            // Rotation and scale default to 0.0f when missing or null, so {"name":"a"} reads back
            // with rotation 0 and scale 0.
            float rotation = 0.0f;
            float scale = 0.0f;
            Boolean visible = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null member is consumed and skipped, so each local keeps its default: null for
                // label, bounds and visible, and 0.0f for the floats.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                if (this.realFieldNames.get("name").equals(_name)) {
                    TypeAdapter<String> stringAdapter =
                            this.stringAdapter;
                    if (stringAdapter == null) {
                        this.stringAdapter = stringAdapter =
                                Strings.getAdapter(this.gson, String.class);
                    }
                    label = stringAdapter.read(jsonReader);
                    continue;
                }
                if (this.realFieldNames.get("rect").equals(_name)) {
                    TypeAdapter<RectF> rectFAdapter =
                            this.rectFAdapter;
                    if (rectFAdapter == null) {
                        this.rectFAdapter = rectFAdapter =
                                Strings.getAdapter(this.gson, RectF.class);
                    }
                    bounds = rectFAdapter.read(jsonReader);
                    continue;
                }
                if (this.realFieldNames.get("angle").equals(_name)) {
                    TypeAdapter<Float> floatAdapter =
                            this.floatAdapter;
                    if (floatAdapter == null) {
                        this.floatAdapter = floatAdapter =
                                Strings.getAdapter(this.gson, Float.class);
                    }
                    // The floatValue unboxing is only reached for non-null tokens, because nulls
                    // were skipped above.
                    rotation = floatAdapter.read(jsonReader).floatValue();
                    continue;
                }
                if (this.realFieldNames.get("opacity").equals(_name)) {
                    TypeAdapter<Float> floatAdapter1 =
                            this.floatAdapter;
                    if (floatAdapter1 == null) {
                        this.floatAdapter = floatAdapter1 =
                                Strings.getAdapter(this.gson, Float.class);
                    }
                    // This reuses the shared Float adapter, so a value read here follows the same
                    // number rules as rotation.
                    scale = floatAdapter1.read(jsonReader).floatValue();
                    continue;
                }
                if (this.realFieldNames.get("flip").equals(_name)) {
                    TypeAdapter<Boolean> booleanAdapter =
                            this.booleanAdapter;
                    if (booleanAdapter == null) {
                        this.booleanAdapter = booleanAdapter =
                                Strings.getAdapter(this.gson, Boolean.class);
                    }
                    // Kept as a Boolean, so a JSON true or false becomes a boxed value while an
                    // absent key leaves it null.
                    visible = booleanAdapter.read(jsonReader);
                    continue;
                }
                // Any other key is skipped together with its value.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            return
                    new AutoValue_OverlayItemModel(
                            label,
                            bounds,
                            rotation,
                            scale,
                            visible);
        }
    }
}
