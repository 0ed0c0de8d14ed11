/*
 * Converts stroke records to and from JSON with Gson, and supplies the concrete class the reader
 * builds them with. GsonTypeAdapter works out the JSON key for each of the five properties once,
 * in its constructor, and read and write then look every key up in that map by property name. The
 * UUID, PointF, PainterMode and Float sub-adapters are fetched from the shared Gson the first time
 * they are needed and cached in volatile fields. One adapter instance therefore serves both
 * directions, and later calls skip the lookup.
 */
package com.dravelin.pixaloop.features;

import android.graphics.PointF;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dravelin.pixaloop.edit.PainterMode;
import com.ryanharter.auto.value.gson.internal.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import unnamed.Strings;

public final class AutoValue_StrokeData extends $AutoValue_StrokeData {
    /**
     * Passes all five values unchanged to the base class. read calls it with null for any object
     * field the JSON omits or sets to null, and with 0 for a missing scale.
     */
    public AutoValue_StrokeData(final
    @Nullable UUID id,
                                final @Nullable PointF start, final @Nullable PointF end,
                                final PainterMode mode, final float scale) {
        super(id, start, end, mode, scale);
    }
    public static final class GsonTypeAdapter extends TypeAdapter {
        public final Gson gson;
        /**
         * Cached sub-adapters start out null and are filled on first use. volatile makes a value
         * stored by one thread visible to other threads, and a race at worst repeats the lookup.
         */
        public volatile TypeAdapter<UUID> uuidAdapter;
        /**
         * The start and end points share this adapter, so whichever one is read or written first
         * fills it for both.
         */
        public volatile TypeAdapter<PointF> pointAdapter;
        public volatile TypeAdapter<PainterMode> modeAdapter;
        public volatile TypeAdapter<Float> scaleAdapter;
        /**
         * Maps each property name to its JSON key. Every read and write goes through this map, so
         * the keys follow Gson's field naming strategy without any change to this code.
         */
        public final LinkedHashMap<String, String> fieldNameMap;
        public GsonTypeAdapter(final Gson gson) {
            final ArrayList<String> fields = new ArrayList<>();
            fields.add("id");
            fields.add("start");
            fields.add("end");
            fields.add("mode");
            fields.add("scale");
            this.gson = gson;

            // Util.renameFields gets the base class, the five property names and Gson's field
            // naming strategy. Its result is cast to LinkedHashMap, so a different map type fails
            // here, when the adapter is constructed.
            this.fieldNameMap = (LinkedHashMap<String, String>) Util.renameFields($AutoValue_StrokeData.class, fields, gson.fieldNamingStrategy());
        }
        @Override
        @SuppressWarnings("unchecked")
        public Object read(final JsonReader reader) throws IOException {
            // A JSON null in place of the whole object gives a null stroke, not an instance with
            // empty fields.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            reader.beginObject();
            UUID id = null;
            PointF start = null;
            PointF end = null;
            PainterMode mode = null;
            // These defaults hold when a key is absent or null: object fields stay null and scale
            // stays 0.0f. For example, {"mode":null} yields a stroke with every object field null
            // and scale 0.
            float scale = 0.0f;
            while (reader.hasNext()) {
                final String name = reader.nextName();
                // A null value is consumed by nextNull below and leaves the default in place, so
                // only non-null values reach the key comparison. If a key appears twice, the later
                // non-null value wins.
                if (reader.peek() != JsonToken.NULL) {
                    Objects.requireNonNull(name);
                    // Keys are compared against the mapped names, not the raw property names, so
                    // keys renamed by the naming strategy still match.
                    if (((String) this.fieldNameMap.get("id")).equals(name)) {
                        TypeAdapter<UUID> adapter = this.uuidAdapter;
                        if (adapter == null) {
                            adapter = Strings.getAdapter(this.gson, UUID.class);
                            this.uuidAdapter = adapter;
                        }

                        id = (UUID) adapter.read(reader);
                    } else {
                        if (((String) this.fieldNameMap.get("start")).equals(name)) {
                            TypeAdapter<PointF> adapter = this.pointAdapter;
                            if (adapter == null) {
                                adapter = Strings.getAdapter(this.gson, PointF.class);
                                this.pointAdapter = adapter;
                            }

                            start = (PointF) adapter.read(reader);
                        } else {
                            if (((String) this.fieldNameMap.get("end")).equals(name)) {
                                TypeAdapter<PointF> adapter = this.pointAdapter;
                                if (adapter == null) {
                                    adapter = Strings.getAdapter(this.gson, PointF.class);
                                    this.pointAdapter = adapter;
                                }

                                end = (PointF) adapter.read(reader);
                            } else {
                                if (((String) this.fieldNameMap.get("mode")).equals(name)) {
                                    TypeAdapter<PainterMode> adapter = this.modeAdapter;
                                    if (adapter == null) {
                                        adapter = Strings.getAdapter(this.gson, PainterMode.class);
                                        this.modeAdapter = adapter;
                                    }

                                    mode = (PainterMode) adapter.read(reader);
                                } else {
                                    if (((String) this.fieldNameMap.get("scale")).equals(name)) {
                                        TypeAdapter<Float> adapter = this.scaleAdapter;
                                        if (adapter == null) {
                                            adapter = Strings.getAdapter(this.gson, Float.class);
                                            this.scaleAdapter = adapter;
                                        }

                                        // The Float result is unboxed into the primitive. The null
                                        // check above guarantees the token here is not null.
                                        scale = adapter.read(reader);
                                    } else {
                                        // A key that matches no property is skipped along with its
                                        // whole value, including nested objects or arrays, so
                                        // extra fields in stored JSON do not break reading.
                                        reader.skipValue();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    reader.nextNull();
                }
            }

            // endObject must come after the loop; it fails if the reader is not at the object's
            // closing brace.
            reader.endObject();
            return new AutoValue_StrokeData(id, start, end, mode, scale);
        }

        @Override
        public void write(final JsonWriter writer, final Object value) throws IOException {
            // The cast comes before the null check, which works because casting null succeeds. A
            // non-null value of another type throws ClassCastException.
            final StrokeData data = (StrokeData) value;
            if (data == null) {
                writer.nullValue();
                return;
            }

            // Every key is always written, in the order id, start, end, mode, scale, with JSON
            // null for absent object fields, so read gets the same shape back.
            writer.beginObject();
            writer.name((String) this.fieldNameMap.get("id"));
            if (data.getId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<UUID> adapter = this.uuidAdapter;
                if (adapter == null) {
                    adapter = Strings.getAdapter(this.gson, UUID.class);
                    this.uuidAdapter = adapter;
                }

                adapter.write(writer, data.getId());
            }
            writer.name((String) this.fieldNameMap.get("start"));
            if (data.getStartPoint() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<PointF> adapter = this.pointAdapter;
                if (adapter == null) {
                    adapter = Strings.getAdapter(this.gson, PointF.class);
                    this.pointAdapter = adapter;
                }

                adapter.write(writer, data.getStartPoint());
            }
            writer.name((String) this.fieldNameMap.get("end"));
            if (data.getEndPoint() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<PointF> adapter = this.pointAdapter;
                if (adapter == null) {
                    adapter = Strings.getAdapter(this.gson, PointF.class);
                    this.pointAdapter = adapter;
                }

                adapter.write(writer, data.getEndPoint());
            }
            writer.name((String) this.fieldNameMap.get("mode"));
            if (data.getPainterMode() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<PainterMode> adapter = this.modeAdapter;
                if (adapter == null) {
                    adapter = Strings.getAdapter(this.gson, PainterMode.class);
                    this.modeAdapter = adapter;
                }

                adapter.write(writer, data.getPainterMode());
            }
            writer.name((String) this.fieldNameMap.get("scale"));
            TypeAdapter<Float> scaleTypeAdapter = this.scaleAdapter;
            if (scaleTypeAdapter == null) {
                scaleTypeAdapter = Strings.getAdapter(this.gson, Float.class);
                this.scaleAdapter = scaleTypeAdapter;
            }

            // scale has no null branch, and the value written under the scale key comes from
            // getWidth.
            scaleTypeAdapter.write(writer, data.getWidth());
            writer.endObject();
        }
    }
}
