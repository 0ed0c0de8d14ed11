/*
 * Converts a StripeQuotesResponse.Quote to and from JSON, and all three fields are required.
 * fromJson reads names in any order, matches each against options by index and hands the value to
 * that field's adapter. After endObject it checks that every field was seen. The properties value
 * goes through the QuoteProperties adapter that Moshi resolves, so the nested object is parsed by
 * that adapter. toJson writes token, expirationMs and properties in that fixed order.
 */
package com.dravelin.common.billing.griffin

import com.dravelin.common.billing.griffin.StripeQuotesResponse.Quote
import com.dravelin.common.billing.griffin.StripeQuotesResponse.QuoteProperties
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StripeQuotesResponse_QuoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Quote>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "expirationMs",
      "properties")

  private val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val expirationMsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expirationMs")

  private val propertiesAdapter: JsonAdapter<QuoteProperties> = moshi.adapter(QuoteProperties::class.java,
      emptySet(), "properties")

  override fun toString(): String = "GeneratedJsonAdapter(StripeQuotesResponse.Quote)"

  override fun fromJson(reader: JsonReader): Quote {
    reader.beginObject()
    var token: String? = null
    // Holders are boxed and start null, so null means "not seen yet". For example, an expirationMs
    // of 0 counts as present, while a missing key fails when the Quote is built below.
    var expirationMs: Long? = null
    var properties: QuoteProperties? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> expirationMs = expirationMsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "expirationMs", "expirationMs", reader)
        // An explicit null throws unexpectedNull here, while a key that never appears is reported
        // by missingProperty after endObject.
        2 -> properties = propertiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "properties", "properties", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Quote(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        expirationMs = expirationMs ?: throw Util.missingProperty("expirationMs", "expirationMs",
            reader),
        properties = properties ?: throw Util.missingProperty("properties", "properties", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Quote?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    tokenAdapter.toJson(writer, value.token)
    writer.name("expirationMs")
    expirationMsAdapter.toJson(writer, value.expirationMs)
    writer.name("properties")
    propertiesAdapter.toJson(writer, value.properties)
    writer.endObject()
  }
}
