/*
 * Converts the top-level quotes object to and from JSON with Moshi. Reading walks the object's
 * keys and hands the "quotes" value to a map adapter, which uses the Quote adapter for each entry;
 * it fails if that key is absent or null. Writing emits the single "quotes" key through the same
 * map adapter.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Parses [WechatQuotesResponse] instances.
 */
@Suppress("ArrayInDataClass", "UnnecessaryAbstractClass", "RedundantVisibilityModifier")
internal class WechatQuotesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WechatQuotesResponse>() {
  public override fun fromJson(reader: JsonReader): WechatQuotesResponse {
    var quotes: Map<String, WechatQuotesResponse.Quote>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "quotes" and -1 for any other key; if "quotes" appears twice, the
      // later value wins.
      when (reader.selectName(options)) {
        0 -> {
          val parsedQuotes = quotesAdapter.fromJson(reader)
          if (parsedQuotes === null) {
            throw Util.unexpectedNull("quotes", "quotes", reader)
          }
          else {
            quotes = parsedQuotes
          }
        }
        -1 -> {
          // Unknown keys are dropped together with their values, so extra fields in the reply do
          // not fail the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A reply without "quotes", such as {}, ends here with a missing-property error rather than an
    // empty map.
    return WechatQuotesResponse(quotes = quotes ?: throw Util.missingProperty("quotes", "quotes", reader))
  }

  public override fun toJson(writer: JsonWriter, `value_`: WechatQuotesResponse?): Unit {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quotes")
    quotesAdapter.toJson(writer, `value_`.quotes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(")
      append("WechatQuotesResponse")
      append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("quotes")

  private val quotesAdapter: JsonAdapter<Map<String, WechatQuotesResponse.Quote>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      WechatQuotesResponse.Quote::class.java), emptySet(), "quotes")

}
