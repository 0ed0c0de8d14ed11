/*
 * Reads and writes WechatCartRequest as a JSON object with the single key "quote", which maps to
 * the quoteToken property. fromJson skips any other key and throws if "quote" is null or absent.
 * toJson rejects a null request and writes only that key.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WechatCartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WechatCartRequest>() {

  /**
   * Index 0 of this table is the "quote" key, which matches the single branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "quote")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "quoteToken")

  override fun fromJson(reader: JsonReader): WechatCartRequest? {
    reader.beginObject()

    var quoteToken: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          quoteToken = stringAdapter.fromJson(reader)
          if (quoteToken == null) {
            // The error names both the property (quoteToken) and the JSON key (quote), so failures
            // point to the wire name.
            throw Util.unexpectedNull("quoteToken", "quote", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // This catches {} or an object with only unknown keys; a duplicate "quote" key leaves its last
    // value.
    if (quoteToken == null) {
      throw Util.missingProperty("quoteToken", "quote", reader)
    }

    return WechatCartRequest(
        quoteToken = quoteToken
    )
  }

  override fun toJson(writer: JsonWriter, value: WechatCartRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quote")
    stringAdapter.toJson(writer, value.quoteToken)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(WechatCartRequest)"
  }
}
