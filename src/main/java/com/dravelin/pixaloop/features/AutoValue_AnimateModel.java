/*
 * Animation model with seven properties (anchor points, path arrows, nested point lists, an
 * interaction value, a motion type, a float speed and freeze strokes) and its Gson adapter. The
 * adapter fixes the JSON names at construction through Util.renameFields and lazily fetches one
 * delegate per property type from the Gson instance. It writes the properties as one JSON object
 * in a fixed order. read accepts any order, skips unknown names and JSON nulls, and passes what it
 * collected to the constructor, so absent references stay null and an absent speed stays 0.0.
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

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.Strings;
import java.io.IOException;

public final class AutoValue_AnimateModel extends $AutoValue_AnimateModel {

    /**
     * The argument order matches read's constructor call. Six of the seven arguments are
     * references that read may leave null.
     */
    public AutoValue_AnimateModel(ImmutableList<PointF> anchors, ImmutableList<PathArrowModel> arrows, ImmutableList<ImmutableList<PointF>> geometricArrows, GeometricArrowsInteraction interaction, AnimateModel.MotionType motionType, float speed, ImmutableList<StrokeData> freezeStrokes) {
        super(anchors, arrows, geometricArrows, interaction, motionType, speed, freezeStrokes);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AnimateModel> {

        public final Gson gson;
        /**
         * Each delegate field starts null and is filled the first time its property is handled, in
         * write or in read. Both methods share these fields, so a delegate fetched while writing
         * is reused when reading.
         */
        public volatile TypeAdapter<ImmutableList<PointF>> immutableList__pointF_adapter;
        /**
         * This is a separate field from the flat point-list one because Gson looks adapters up by
         * full type, so ImmutableList<ImmutableList<PointF>> and ImmutableList<PointF> need
         * distinct lookups.
         */
        public volatile TypeAdapter<ImmutableList<ImmutableList<PointF>>> immutableList__immutableList__pointF_adapter;
        public volatile TypeAdapter<ImmutableList<PathArrowModel>> immutableList__pathArrowModel_adapter;
        /**
         * The interaction, motion type and float delegates come from Strings.getAdapter. The list
         * delegates come straight from gson.getAdapter with a parameterised TypeToken.
         */
        public volatile TypeAdapter<GeometricArrowsInteraction> geometricArrowsInteraction_adapter;
        public volatile TypeAdapter<AnimateModel.MotionType> motionType_adapter;
        public volatile TypeAdapter<Float> float__adapter;
        public volatile TypeAdapter<ImmutableList<StrokeData>> immutableList__strokeData_adapter;
        // Maps each property name to the name used in JSON.
        public final LinkedHashMap<String, String> realFiledNamesMap;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            ArrayList<String> fieldNames = new ArrayList<>();
            fieldNames.add("anchors");
            fieldNames.add("arrows");
            fieldNames.add("geometricArrows");
            // The JSON key for the interaction property is geometricArrowsInteraction, and read
            // maps that key onto the constructor's interaction parameter.
            fieldNames.add("geometricArrowsInteraction");
            fieldNames.add("motionType");
            fieldNames.add("speed");
            fieldNames.add("freezeStrokes");
            this.gson = gson;
            this.realFiledNamesMap = (LinkedHashMap<String, String>) Util.renameFields(
                    $AutoValue_AnimateModel.class,
                    fieldNames,
                    gson.fieldNamingStrategy());
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void write(JsonWriter jsonWriter, AnimateModel object) throws IOException {
            // A null model is written as JSON null, and read turns that back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name(realFiledNamesMap.get("anchors"));
            // A null property is written as an explicit JSON null under its key rather than being
            // omitted, and read treats that null the same as a missing key.
            if (object.getAnchors() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImmutableList<PointF>> immutableList__pointF_adapter = this.immutableList__pointF_adapter;

                if (immutableList__pointF_adapter == null) {
                    // The cast is unchecked because getParameterized returns a wildcard-typed
                    // token, while the type it builds here is ImmutableList<PointF>, matching the
                    // field.
                    immutableList__pointF_adapter = this.immutableList__pointF_adapter = (TypeAdapter<ImmutableList<PointF>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, PointF.class));
                }

                immutableList__pointF_adapter.write(jsonWriter, object.getAnchors());
            }
            jsonWriter.name(realFiledNamesMap.get("arrows"));
            // The arrows key is filled from getPathArrows.
            if (object.getPathArrows() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImmutableList<PathArrowModel>> immutableList__pathArrowModel_adapter = this.immutableList__pathArrowModel_adapter;

                if (immutableList__pathArrowModel_adapter == null) {
                    immutableList__pathArrowModel_adapter = this.immutableList__pathArrowModel_adapter = (TypeAdapter<ImmutableList<PathArrowModel>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, PathArrowModel.class));
                }

                immutableList__pathArrowModel_adapter.write(jsonWriter, object.getPathArrows());
            }
            jsonWriter.name(realFiledNamesMap.get("geometricArrows"));
            if (object.getGeometricArrows() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImmutableList<ImmutableList<PointF>>> immutableList__immutableList__pointF_adapter = this.immutableList__immutableList__pointF_adapter;

                if (immutableList__immutableList__pointF_adapter == null) {
                    immutableList__immutableList__pointF_adapter = this.immutableList__immutableList__pointF_adapter = (TypeAdapter<ImmutableList<ImmutableList<PointF>>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, TypeToken.getParameterized(ImmutableList.class, PointF.class).getType()));
                }

                immutableList__immutableList__pointF_adapter.write(jsonWriter, object.getGeometricArrows());
            }
            jsonWriter.name(realFiledNamesMap.get("geometricArrowsInteraction"));
            if (object.getGeometricArrowsInteraction() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<GeometricArrowsInteraction> geometricArrowsInteraction_adapter = this.geometricArrowsInteraction_adapter;

                if (geometricArrowsInteraction_adapter == null) {
                    geometricArrowsInteraction_adapter = this.geometricArrowsInteraction_adapter = Strings.getAdapter(gson, GeometricArrowsInteraction.class);
                }

                geometricArrowsInteraction_adapter.write(jsonWriter, object.getGeometricArrowsInteraction());
            }
            jsonWriter.name(realFiledNamesMap.get("motionType"));
            if (object.getMotionType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AnimateModel.MotionType> motionType_adapter = this.motionType_adapter;

                if (motionType_adapter == null) {
                    motionType_adapter = this.motionType_adapter = Strings.getAdapter(gson, AnimateModel.MotionType.class);
                }

                motionType_adapter.write(jsonWriter, object.getMotionType());
            }
            jsonWriter.name(realFiledNamesMap.get("speed"));
        // The constructor takes speed as a primitive float, so unlike the other properties it is
        // written without a null check.
        TypeAdapter<Float> float__adapter = this.float__adapter;
        if (float__adapter == null) {
        float__adapter = this.float__adapter = Strings.getAdapter(gson, Float.class);
    }

        float__adapter.write(jsonWriter, object.getSpeed());
            jsonWriter.name(realFiledNamesMap.get("freezeStrokes"));
            // The freezeStrokes key takes its value from getStrokes.
            if (object.getStrokes() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImmutableList<StrokeData>> immutableList__strokeData_adapter = this.immutableList__strokeData_adapter;

                if (immutableList__strokeData_adapter == null) {
                    immutableList__strokeData_adapter = this.immutableList__strokeData_adapter = (TypeAdapter<ImmutableList<StrokeData>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, StrokeData.class));
                }

                immutableList__strokeData_adapter.write(jsonWriter, object.getStrokes());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public final AnimateModel read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Reference properties start null and speed starts at 0.0, and a key that is missing
            // from the JSON or null leaves its default. Example: {"speed":2.0,"motionType":null}
            // gives speed 2.0 and every other property null.
            ImmutableList<PointF> anchors = null;
            ImmutableList<PathArrowModel> arrows = null;
            ImmutableList<ImmutableList<PointF>> geometricArrows = null;
            GeometricArrowsInteraction interaction = null;
            AnimateModel.MotionType motionType = null;
            float speed = 0.0f;
            ImmutableList<StrokeData> freezeStrokes = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // The null must be consumed here before the next name can be read. Skipping it
                // also keeps a null speed from being unboxed into the float.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each branch reads its value and continues, so at most one branch handles a key.
                // A key that appears twice keeps the later value.
                if (realFiledNamesMap.get("anchors").equals(_name)) {
                    TypeAdapter<ImmutableList<PointF>> immutableList__pointF_adapter = this.immutableList__pointF_adapter;
                    if (immutableList__pointF_adapter == null) {
                        immutableList__pointF_adapter = this.immutableList__pointF_adapter = (TypeAdapter<ImmutableList<PointF>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, PointF.class));
                    }

                    anchors = immutableList__pointF_adapter.read(jsonReader);
                    continue;
                }
                if (realFiledNamesMap.get("arrows").equals(_name)) {
                    TypeAdapter<ImmutableList<PathArrowModel>> immutableList__pathArrowModel_adapter = this.immutableList__pathArrowModel_adapter;
                    if (immutableList__pathArrowModel_adapter == null) {
                        immutableList__pathArrowModel_adapter = this.immutableList__pathArrowModel_adapter = (TypeAdapter<ImmutableList<PathArrowModel>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, PathArrowModel.class));
                    }

                    arrows = immutableList__pathArrowModel_adapter.read(jsonReader);
                    continue;
                }
                if (realFiledNamesMap.get("geometricArrows").equals(_name)) {
                    TypeAdapter<ImmutableList<ImmutableList<PointF>>> immutableList__immutableList__pointF_adapter = this.immutableList__immutableList__pointF_adapter;
                    if (immutableList__immutableList__pointF_adapter == null) {
                        immutableList__immutableList__pointF_adapter = this.immutableList__immutableList__pointF_adapter = (TypeAdapter<ImmutableList<ImmutableList<PointF>>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, TypeToken.getParameterized(ImmutableList.class, PointF.class).getType()));
                    }

                    geometricArrows = immutableList__immutableList__pointF_adapter.read(jsonReader);
                    continue;
                }
                // The geometricArrowsInteraction key lands in the interaction local.
                if (realFiledNamesMap.get("geometricArrowsInteraction").equals(_name)) {
                    TypeAdapter<GeometricArrowsInteraction> geometricArrowsInteraction_adapter = this.geometricArrowsInteraction_adapter;
                    if (geometricArrowsInteraction_adapter == null) {
                        geometricArrowsInteraction_adapter = this.geometricArrowsInteraction_adapter = Strings.getAdapter(gson, GeometricArrowsInteraction.class);
                    }

                    interaction = geometricArrowsInteraction_adapter.read(jsonReader);
                    continue;
                }
                if (realFiledNamesMap.get("motionType").equals(_name)) {
                    TypeAdapter<AnimateModel.MotionType> motionType_adapter = this.motionType_adapter;
                    if (motionType_adapter == null) {
                        motionType_adapter = this.motionType_adapter = Strings.getAdapter(gson, AnimateModel.MotionType.class);
                    }

                    motionType = motionType_adapter.read(jsonReader);
                    continue;
                }
                if (realFiledNamesMap.get("speed").equals(_name)) {
                    TypeAdapter<Float> float__adapter = this.float__adapter;
                    if (float__adapter == null) {
                        float__adapter = this.float__adapter = Strings.getAdapter(gson, Float.class);
                    }

                    // The Float result is unboxed into speed, and a JSON null never gets this far
                    // because of the check above.
                    speed = float__adapter.read(jsonReader);
                    continue;
                }
                // This feeds the freezeStrokes constructor argument, the same value that write
                // took from getStrokes.
                if (realFiledNamesMap.get("freezeStrokes").equals(_name)) {
                    TypeAdapter<ImmutableList<StrokeData>> immutableList__strokeData_adapter = this.immutableList__strokeData_adapter;
                    if (immutableList__strokeData_adapter == null) {
                        immutableList__strokeData_adapter = this.immutableList__strokeData_adapter = (TypeAdapter<ImmutableList<StrokeData>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, StrokeData.class));
                    }

                    freezeStrokes = immutableList__strokeData_adapter.read(jsonReader);
                    continue;
                }
                // Unknown names are skipped.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            // Values go to the constructor exactly as read, and no defaults other than null and
            // 0.0 are put in here.
            return new AutoValue_AnimateModel(
                    anchors,
                    arrows,
                    geometricArrows,
                    interaction,
                    motionType,
                    speed,
                    freezeStrokes);
        }

    }
}
