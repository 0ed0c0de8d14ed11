/*
 * Audio item model with a name, a float volume, an optional label and an enabled flag, plus the
 * Gson adapter that maps it to a JSON object. Two JSON keys differ from the property they carry:
 * audioFilePath holds the Optional<String> label and isUserAsset holds the isEnabled flag. A
 * delegate for each property type is fetched lazily and kept in a volatile field shared by write
 * and read. read accepts any key order, skips unknown keys and JSON nulls, and uses null, 0 or
 * false for whatever it does not find.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ryanharter.auto.value.gson.internal.Util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Optional;

import unnamed.Strings;
import java.io.IOException;

public final class AutoValue_AudioModelItem extends $AutoValue_AudioModelItem {

    public AutoValue_AudioModelItem(String name, float volume, @Nullable Optional<String> label, boolean isEnabled) {


        super(name, volume, label, isEnabled);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AudioModelItem> {

        public final Gson gson;
        public volatile TypeAdapter<String> string_adapter;
        public volatile TypeAdapter<Float> float__adapter;
        /**
         * This delegate comes from gson.getAdapter, so how an Optional is encoded depends on the
         * adapter that this Gson has for Optional<String>.
         */
        public volatile TypeAdapter<Optional<String>> optional__string_adapter;
        public volatile TypeAdapter<Boolean> Boolean_adapter;
        // Maps each property name to the name used in JSON.
        public final LinkedHashMap<String, String> realFiledNamesMap;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            ArrayList<String> fieldNames = new ArrayList<>();
            fieldNames.add("name");
            fieldNames.add("volume");
            // audioFilePath is the JSON key for the label property, and isUserAsset, added next,
            // is the key for isEnabled.
            fieldNames.add("audioFilePath");
            fieldNames.add("isUserAsset");
            this.gson = gson;
            this.realFiledNamesMap = (LinkedHashMap<String, String>) Util.renameFields(
                    $AutoValue_AudioModelItem.class,
                    fieldNames,
                    gson.fieldNamingStrategy());
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void write(JsonWriter jsonWriter, AudioModelItem object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name(realFiledNamesMap.get("name"));
            // A null name is written as an explicit JSON null.
            if (object.getName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.string_adapter = Strings.getAdapter(gson, String.class);
                }

                string_adapter.write(jsonWriter, object.getName());
            }
            jsonWriter.name(realFiledNamesMap.get("volume"));
            TypeAdapter<Float> float__adapter = this.float__adapter;
            if (float__adapter == null) {
                float__adapter =this.float__adapter = Strings.getAdapter(gson, Float.class);
            }

            float__adapter.write(jsonWriter, object.getVolume());
            jsonWriter.name(realFiledNamesMap.get("audioFilePath"));
            // A null Optional reference is written as JSON null without reaching the delegate. An
            // empty Optional goes to the delegate instead, so the two cases can be encoded
            // differently.
            if (object.getLabel() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Optional<String>> optional__string_adapter = this.optional__string_adapter;

                if (optional__string_adapter == null) {
                    optional__string_adapter = this.optional__string_adapter = (TypeAdapter<Optional<String>>) gson.getAdapter(TypeToken.getParameterized(Optional.class, String.class));
                }

                optional__string_adapter.write(jsonWriter, object.getLabel());
            }
            jsonWriter.name(realFiledNamesMap.get("isUserAsset"));
            TypeAdapter<Boolean> Boolean_adapter = this.Boolean_adapter;
            if (Boolean_adapter == null) {
                Boolean_adapter = this.Boolean_adapter = Strings.getAdapter(gson, Boolean.class);
            }

            // isEnabled is written under the isUserAsset key and is boxed to Boolean for the
            // delegate.
            Boolean_adapter.write(jsonWriter, object.isEnabled());
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public final AudioModelItem read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These are the values used when a key is missing or null: name and label null, volume
            // 0 and isEnabled false. Example: {"name":"a","volume":0.8} gives label null and
            // isEnabled false.
            String _name = null;
            float _volume = 0;
            Optional<String> _label = null;
            boolean _isEnabled = false;
            while (jsonReader.hasNext()) {
                // The JSON key goes into _fieldName because _name already holds the value of the
                // name property.
                String _fieldName = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                if (realFiledNamesMap.get("name").equals(_fieldName)) {
                    // These reads use the fields without this., but they are the same volatile
                    // fields that write fills, so a delegate fetched while writing is reused here.
                    TypeAdapter<String> string_adapter1 = string_adapter;
                    if (string_adapter1 == null) {
                        string_adapter1 = string_adapter = Strings.getAdapter(gson, String.class);
                    }

                    _name = string_adapter1.read(jsonReader);
                    continue;
                }
                if (realFiledNamesMap.get("volume").equals(_fieldName)) {
                    TypeAdapter<Float> float__adapter1 = float__adapter;
                    if (float__adapter1 == null) {
                        float__adapter1 = float__adapter = Strings.getAdapter(gson, Float.class);
                    }

                    _volume = float__adapter1.read(jsonReader);
                    continue;
                }
                if (realFiledNamesMap.get("audioFilePath").equals(_fieldName)) {
                    TypeAdapter<Optional<String>> optional__string_adapter1 = optional__string_adapter;
                    if (optional__string_adapter1 == null) {
                        optional__string_adapter1 = optional__string_adapter = (TypeAdapter<Optional<String>>) gson.getAdapter(TypeToken.getParameterized(Optional.class, String.class));
                    }

                    _label = optional__string_adapter1.read(jsonReader);
                    continue;
                }
                if (realFiledNamesMap.get("isUserAsset").equals(_fieldName)) {
                    TypeAdapter<Boolean> Boolean_adapter1 = Boolean_adapter;
                    if (Boolean_adapter1 == null) {
                        Boolean_adapter1 = Boolean_adapter = Strings.getAdapter(gson, Boolean.class);
                    }

                    // The null check at the top of the loop keeps null away from this Boolean
                    // unboxing and from the Float unboxing above it.
                    _isEnabled = Boolean_adapter1.read(jsonReader);
                    continue;
                }
                // Unknown names are skipped.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            return new AutoValue_AudioModelItem(
                    _name,
                    _volume,
                    _label,
                    _isEnabled);
        }
    }
}
