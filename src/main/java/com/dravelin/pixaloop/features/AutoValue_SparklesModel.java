/*
 * Converts SparklesModel values to and from JSON objects through Gson's streaming reader and
 * writer. AutoValue_SparklesModel is the concrete value built from six positional properties, and
 * its nested GsonTypeAdapter reads an object into local defaults before building one instance,
 * then writes the keys back in constructor order. write takes name from effectId(), color from
 * opacity() and maskStrokes from strokes(), while size, frequency and density come from same-named
 * getters. Delegates are cached on first use in fields that read and write share; frequency is the
 * one int property and has its own Integer delegate.
 */
package com.dravelin.pixaloop.features;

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

public final class AutoValue_SparklesModel extends $AutoValue_SparklesModel {

    /**
     * Positional parameters: size, density and color are floats and frequency an int, so read must
     * pass them in this order; swapping two floats compiles and exchanges their values.
     */
    public AutoValue_SparklesModel(
            Optional<String> name,
            float size,
            int frequency,
            float density,
            float color,
            ImmutableList<StrokeData> maskStrokes) {


        super(name, size, frequency, density, color, maskStrokes);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SparklesModel> {

        public final Gson gson;
        public final LinkedHashMap<String, String> serializedNames;
        public volatile TypeAdapter<Optional<String>> nameAdapter;

        public volatile TypeAdapter<ImmutableList<StrokeData>> maskStrokesAdapter;

        /**
         * Shared by size, density and color.
         */
        public volatile TypeAdapter<Float> floatAdapter;

        /**
         * Integer delegate used only for frequency; null until first use, like the other volatile
         * delegate fields.
         */
        public volatile TypeAdapter<Integer> integerAdapter;

        public GsonTypeAdapter(Gson gson) {

            List<String> fieldNames = new ArrayList<>();

            fieldNames.add("name");

            fieldNames.add("size");

            fieldNames.add("frequency");

            fieldNames.add("density");

            fieldNames.add("color");

            fieldNames.add("maskStrokes");


            // No delegate is resolved here; read and write fetch each from gson when first needed.
            this.gson = gson;
            // Maps each property name to the name used in JSON.
            serializedNames = (LinkedHashMap<String, String>) Util.renameFields($AutoValue_SparklesModel.class, fieldNames, gson.fieldNamingStrategy());

        }

        @Override
        public SparklesModel read(JsonReader reader) throws IOException {

            // A top-level JSON null is consumed and yields a null SparklesModel.
            JsonToken peeked = reader.peek();

            if (peeked == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            reader.beginObject();

            // Absent keys keep these defaults: null name and maskStrokes, 0 frequency and 0.0 for
            // each float.
            Optional<String> name = null;

            float size = 0.0F;

            int frequency = 0;

            float density = 0.0F;

            float color = 0.0F;

            ImmutableList<StrokeData> maskStrokes = null;


            // Members are handled in JSON order; a duplicate key keeps the later value.
            while (reader.hasNext()) {

                String _key = reader.nextName();

                // JSON null members are consumed and skipped, so the default stands and the int
                // and float unboxing never meets a JSON null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }


                if (serializedNames.get("name").equals(_key)) {

                    // One volatile read into a local; if threads race on a null field, each may
                    // fetch and store a delegate, and any stored one serves.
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
                        floatAdapter_ = Strings.adapterFor(this.gson, Float.class);
                        this.floatAdapter = floatAdapter_;
                    }

                    size = floatAdapter_.read(reader);
                    continue;
                }


                if (serializedNames.get("frequency").equals(_key)) {

                    TypeAdapter<Integer> integerAdapter_ = this.integerAdapter;

                    if (integerAdapter_ == null) {
                        // The Integer delegate comes from Strings.adapterFor, and its result is
                        // unboxed into the int frequency.
                        integerAdapter_ = Strings.adapterFor(this.gson, Integer.class);
                        this.integerAdapter = integerAdapter_;
                    }

                    frequency = integerAdapter_.read(reader);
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


                if (serializedNames.get("color").equals(_key)) {

                    TypeAdapter<Float> floatAdapter_ = this.floatAdapter;

                    if (floatAdapter_ == null) {
                        floatAdapter_ = Strings.adapterFor(this.gson, Float.class);
                        this.floatAdapter = floatAdapter_;
                    }

                    color = floatAdapter_.read(reader);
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


                // Unmatched keys are skipped with their whole value. Example with default naming:
                // {"frequency":4,"glow":{"x":1},"frequency":6,"color":null} gives frequency 6,
                // glow skipped, color, size and density 0.0, and null name and maskStrokes.
                reader.skipValue();
            }
            reader.endObject();

            // Argument order follows the constructor; the three floats must stay in size, density,
            // color order.
            return new AutoValue_SparklesModel(
                    name,
                    size,
                    frequency,
                    density,
                    color,
                    maskStrokes
            );
        }

        @Override
        public void write(JsonWriter writer, SparklesModel object) throws IOException {
            // A null SparklesModel is written as a JSON null.
            if (object == null) {
                writer.nullValue();
                return;
            }

            writer.beginObject();

            writer.name(serializedNames.get("name"));
            // name is written from effectId(); a null value becomes a JSON null that read later
            // skips.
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

            // This local reads the shared floatAdapter field, as do the density and color blocks
            // below.
            TypeAdapter<Float> sizeAdapter_ = this.floatAdapter;

            if (sizeAdapter_ == null) {
                sizeAdapter_ = Strings.adapterFor(gson, Float.class);
                this.floatAdapter = sizeAdapter_;
            }

            sizeAdapter_.write(writer, object.size());


            writer.name(serializedNames.get("frequency"));

            // frequency uses the shared Integer delegate, filled here if read has not filled it
            // yet.
            TypeAdapter<Integer> frequencyAdapter_ = this.integerAdapter;

            if (frequencyAdapter_ == null) {
                frequencyAdapter_ = Strings.adapterFor(gson, Integer.class);
                this.integerAdapter = frequencyAdapter_;
            }

            frequencyAdapter_.write(writer, object.frequency());


            writer.name(serializedNames.get("density"));

            TypeAdapter<Float> densityAdapter_ = this.floatAdapter;

            if (densityAdapter_ == null) {
                densityAdapter_ = Strings.adapterFor(gson, Float.class);
                this.floatAdapter = densityAdapter_;
            }

            densityAdapter_.write(writer, object.density());


            writer.name(serializedNames.get("color"));

            TypeAdapter<Float> colorAdapter_ = this.floatAdapter;

            if (colorAdapter_ == null) {
                colorAdapter_ = Strings.adapterFor(gson, Float.class);
                this.floatAdapter = colorAdapter_;
            }

            // The color key is written from opacity(), while read hands that key's value to the
            // constructor's color parameter.
            colorAdapter_.write(writer, object.opacity());


            writer.name(serializedNames.get("maskStrokes"));
            // maskStrokes comes from strokes(); null is written as JSON null, or omitted along
            // with its name when the writer's serializeNulls is off.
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
