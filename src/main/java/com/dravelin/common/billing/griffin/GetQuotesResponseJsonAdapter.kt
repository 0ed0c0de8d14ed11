/*
 * Converts GetQuotesResponse to and from JSON with Moshi. fromJson walks the top-level object,
 * hands the "quotes" value to a map adapter taken from Moshi at construction, skips other keys,
 * and builds the response only after the closing brace. toJson writes the single field back
 * through the same adapter.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetQuotesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetQuotesResponse>() {

  /**
   * selectName returns the position in this list, so "quotes" maps to 0 and any other key to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("quotes")

  private val quotesAdapter: JsonAdapter<Map<String, GetQuotesResponse.Quote>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          GetQuotesResponse.Quote::class.java), emptySet(), "quotes")

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("GetQuotesResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetQuotesResponse {
    return reader.run {
      var quotes: Map<String, GetQuotesResponse.Quote>? = null
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            quotes = quotesAdapter.fromJson(this) ?: throw Util.unexpectedNull("quotes", "quotes",
              this)
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // This check runs after endObject. {"other":1} is read fully and then fails as missing
      // quotes, while {"quotes":null} has already failed above.
      GetQuotesResponse(quotes ?: throw Util.missingProperty("quotes", "quotes", this))
    }
  }

  override fun toJson(writer: JsonWriter, value: GetQuotesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      this.name("quotes")
      quotesAdapter.toJson(this, value.quotes)
      endObject()
    }
  }
}
