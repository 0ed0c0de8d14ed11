/*
 * Converts DSRResponse to and from JSON, handling a single "requestId" string field. Reading scans
 * every name in the object, keeps the last requestId seen and skips the rest. A null or absent
 * requestId throws JsonDataException. Writing emits exactly that one field and rejects a null
 * DSRResponse outright.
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
class DSRResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DSRResponse>() {
  /**
   * A name's position in this list is the index selectName returns, which the when in fromJson
   * matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "requestId",
  )

  /**
   * Delegates to Moshi's String adapter, which returns null for a JSON null; fromJson turns that
   * null into an error.
   */
  private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "requestId")

  override fun fromJson(reader: JsonReader): DSRResponse {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so {"requestId":"a","requestId":"b"} yields
      // "b".
      when (reader.selectName(options)) {
        0 -> requestId = requestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name, or at the end of the
          // object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // requestId is still null here only if the key never appeared, so {} throws missingProperty.
    return DSRResponse(
        requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, DSRResponse: DSRResponse?) {
    if (DSRResponse == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("requestId")
    requestIdAdapter.toJson(writer, DSRResponse.requestId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DSRResponse)"
}
