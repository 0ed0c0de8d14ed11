/*
 * Reads and writes OverlayModel values with Gson as JSON objects holding a list of overlay items,
 * two boolean mask flags and an optional list of mask strokes. The GsonTypeAdapter resolves the
 * four JSON keys when it is built and caches three adapters on first use. These are one for each
 * of the two parameterized ImmutableList types and a single Boolean adapter shared by both flags.
 * write emits the members in a fixed order and writes null lists as JSON null. read accepts keys
 * in any order, skips null and unknown members, and passes the collected values to the public
 * constructor.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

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

public final class AutoValue_OverlayModel extends $AutoValue_OverlayModel {

    /**
     * maskStrokes may be null. The two flags are primitives, so read supplies false for any flag
     * that is absent.
     */
    public AutoValue_OverlayModel(
            ImmutableList<OverlayItemModel> _overlays,
            boolean _hasBaseMask,
            boolean _hasBaseMaskForElements,
            @Nullable ImmutableList<StrokeData> _maskStrokes) {
        super(_overlays, _hasBaseMask, _hasBaseMaskForElements, _maskStrokes);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OverlayModel> {

        /**
         * Obtained through a TypeToken for ImmutableList<OverlayItemModel>, because a plain Class
         * object cannot carry the element type.
         */
        public volatile TypeAdapter<ImmutableList<OverlayItemModel>> immutableListOfOverlayItemModelAdapter;
        /**
         * One Boolean adapter shared by both flags, looked up by whichever flag is handled first.
         */
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public volatile TypeAdapter<ImmutableList<StrokeData>> immutableListOfStrokeDataAdapter;
        public final Gson gson;
        /**
         * JSON keys for "overlays", "hasBaseMask", "hasBaseMaskForElements" and "maskStrokes",
         * from Util.renameFields with the Gson field naming strategy; write and read both use
         * these entries.
         */
        public final Map<String, String> realFieldNames;

        public GsonTypeAdapter(Gson gson) {
            this.gson =
                    gson;
            List<String> fieldNames = new ArrayList<>();
            fieldNames.add("overlays");
            fieldNames.add("hasBaseMask");
            fieldNames.add("hasBaseMaskForElements");
            fieldNames.add("maskStrokes");
            this.realFieldNames = Util.renameFields($AutoValue_OverlayModel.class, fieldNames, this.gson.fieldNamingStrategy());
        }

        @Override
        public void write(JsonWriter jsonWriter, OverlayModel _object) throws IOException {
            if (_object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name(this.realFieldNames.get("overlays"));
            // A null overlay list keeps its key and is written as a JSON null value, not left out.
            if (_object.getOverlays() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImmutableList<OverlayItemModel>> immutableListOfOverlayItemModelAdapter =
                        this.immutableListOfOverlayItemModelAdapter;
                if (immutableListOfOverlayItemModelAdapter == null) {
                    // getParameterized builds ImmutableList<OverlayItemModel> as a runtime type,
                    // so each element goes to whatever adapter Gson has for OverlayItemModel. The
                    // raw cast fits Gson's wildcard result to the field's declared type.
                    this.immutableListOfOverlayItemModelAdapter = immutableListOfOverlayItemModelAdapter =
                            (TypeAdapter) this.gson.getAdapter(
                                    TypeToken.getParameterized(
                                            ImmutableList.class,
                                            OverlayItemModel.class));
                }
                immutableListOfOverlayItemModelAdapter.write(jsonWriter, _object.getOverlays());
            }
            jsonWriter.name(this.realFieldNames.get("hasBaseMask"));
            // Both flags are primitive booleans and are always written as true or false, with no
            // null branch.
            TypeAdapter<Boolean> booleanAdapter =
                    this.booleanAdapter;
            if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter =
                        Strings.getAdapter(this.gson, Boolean.class);
            }
            booleanAdapter.write(jsonWriter, _object.getHasBaseMask());
            jsonWriter.name(this.realFieldNames.get("hasBaseMaskForElements"));
            TypeAdapter<Boolean> booleanAdapter1 =
                    this.booleanAdapter;
            if (booleanAdapter1 == null) {
                this.booleanAdapter = booleanAdapter1 =
                        Strings.getAdapter(this.gson, Boolean.class);
            }
            booleanAdapter1.write(jsonWriter, _object.getHasBaseMaskForElements());
            jsonWriter.name(this.realFieldNames.get("maskStrokes"));
            // A null stroke list keeps its key with a null value rather than being omitted.
            if (_object.getMaskStrokes() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImmutableList<StrokeData>> immutableListOfStrokeDataAdapter =
                        this.immutableListOfStrokeDataAdapter;
                if (immutableListOfStrokeDataAdapter == null) {
                    // Same pattern as the overlay list, but with StrokeData as the element type,
                    // so each stroke goes to Gson's adapter for StrokeData.
                    this.immutableListOfStrokeDataAdapter = immutableListOfStrokeDataAdapter =
                            (TypeAdapter) this.gson.getAdapter(
                                    TypeToken.getParameterized(
                                            ImmutableList.class,
                                            StrokeData.class));
                }
                immutableListOfStrokeDataAdapter.write(jsonWriter, _object.getMaskStrokes());
            }
            jsonWriter.endObject();
        }

        @Override
        public OverlayModel read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            ImmutableList<OverlayItemModel> overlays = null;
            // The flags default to false when absent or null, so {"overlays":[]} reads back as no
            // base mask, no element mask and null strokes.
            boolean hasBaseMask = false;
            boolean hasBaseMaskForElements = false;
            ImmutableList<StrokeData> maskStrokes = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null member is consumed here and its local keeps the default, so the nested
                // adapters only see non-null values.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                if (this.realFieldNames.get("overlays").equals(_name)) {
                    TypeAdapter<ImmutableList<OverlayItemModel>> immutableListOfOverlayItemModelAdapter =
                            this.immutableListOfOverlayItemModelAdapter;
                    if (immutableListOfOverlayItemModelAdapter == null) {
                        this.immutableListOfOverlayItemModelAdapter = immutableListOfOverlayItemModelAdapter =
                                (TypeAdapter) this.gson.getAdapter(
                                        TypeToken.getParameterized(
                                                ImmutableList.class,
                                                OverlayItemModel.class));
                    }
                    overlays = immutableListOfOverlayItemModelAdapter.read(jsonReader);
                    continue;
                }
                if (this.realFieldNames.get("hasBaseMask").equals(_name)) {
                    TypeAdapter<Boolean> booleanAdapter =
                            this.booleanAdapter;
                    if (booleanAdapter == null) {
                        this.booleanAdapter = booleanAdapter =
                                Strings.getAdapter(this.gson, Boolean.class);
                    }
                    // The booleanValue unboxing is only reached for non-null tokens, since nulls
                    // were skipped above.
                    hasBaseMask = booleanAdapter.read(jsonReader).booleanValue();
                    continue;
                }
                if (this.realFieldNames.get("hasBaseMaskForElements").equals(_name)) {
                    TypeAdapter<Boolean> booleanAdapter1 =
                            this.booleanAdapter;
                    if (booleanAdapter1 == null) {
                        this.booleanAdapter = booleanAdapter1 =
                                Strings.getAdapter(this.gson, Boolean.class);
                    }
                    // Reuses the shared Boolean adapter that hasBaseMask may already have looked
                    // up.
                    hasBaseMaskForElements = booleanAdapter1.read(jsonReader).booleanValue();
                    continue;
                }
                if (this.realFieldNames.get("maskStrokes").equals(_name)) {
                    TypeAdapter<ImmutableList<StrokeData>> immutableListOfStrokeDataAdapter =
                            this.immutableListOfStrokeDataAdapter;
                    if (immutableListOfStrokeDataAdapter == null) {
                        this.immutableListOfStrokeDataAdapter = immutableListOfStrokeDataAdapter =
                                (TypeAdapter) this.gson.getAdapter(
                                        TypeToken.getParameterized(
                                                ImmutableList.class,
                                                StrokeData.class));
                    }
                    maskStrokes = immutableListOfStrokeDataAdapter.read(jsonReader);
                    continue;
                }
                // Any other key is skipped along with its entire value.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            return
                    new AutoValue_OverlayModel(
                            overlays,
                            hasBaseMask,
                            hasBaseMaskForElements,
                            maskStrokes);
        }
    }
}
