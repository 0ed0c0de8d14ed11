/*
 * Converts DsrRequestBody to and from JSON, mapping its one deviceId property to a "deviceId"
 * string. Reading walks the whole object, keeps the last deviceId and ignores unknown keys. A null
 * or missing value throws JsonDataException. Writing produces a one-field object and refuses a
 * null body.
 */
package com.dravelin.auth.backendApi.dsr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @constructor Creates a new JsonAdapter using the given Moshi.
 */
class DsrRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DsrRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "deviceId",
  )

  /**
   * Looked up once at construction and reused for every read and write.
   */
  private val deviceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "deviceId")

  override fun fromJson(reader: JsonReader): DsrRequestBody {
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"deviceId":"x","extra":1} yields DsrRequestBody("x"), while
        // {"deviceId":null} throws.
        0 -> deviceId = deviceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Reaching here with deviceId still null means the key never appeared.
    return DsrRequestBody(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, dsrRequestBody: DsrRequestBody?) {
    // Callers that may hold a null body need the nullSafe() wrapper named in the message.
    if (dsrRequestBody == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("deviceId")
    deviceIdAdapter.toJson(writer, dsrRequestBody.deviceId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DsrRequestBody)"
}
