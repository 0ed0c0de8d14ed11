/*
 * Converts SkyModel values to and from JSON objects using Gson's streaming reader and writer.
 * AutoValue_SkyModel is the concrete value built from eight properties passed in a fixed order,
 * and its nested GsonTypeAdapter does the conversion. The adapter's constructor builds a map from
 * each property name to its JSON key once. read then consumes an object key by key into local
 * defaults and builds one AutoValue_SkyModel, while write emits the keys in property order.
 * Delegate adapters for each property type are fetched on first use and cached in fields shared by
 * read and write, with one Float delegate serving all five float properties.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;

import unnamed.Strings;

@SuppressWarnings("all")

public final class AutoValue_SkyModel extends $AutoValue_SkyModel {

    /**
     * Arguments are positional and five of them are floats, so read must pass haze, ambient,
     * details, opacity and speed in exactly this order; swapping two of them still compiles and
     * silently exchanges their values.
     */
    public AutoValue_SkyModel(
            Optional<String> name,
            @Nullable
            ImmutableList<StrokeData> maskStrokes,
            float haze,
            float ambient,
            float details,
            float opacity,
            float speed,
            @Nullable
            OverlayItemModel skyVideoModel) {


        super(name, maskStrokes, haze, ambient, details, opacity, speed, skyVideoModel);
    }

    /**
     * Holds no per-call state beyond the cached delegates; each call to read or write works on
     * locals and on the reader or writer it is given.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<SkyModel> {

        public final Gson gson;
        /**
         * read compares incoming keys against the values of this map and write emits those values
         * as names, so both directions agree on the JSON keys.
         */
        public final LinkedHashMap<String, String> serializedNames;
        /**
         * Stays null until the name property is first read or written; the volatile delegate
         * fields let a delegate stored by one thread be seen fully built by another.
         */
        public volatile TypeAdapter<Optional<String>> nameAdapter;

        public volatile TypeAdapter<ImmutableList<StrokeData>> maskStrokesAdapter;

        /**
         * Shared by haze, ambient, details, opacity and speed, so whichever of them is handled
         * first fills it for the rest.
         */
        public volatile TypeAdapter<Float> floatAdapter;

        public volatile TypeAdapter<OverlayItemModel> overlayItemModelAdapter;

        public GsonTypeAdapter(Gson gson) {

            // Property names in constructor order; renameFields receives them together with
            // $AutoValue_SkyModel.class and Gson's field naming strategy.
            List<String> fieldNames = new ArrayList<>();

            fieldNames.add("name");

            fieldNames.add("maskStrokes");

            fieldNames.add("haze");

            fieldNames.add("ambient");

            fieldNames.add("details");

            fieldNames.add("opacity");

            fieldNames.add("speed");

            fieldNames.add("skyVideoModel");


            // No delegate is fetched here; each is looked up from this gson the first time read or
            // write needs it.
            this.gson = gson;
            // Maps each property name to the name used in JSON.
            serializedNames = (LinkedHashMap<String, String>) Util.renameFields($AutoValue_SkyModel.class, fieldNames, gson.fieldNamingStrategy());

        }

        @Override
        public SkyModel read(JsonReader reader) throws IOException {

            // A top-level JSON null gives a null SkyModel instead of an object, and nextNull
            // consumes the token so the reader is left past it.
            JsonToken peeked = reader.peek();

            if (peeked == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            reader.beginObject();

            // Defaults for absent keys: name, maskStrokes and skyVideoModel stay null and each
            // float stays 0.0 unless its key appears with a non-null value.
            Optional<String> name = null;

            @Nullable
            ImmutableList<StrokeData> maskStrokes = null;

            float haze = 0.0F;

            float ambient = 0.0F;

            float details = 0.0F;

            float opacity = 0.0F;

            float speed = 0.0F;

            @Nullable
            OverlayItemModel skyVideoModel = null;


            // Keys may come in any order and each pass consumes one name and its value; when a key
            // repeats, the later value overwrites the earlier one.
            while (reader.hasNext()) {

                String _key = reader.nextName();

                // A JSON null member is consumed and ignored, so the property keeps its default;
                // this also keeps a JSON null from reaching the float unboxing below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }


                // Incoming keys are matched against the serialized names from the map, not the
                // property names, so a key renamed by the naming strategy is found only under its
                // renamed form.
                if (serializedNames.get("name").equals(_key)) {

                    // The volatile field is read once into a local; if two threads both see null,
                    // each fetches a delegate and stores it, and either stored value works.
                    TypeAdapter<Optional<String>> nameAdapter_ = this.nameAdapter;

                    if (nameAdapter_ == null) {
                        // TypeToken.getParameterized supplies the full Optional<String> type,
                        // which a plain class literal cannot carry, so Gson picks an adapter for
                        // that generic type.
                        nameAdapter_ = (TypeAdapter<Optional<String>>) gson.getAdapter(TypeToken.getParameterized(Optional.class, String.class));
                        this.nameAdapter = nameAdapter_;
                    }

                    name = nameAdapter_.read(reader);
                    continue;
                }


                if (serializedNames.get("maskStrokes").equals(_key)) {

                    TypeAdapter<ImmutableList<StrokeData>> maskStrokesAdapter_ = this.maskStrokesAdapter;

                    if (maskStrokesAdapter_ == null) {
                        // Same lazy pattern for ImmutableList<StrokeData>; the delegate Gson
                        // returns decides how each StrokeData element is read.
                        maskStrokesAdapter_ = (TypeAdapter<ImmutableList<StrokeData>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, StrokeData.class));
                        this.maskStrokesAdapter = maskStrokesAdapter_;
                    }

                    maskStrokes = maskStrokesAdapter_.read(reader);
                    continue;
                }


                if (serializedNames.get("haze").equals(_key)) {

                    TypeAdapter<Float> floatAdapter_ = this.floatAdapter;

                    if (floatAdapter_ == null) {
                        // The Float delegate comes from Strings.adapterFor rather than
                        // gson.getAdapter, and once stored it serves every later float key in both
                        // read and write.
                        floatAdapter_ = Strings.adapterFor(this.gson, Float.class);
                        this.floatAdapter = floatAdapter_;
                    }

                    // The Float the delegate returns is unboxed into the primitive local.
                    haze = floatAdapter_.read(reader);
                    continue;
                }


                if (serializedNames.get("ambient").equals(_key)) {

                    TypeAdapter<Float> floatAdapter_ = this.floatAdapter;

                    if (floatAdapter_ == null) {
                        floatAdapter_ = Strings.adapterFor(this.gson, Float.class);
                        this.floatAdapter = floatAdapter_;
                    }

                    ambient = floatAdapter_.read(reader);
                    continue;
                }


                if (serializedNames.get("details").equals(_key)) {

                    TypeAdapter<Float> floatAdapter_ = this.floatAdapter;

                    if (floatAdapter_ == null) {
                        floatAdapter_ = Strings.adapterFor(this.gson, Float.class);
                        this.floatAdapter = floatAdapter_;
                    }

                    details = floatAdapter_.read(reader);
                    continue;
                }


                if (serializedNames.get("opacity").equals(_key)) {

                    TypeAdapter<Float> floatAdapter_ = this.floatAdapter;

                    if (floatAdapter_ == null) {
                        floatAdapter_ = Strings.adapterFor(this.gson, Float.class);
                        this.floatAdapter = floatAdapter_;
                    }

                    opacity = floatAdapter_.read(reader);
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


                if (serializedNames.get("skyVideoModel").equals(_key)) {

                    TypeAdapter<OverlayItemModel> overlayItemModelAdapter_ = this.overlayItemModelAdapter;

                    if (overlayItemModelAdapter_ == null) {
                        // skyVideoModel uses its own cached OverlayItemModel delegate, also
                        // obtained through Strings.adapterFor.
                        overlayItemModelAdapter_ = Strings.adapterFor(this.gson, OverlayItemModel.class);
                        this.overlayItemModelAdapter = overlayItemModelAdapter_;
                    }

                    skyVideoModel = overlayItemModelAdapter_.read(reader);
                    continue;
                }


                // Unmatched keys have their whole value skipped, nested arrays and objects
                // included, so unknown properties do not stop reading.
                reader.skipValue();
            }
            reader.endObject();

            // Example with default naming:
            // {"speed":2,"tint":{"a":1},"haze":0.5,"speed":3,"name":null} builds a model with haze
            // 0.5 and speed 3, tint skipped, name, maskStrokes and skyVideoModel null, and
            // ambient, details and opacity 0.0.
            return new AutoValue_SkyModel(
                    name,
                    maskStrokes,
                    haze,
                    ambient,
                    details,
                    opacity,
                    speed,
                    skyVideoModel
            );
        }

        @Override
        public void write(JsonWriter writer, SkyModel object) throws IOException {
            // A null SkyModel is written as a bare JSON null, matching how read returns null for
            // one.
            if (object == null) {
                writer.nullValue();
                return;
            }

            writer.beginObject();

            // Keys are written in the order the constructor lists them, whatever order the JSON
            // that was read had.
            writer.name(serializedNames.get("name"));
            // A null property is written as an explicit null; when the JsonWriter's serializeNulls
            // is off, Gson drops both the name and the null, and read yields the same default
            // either way.
            if (object.getName() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Optional<String>> nameAdapter_ = this.nameAdapter;

                if (nameAdapter_ == null) {
                    nameAdapter_ = (TypeAdapter<Optional<String>>) gson.getAdapter(TypeToken.getParameterized(Optional.class, String.class));
                    this.nameAdapter = nameAdapter_;
                }

                nameAdapter_.write(writer, object.getName());
            }


            writer.name(serializedNames.get("maskStrokes"));
            if (object.getMaskStrokes() == null) {
                writer.nullValue();
            } else {


                TypeAdapter<ImmutableList<StrokeData>> maskStrokesAdapter_ = this.maskStrokesAdapter;

                if (maskStrokesAdapter_ == null) {
                    maskStrokesAdapter_ = (TypeAdapter<ImmutableList<StrokeData>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, StrokeData.class));
                    this.maskStrokesAdapter = maskStrokesAdapter_;
                }

                maskStrokesAdapter_.write(writer, object.getMaskStrokes());
            }


            // The five float keys have no null branch, unlike the object-valued properties around
            // them.
            writer.name(serializedNames.get("haze"));

            // Despite its name, this local reads the shared floatAdapter field, the same one that
            // read fills.
            TypeAdapter<Float> hazeAdapter_ = this.floatAdapter;

            if (hazeAdapter_ == null) {
                hazeAdapter_ = Strings.adapterFor(gson, Float.class);
                this.floatAdapter = hazeAdapter_;
            }

            hazeAdapter_.write(writer, object.getHaze());


            writer.name(serializedNames.get("ambient"));

            TypeAdapter<Float> ambientAdapter_ = this.floatAdapter;

            if (ambientAdapter_ == null) {
                ambientAdapter_ = Strings.adapterFor(gson, Float.class);
                this.floatAdapter = ambientAdapter_;
            }

            ambientAdapter_.write(writer, object.getAmbient());


            writer.name(serializedNames.get("details"));

            TypeAdapter<Float> detailsAdapter_ = this.floatAdapter;

            if (detailsAdapter_ == null) {
                detailsAdapter_ = Strings.adapterFor(gson, Float.class);
                this.floatAdapter = detailsAdapter_;
            }

            detailsAdapter_.write(writer, object.getDetails());


            writer.name(serializedNames.get("opacity"));

            TypeAdapter<Float> opacityAdapter_ = this.floatAdapter;

            if (opacityAdapter_ == null) {
                opacityAdapter_ = Strings.adapterFor(gson, Float.class);
                this.floatAdapter = opacityAdapter_;
            }

            opacityAdapter_.write(writer, object.getOpacity());


            writer.name(serializedNames.get("speed"));

            TypeAdapter<Float> speedAdapter_ = this.floatAdapter;

            if (speedAdapter_ == null) {
                speedAdapter_ = Strings.adapterFor(gson, Float.class);
                this.floatAdapter = speedAdapter_;
            }

            speedAdapter_.write(writer, object.getSpeed());


            writer.name(serializedNames.get("skyVideoModel"));
            // skyVideoModel gets the same null handling as name and maskStrokes.
            if (object.getSkyVideoModel() == null) {
                writer.nullValue();
            } else {


                TypeAdapter<OverlayItemModel> overlayItemModelAdapter_ = this.overlayItemModelAdapter;

                if (overlayItemModelAdapter_ == null) {
                    overlayItemModelAdapter_ = Strings.adapterFor(gson, OverlayItemModel.class);
                    this.overlayItemModelAdapter = overlayItemModelAdapter_;
                }

                overlayItemModelAdapter_.write(writer, object.getSkyVideoModel());
            }


            writer.endObject();
        }

    }

}
