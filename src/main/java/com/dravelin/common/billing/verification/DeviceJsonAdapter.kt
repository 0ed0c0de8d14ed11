/*
 * Converts Device to and from a JSON object holding three string fields: installationId, model and
 * manufacturer. Reading matches names against a prebuilt options table, skips unknown names, and
 * fails on a null value or an absent field. Writing emits the fields in a fixed order and rejects
 * a null Device.
 */
package com.dravelin.common.billing.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DuplicatedCode")
class DeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Device>() {
    /**
     * The order here fixes the branch numbers in fromJson: 0 installationId, 1 model, 2
     * manufacturer.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "installationId", "model", "manufacturer"
    )


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "installationId")


    override fun fromJson(reader: JsonReader): Device {
        reader.beginObject()
        var installationId: String? = null
        var model: String? = null
        var manufacturer: String? = null
        // A repeated name overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1, selectName has not consumed the unknown name, so both the name and
                    // its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here, while a key that is absent is caught after the
                // loop.
                0 -> installationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "installationId",
                    "installationId", reader)
                1 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "model",
                    "model", reader)
                2 -> manufacturer = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("manufacturer",
                    "manufacturer", reader)
            }
        }
        reader.endObject()
        // For example, an object with only model and manufacturer reaches this point with
        // installationId null and throws missingProperty.
        return Device(
            installationId = installationId ?:
            throw Util.missingProperty("installationId", "installationId", reader),
            model = model ?: throw Util.missingProperty("model", "model", reader),
            manufacturer = manufacturer ?:
            throw Util.missingProperty("manufacturer", "manufacturer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Device?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("installationId")
        stringAdapter.toJson(writer, value.installationId)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value.manufacturer)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Device)"
    }
}
