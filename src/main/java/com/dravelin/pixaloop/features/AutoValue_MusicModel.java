/*
 * Serializes MusicModel values with Gson as JSON objects holding two optional nested members, an
 * audio item and user audio info. The GsonTypeAdapter fixes the JSON keys when it is built and
 * fetches a separate adapter for each member type on first use, then caches it. write emits the
 * members in a fixed order and writes a null member as JSON null. read accepts the keys in any
 * order, ignores null and unknown members, and builds the result with either member possibly null.
 */
package com.dravelin.pixaloop.features;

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

public final class AutoValue_MusicModel extends $AutoValue_MusicModel {

    /**
     * Both arguments may be null; read passes null for any member that is missing or null in the
     * JSON.
     */
    public AutoValue_MusicModel(
            @Nullable AudioModelItem _audioModelItem,
            @Nullable UserAudioInfoModel _userAudioInfo) {
        super(_audioModelItem, _userAudioInfo);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MusicModel> {

        /**
         * Cached per member type. Each is looked up the first time a non-null value of that type
         * is written or read, so a model whose members are both null never fetches them.
         */
        public volatile TypeAdapter<AudioModelItem> audioModelItemAdapter;
        public volatile TypeAdapter<UserAudioInfoModel> userAudioInfoModelAdapter;
        public final Gson gson;
        /**
         * Holds the JSON keys for "audioItem" and "userAudioInfo" as produced by Util.renameFields
         * with the Gson field naming strategy; write and read both look keys up here so they stay
         * consistent.
         */
        public final Map<String, String> realFieldNames;

        public GsonTypeAdapter(Gson gson) {
            this.gson =
                    gson;
            List<String> fieldNames = new ArrayList<>();
            fieldNames.add("audioItem");
            fieldNames.add("userAudioInfo");
            this.realFieldNames = Util.renameFields($AutoValue_MusicModel.class, fieldNames, this.gson.fieldNamingStrategy());
        }

        @Override
        public void write(JsonWriter jsonWriter, MusicModel _object) throws IOException {
            if (_object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name(this.realFieldNames.get("audioItem"));
            // A null member is still written with its key and a null value, as in
            // {"audioItem":null,...}, and the nested adapter is not touched.
            if (_object.getAudioModelItem() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AudioModelItem> audioModelItemAdapter =
                        this.audioModelItemAdapter;
                // Working on a local copy means a race can at worst cause a second lookup; the
                // adapter used is always the one just checked.
                if (audioModelItemAdapter == null) {
                    this.audioModelItemAdapter = audioModelItemAdapter =
                            Strings.getAdapter(this.gson, AudioModelItem.class);
                }
                audioModelItemAdapter.write(jsonWriter, _object.getAudioModelItem());
            }
            jsonWriter.name(this.realFieldNames.get("userAudioInfo"));
            if (_object.getUserAudioInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<UserAudioInfoModel> userAudioInfoModelAdapter =
                        this.userAudioInfoModelAdapter;
                if (userAudioInfoModelAdapter == null) {
                    this.userAudioInfoModelAdapter =
                            userAudioInfoModelAdapter =
                            Strings.getAdapter(this.gson, UserAudioInfoModel.class);
                }
                userAudioInfoModelAdapter.write(jsonWriter, _object.getUserAudioInfo());
            }
            jsonWriter.endObject();
        }

        @Override
        public MusicModel read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Both start null and stay null when their key is absent, null or unmatched.
            AudioModelItem audioModelItem = null;
            UserAudioInfoModel userAudioInfo = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Consuming null tokens here means the nested adapters below only ever receive
                // non-null values.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                if (this.realFieldNames.get("audioItem").equals(_name)) {
                    TypeAdapter<AudioModelItem> audioModelItemAdapter =
                            this.audioModelItemAdapter;
                    if (audioModelItemAdapter == null) {
                        this.audioModelItemAdapter = audioModelItemAdapter =
                                Strings.getAdapter(this.gson, AudioModelItem.class);
                    }
                    audioModelItem = audioModelItemAdapter.read(jsonReader);
                    continue;
                }
                if (this.realFieldNames.get("userAudioInfo").equals(_name)) {
                    TypeAdapter<UserAudioInfoModel> userAudioInfoModelAdapter =
                            this.userAudioInfoModelAdapter;
                    if (userAudioInfoModelAdapter == null) {
                        this.userAudioInfoModelAdapter = userAudioInfoModelAdapter =
                                Strings.getAdapter(this.gson, UserAudioInfoModel.class);
                    }
                    userAudioInfo = userAudioInfoModelAdapter.read(jsonReader);
                    continue;
                }
                // An unrecognized key is skipped along with its full value, so JSON carrying extra
                // members still reads.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            return
                    new AutoValue_MusicModel(
                            audioModelItem,
                            userAudioInfo);
        }
    }
}
