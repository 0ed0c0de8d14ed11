/*
 * Model with one property, a list of audio items, and a Gson adapter that stores it as a JSON
 * object under a single key. The JSON name is resolved from audioItems at construction, and both
 * write and read use it. The list itself is handled by the delegate that Gson returns for
 * ImmutableList<AudioModelItem>.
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.io.IOException;

public final class AutoValue_AudioModel extends $AutoValue_AudioModel {

    /**
     * The parameter is items, while the JSON key is audioItems and the getter is getItems.
     */
    public AutoValue_AudioModel(ImmutableList<AudioModelItem> items) {

        super(items);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AudioModel> {

        public final Gson gson;
        /**
         * Fetched on first use by either write or read, then reused by both.
         */
        public volatile TypeAdapter<ImmutableList<AudioModelItem>> immutableList__audioModelItem_adapter;
        // Maps each property name to the name used in JSON.
        public final LinkedHashMap<String, String> realFiledNamesMap;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            ArrayList<String> fieldNames = new ArrayList<>();
            fieldNames.add("audioItems");
            this.gson = gson;
            this.realFiledNamesMap = (LinkedHashMap<String, String>) Util.renameFields(
                    $AutoValue_AudioModel.class,
                    fieldNames,
                    gson.fieldNamingStrategy());
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void write(JsonWriter jsonWriter, AudioModel object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name(realFiledNamesMap.get("audioItems"));
            // A null list is written as an explicit JSON null under the key rather than being left
            // out.
            if (object.getItems() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImmutableList<AudioModelItem>> immutableList__audioModelItem_adapter = this.immutableList__audioModelItem_adapter;

                if (immutableList__audioModelItem_adapter == null) {
                    // The cast is unchecked because the token from getParameterized is
                    // wildcard-typed, while the type it builds is ImmutableList<AudioModelItem>.
                    immutableList__audioModelItem_adapter = this.immutableList__audioModelItem_adapter = (TypeAdapter<ImmutableList<AudioModelItem>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, AudioModelItem.class));
                }

                immutableList__audioModelItem_adapter.write(jsonWriter, object.getItems());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public final AudioModel read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Stays null when the key is missing or null. For example, reading {} or
            // {"audioItems":null} yields a model whose items are null, and {"other":1} skips the
            // unknown key with the same result.
            ImmutableList<AudioModelItem> _items = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                if (realFiledNamesMap.get("audioItems").equals(_name)) {
                    TypeAdapter<ImmutableList<AudioModelItem>> immutableList__audioModelItem_adapter = this.immutableList__audioModelItem_adapter;
                    if (immutableList__audioModelItem_adapter == null) {
                        immutableList__audioModelItem_adapter = this.immutableList__audioModelItem_adapter = (TypeAdapter<ImmutableList<AudioModelItem>>) gson.getAdapter(TypeToken.getParameterized(ImmutableList.class, AudioModelItem.class));
                    }

                    _items = immutableList__audioModelItem_adapter.read(jsonReader);
                    continue;
                }
                // Unknown names are skipped.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            return new AutoValue_AudioModel(_items);
        }

    }
}
