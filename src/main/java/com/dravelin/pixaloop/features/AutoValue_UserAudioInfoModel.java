/*
 * Converts the audio info model, a file path and a duration in seconds, to and from JSON with
 * Gson. The adapter works out both JSON keys once in its constructor, and read and write then look
 * keys up in that map. The String and Integer adapters are fetched from the shared Gson on first
 * use and cached in volatile fields.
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
import java.util.LinkedHashMap;
import java.util.Objects;

import unnamed.Strings;

public final class AutoValue_UserAudioInfoModel extends $AutoValue_UserAudioInfoModel {
    /**
     * read calls this with path null and durationSec 0 when those keys are absent or null in the
     * JSON.
     */
    public AutoValue_UserAudioInfoModel(final String path, final int durationSec) {
        super(path, durationSec);
    }
    public static final class GsonTypeAdapter extends TypeAdapter {
        public final Gson gson;
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Integer> integerAdapter;
        public final LinkedHashMap<String, String> fieldNameMap;
        public GsonTypeAdapter(final Gson gson) {
            final ArrayList<String> fields = new ArrayList<>();
            fields.add("path");
            fields.add("durationSec");
            this.gson = gson;

            // The result of renameFields, which takes Gson's field naming strategy into account,
            // is cast to LinkedHashMap; any other map type fails here, when the adapter is
            // constructed.
            this.fieldNameMap = (LinkedHashMap<String, String>) Util
                    .renameFields($AutoValue_UserAudioInfoModel.class, fields, gson.fieldNamingStrategy());
        }
        @Override
        @SuppressWarnings("unchecked")
        public Object read(final JsonReader reader) throws IOException {
            // A top-level JSON null gives null, not a model with default fields.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            reader.beginObject();
            String path = null;
            int durationSec = 0;
            while (reader.hasNext()) {
                final String name = reader.nextName();
                // A null value is consumed and leaves the default in place. A key seen twice keeps
                // the last non-null value, so {"durationSec":5,"durationSec":null} ends with 5.
                if (reader.peek() != JsonToken.NULL) {
                    Objects.requireNonNull(name);
                    if (((String) this.fieldNameMap.get("path")).equals(name)) {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = Strings.getAdapter(this.gson, String.class);
                            this.stringAdapter = adapter;
                        }

                        path = (String) adapter.read(reader);
                    } else if (((String) this.fieldNameMap.get("durationSec")).equals(name)) {
                        TypeAdapter<Integer> adapter = this.integerAdapter;
                        if (adapter == null) {
                            adapter = Strings.getAdapter(this.gson, Integer.class);
                            this.integerAdapter = adapter;
                        }

                        // The Integer result is unboxed. The null check above keeps a null token
                        // from reaching this line.
                        durationSec = (int) adapter.read(reader);
                    } else {
                        // An unknown key is skipped along with its whole value, so extra fields do
                        // not stop the read.
                        reader.skipValue();
                    }
                } else {
                    reader.nextNull();
                }
            }

            reader.endObject();
            return new AutoValue_UserAudioInfoModel(path, durationSec);
        }

        @Override
        public void write(final JsonWriter writer, final Object value) throws IOException {
            final UserAudioInfoModel model = (UserAudioInfoModel) value;
            if (model == null) {
                writer.nullValue();
                return;
            }

            writer.beginObject();
            // Both keys are always written, path first, with JSON null when path is null, so the
            // output has the shape read expects.
            writer.name((String) this.fieldNameMap.get("path"));
            if (model.getPath() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = Strings.getAdapter(this.gson, String.class);
                    this.stringAdapter = adapter;
                }

                adapter.write(writer, model.getPath());
            }
            writer.name((String) this.fieldNameMap.get("durationSec"));
            TypeAdapter<Integer> durationAdapter = this.integerAdapter;
            if (durationAdapter == null) {
                durationAdapter = Strings.getAdapter(this.gson, Integer.class);
                this.integerAdapter = durationAdapter;
            }

            // The duration has no null branch; the value under the durationSec key comes from
            // getDurationSeconds.
            durationAdapter.write(writer, model.getDurationSeconds());
            writer.endObject();
        }
    }
}
