/*
 * Converts a StripeQuotesResponse to and from a JSON object with one required field, quotes. Each
 * map value is decoded by the Quote adapter that Moshi resolves, so each quote object is parsed by
 * that adapter. fromJson skips unknown names and fails if quotes is missing or null. toJson wraps
 * the map in an object under the quotes name.
 */
package com.dravelin.common.billing.griffin

import com.dravelin.common.billing.griffin.StripeQuotesResponse.Quote
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StripeQuotesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StripeQuotesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("quotes")

  /**
   * Types.newParameterizedType keeps the String and Quote type arguments, so Moshi can pick the
   * right adapter for the keys and the values of the map.
   */
  private val quotesAdapter: JsonAdapter<Map<String, Quote>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Quote::class.java), emptySet(), "quotes")

  override fun toString(): String = "GeneratedJsonAdapter(StripeQuotesResponse)"

  override fun fromJson(reader: JsonReader): StripeQuotesResponse {
    reader.beginObject()
    var quotes: Map<String, Quote>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> quotes = quotesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quotes", "quotes",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty quotes object passes, since only an absent or null quotes field is rejected.
    return StripeQuotesResponse(
        quotes = quotes ?: throw Util.missingProperty("quotes", "quotes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StripeQuotesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quotes")
    quotesAdapter.toJson(writer, value.quotes)
    writer.endObject()
  }
}
