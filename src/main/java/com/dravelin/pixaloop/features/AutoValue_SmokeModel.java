/*
 * Converts SmokeModel values to and from JSON objects with Gson's streaming API.
 * AutoValue_SmokeModel is the concrete value built from eight positional properties, and its
 * nested GsonTypeAdapter reads an object into local defaults before building one instance. write
 * pulls each value from a getter whose name can differ from the JSON key it lands under:
 * effectId() feeds name, grain() size, speed() speed, opacity() density, drift() hue, softness()
 * spread, center() focalPoint and strokes() maskStrokes. Per-type delegates are fetched on first
 * use and cached in fields shared by read and write.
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

@SuppressWarnings("all")

public final class AutoValue_SmokeModel extends $AutoValue_SmokeModel {

    /**
     * read passes values by position and five of the parameters are floats, so the order size,
     * speed, density, hue, spread must match the call in read exactly.
     */
    public AutoValue_SmokeModel(
            Optional<String> name,
            float size,
            float speed,
            float density,
            float hue,
            float spread,
            PointF focalPoint,
            ImmutableList<StrokeData> maskStrokes) {


        super(name, size, speed, density, hue, spread, focalPoint, maskStrokes);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SmokeModel> {

        public final Gson gson;
        /**
         * read matches incoming keys against the values of this map and write emits those values,
         * so both directions agree on key names.
         */
        public final LinkedHashMap<String, String> serializedNames;
        public volatile TypeAdapter<Optional<String>> nameAdapter;

        /**
         * Cached delegate for focalPoint; like the other delegate fields it stays null until first
         * use and is volatile so a stored delegate is visible across threads.
         */
        public volatile TypeAdapter<PointF> pointFAdapter;

        public volatile TypeAdapter<ImmutableList<StrokeData>> maskStrokesAdapter;

        /**
         * One Float delegate shared by size, speed, density, hue and spread.
         */
        public volatile TypeAdapter<Float> floatAdapter;

        public GsonTypeAdapter(Gson gson) {

            List<String> fieldNames = new ArrayList<>();

            fieldNames.add("name");

            fieldNames.add("size");

            fieldNames.add("speed");

            fieldNames.add("density");

            fieldNames.add("hue");

            fieldNames.add("spread");

            fieldNames.add("focalPoint");

            fieldNames.add("maskStrokes");


            // Only gson is kept; delegates are resolved lazily from it in read and write.
            this.gson = gson;
            // Maps each property name to the name used in JSON.
            serializedNames = (LinkedHashMap<String, String>) Util.renameFields($AutoValue_SmokeModel.class, fieldNames, gson.fieldNamingStrategy());

        }

        @Override
        public SmokeModel read(JsonReader reader) throws IOException {

            // A top-level JSON null is consumed and read returns a null SmokeModel.
            JsonToken peeked = reader.peek();

            if (peeked == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            reader.beginObject();

            // Every property the JSON leaves unset keeps these defaults: null for name, focalPoint
            // and maskStrokes, 0.0 for the floats.
            Optional<String> name = null;

            float size = 0.0F;

            float speed = 0.0F;

            float density = 0.0F;

            float hue = 0.0F;

            float spread = 0.0F;

            PointF focalPoint = null;

            ImmutableList<StrokeData> maskStrokes = null;


            // One iteration per member, in whatever order the JSON lists them; a repeated key
            // overwrites the value read earlier.
            while (reader.hasNext()) {

                String _key = reader.nextName();

                // Null members are consumed and skipped, so a JSON null leaves the default and
                // never reaches the float unboxing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }


                // Comparison is against the serialized key, so JSON written under a different
                // naming strategy will not match and its values fall through to skipValue.
                if (serializedNames.get("name").equals(_key)) {

                    // The volatile field is read once into a local; racing threads may each fetch
                    // and store a delegate, and either result serves.
                    TypeAdapter<Optional<String>> nameAdapter_ = this.nameAdapter;

                    if (nameAdapter_ == null) {
                        nameAdapter_ = (TypeAdapter<Optional<String>>) gson.getAdapter(TypeToken.getParameterized(Optional.class, String.class));
                        this.nameAdapter = nameAdapter_;
                    }

                    name = nameAdapter_.read(reader);
                    continue;
                }


                if (serializedNames.get("size").equals(_key)) {

                    TypeAdapter<Float> floatAdapter_ = this.floatAdapter;

                    if (floatAdapter_ == null) {
                        // Strings.adapterFor supplies the Float delegate, stored so the other four
                        // float keys reuse it.
                        floatAdapter_ = Strings.adapterFor(this.gson, Float.class);
                        this.floatAdapter = floatAdapter_;
                    }

                    size = floatAdapter_.read(reader);
                    continue;
                }


                if (serializedNames.get("speed").equals(_key)) {

                    TypeAdapter<Float> floatAdapter_ = this.floatAdapter;

                    if (floatAdapter_ == null) {
                        floatAdapter_ = Strings.adapterFor(this.gson, Float.class);
                        this.floatAdapter = floatAdapter_;
                    }

                    speed = floatAdapter_.read(reader);
                    continue;
                }


                if (serializedNames.get("density").equals(_key)) {

                    TypeAdapter<Float> floatAdapter_ = this.floatAdapter;

                    if (floatAdapter_ == null) {
                        floatAdapter_ = Strings.adapterFor(this.gson, Float.class);
                        this.floatAdapter = floatAdapter_;
                    }

                    density = floatAdapter_.read(reader);
                    continue;
                }


                if (serializedNames.get("hue").equals(_key)) {

                    TypeAdapter<Float> floatAdapter_ = this.floatAdapter;

                    if (floatAdapter_ == null) {
                        floatAdapter_ = Strings.adapterFor(this.gson, Float.class);
                        this.floatAdapter = floatAdapter_;
                    }

                    hue = floatAdapter_.read(reader);
                    continue;
                }


                if (serializedNames.get("spread").equals(_key)) {

                    TypeAdapter<Float> floatAdapter_ = this.floatAdapter;

                    if (floatAdapter_ == null) {
                        floatAdapter_ = Strings.adapterFor(this.gson, Float.class);
                        this.floatAdapter = floatAdapter_;
                    }

                    spread = floatAdapter_.read(reader);
                    continue;
                }


                if (serializedNames.get("focalPoint").equals(_key)) {

                    TypeAdapter<PointF> pointFAdapter_ = this.pointFAdapter;

                    if (pointFAdapter_ == null) {
                        // focalPoint's PointF delegate also comes from Strings.adapterFor and is
                        // cached in pointFAdapter.
                        pointFAdapter_ = Strings.adapterFor(this.gson, PointF.class);
                        this.pointFAdapter = pointFAdapter_;
                    }

                    focalPoint = pointFAdapter_.read(reader);
                    continue;
                }


                if (serializedNames.get("maskStrokes").equals(_key)) {

                    TypeAdapter<ImmutableList<StrokeData>> maskStrokesAdapter_ = this.maskStrokesAdapter;

                    if (maskStrokesAdapter_ == null) {
                        maskStrokesAdapter_ = (TypeAdapter<ImmutableList<StrokeData>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, StrokeData.class));
                        this.maskStrokesAdapter = maskStrokesAdapter_;
                    }

                    maskStrokes = maskStrokesAdapter_.read(reader);
                    continue;
                }


                // Any other key has its complete value skipped, nested structures included.
                // Example with default naming: {"hue":0.3,"extra":[1,2],"size":null} yields hue
                // 0.3, size and the other floats 0.0, and null name, focalPoint and maskStrokes.
                reader.skipValue();
            }
            reader.endObject();

            // Arguments go in constructor order; swapping two float arguments here would compile
            // and silently exchange their values.
            return new AutoValue_SmokeModel(
                    name,
                    size,
                    speed,
                    density,
                    hue,
                    spread,
                    focalPoint,
                    maskStrokes
            );
        }

        @Override
        public void write(JsonWriter writer, SmokeModel object) throws IOException {
            // A null SmokeModel becomes a JSON null.
            if (object == null) {
                writer.nullValue();
                return;
            }

            writer.beginObject();

            writer.name(serializedNames.get("name"));
            // The name key's value comes from effectId(); a null there is written as JSON null,
            // which read turns back into the null default.
            if (object.effectId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Optional<String>> nameAdapter_ = this.nameAdapter;

                if (nameAdapter_ == null) {
                    nameAdapter_ = (TypeAdapter<Optional<String>>) gson.getAdapter(TypeToken.getParameterized(Optional.class, String.class));
                    this.nameAdapter = nameAdapter_;
                }

                nameAdapter_.write(writer, object.effectId());
            }


            writer.name(serializedNames.get("size"));

            // This local reads the shared floatAdapter field, whatever its name suggests.
            TypeAdapter<Float> sizeAdapter_ = this.floatAdapter;

            if (sizeAdapter_ == null) {
                sizeAdapter_ = Strings.adapterFor(gson, Float.class);
                this.floatAdapter = sizeAdapter_;
            }

            // The size key is filled from grain(), while read passes the same key's value to the
            // constructor's size parameter.
            sizeAdapter_.write(writer, object.grain());


            writer.name(serializedNames.get("speed"));

            TypeAdapter<Float> speedAdapter_ = this.floatAdapter;

            if (speedAdapter_ == null) {
                speedAdapter_ = Strings.adapterFor(gson, Float.class);
                this.floatAdapter = speedAdapter_;
            }

            speedAdapter_.write(writer, object.speed());


            writer.name(serializedNames.get("density"));

            TypeAdapter<Float> densityAdapter_ = this.floatAdapter;

            if (densityAdapter_ == null) {
                densityAdapter_ = Strings.adapterFor(gson, Float.class);
                this.floatAdapter = densityAdapter_;
            }

            // The density key takes its value from opacity().
            densityAdapter_.write(writer, object.opacity());


            writer.name(serializedNames.get("hue"));

            TypeAdapter<Float> hueAdapter_ = this.floatAdapter;

            if (hueAdapter_ == null) {
                hueAdapter_ = Strings.adapterFor(gson, Float.class);
                this.floatAdapter = hueAdapter_;
            }

            // The hue key takes its value from drift().
            hueAdapter_.write(writer, object.drift());


            writer.name(serializedNames.get("spread"));

            TypeAdapter<Float> spreadAdapter_ = this.floatAdapter;

            if (spreadAdapter_ == null) {
                spreadAdapter_ = Strings.adapterFor(gson, Float.class);
                this.floatAdapter = spreadAdapter_;
            }

            // The spread key takes its value from softness().
            spreadAdapter_.write(writer, object.softness());


            writer.name(serializedNames.get("focalPoint"));
            // focalPoint is written from center(); a null center is written as JSON null, which
            // read skips, leaving focalPoint null.
            if (object.center() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<PointF> pointFAdapter_ = this.pointFAdapter;

                if (pointFAdapter_ == null) {
                    pointFAdapter_ = Strings.adapterFor(gson, PointF.class);
                    this.pointFAdapter = pointFAdapter_;
                }

                pointFAdapter_.write(writer, object.center());
            }


            writer.name(serializedNames.get("maskStrokes"));
            // maskStrokes is written from strokes(), with the same null handling as the other
            // object-valued keys.
            if (object.strokes() == null) {
                writer.nullValue();
            } else {


                TypeAdapter<ImmutableList<StrokeData>> maskStrokesAdapter_ = this.maskStrokesAdapter;

                if (maskStrokesAdapter_ == null) {
                    maskStrokesAdapter_ = (TypeAdapter<ImmutableList<StrokeData>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, StrokeData.class));
                    this.maskStrokesAdapter = maskStrokesAdapter_;
                }

                maskStrokesAdapter_.write(writer, object.strokes());
            }


            writer.endObject();
        }

    }

}
