/*
 * Converts a ServerValidationResponse to and from a JSON object with two nullable string fields,
 * invalidReason and verifiedReceipt, using Moshi. Reading goes once through the object's names,
 * matches them against a fixed options table, and skips any other name together with its value.
 * Writing always emits both names, even when a value is null.
 */
package com.dravelin.common.billing.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ServerValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServerValidationResponse>() {
  /**
   * The index order here is what the when branches in fromJson match on: 0 is invalidReason and 1
   * is verifiedReceipt.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("invalidReason", "verifiedReceipt")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "invalidReason")
  override fun fromJson(reader: JsonReader): ServerValidationResponse? {
    var invalidReason: String? = null
    var verifiedReceipt: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names outside options. A repeated name overwrites the earlier
      // value, and a missing name leaves its field null.
      when (reader.selectName(options)) {
        0 -> {
          // invalidReason
          invalidReason = stringAdapter.fromJson(reader)
        }
        1 -> {
          // verifiedReceipt
          verifiedReceipt = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServerValidationResponse(
        invalidReason,
        verifiedReceipt
    )
  }

  /**
   * A null value is rejected here rather than written. As the message says, callers that need null
   * support go through nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ServerValidationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invalidReason")
    stringAdapter.toJson(writer, value_.invalidReason)
    writer.name("verifiedReceipt")
    stringAdapter.toJson(writer, value_.verifiedReceipt)
    writer.endObject()
  }

  override fun toString(): String {
    return ("GeneratedJsonAdapter(" + "ServerValidationResponse" + ")")
  }
}
