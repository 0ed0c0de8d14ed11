/*
 * Converts the price details of a quote between JSON and WechatQuotesResponse.QuoteProperties.
 * fromJson scans keys in any order and reads priceInMicros as a long and currencyCode as a string
 * into nullable locals. It builds the object only after endObject, so both keys are required and
 * neither may be null. toJson writes the same two keys in a fixed order.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Parses [WechatQuotesResponse.QuoteProperties] instances.
 */
@Suppress("ArrayInDataClass", "UnnecessaryAbstractClass", "RedundantVisibilityModifier")
internal class WechatQuotesResponse_QuotePropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WechatQuotesResponse.QuoteProperties>() {
  public override fun fromJson(reader: JsonReader): WechatQuotesResponse.QuoteProperties {
    var priceInMicros: Long? = null
    var currencyCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // 0 is priceInMicros and 1 is currencyCode, matching options; a duplicate key replaces the
      // value read before it.
      when (reader.selectName(options)) {
        0 -> {
          val parsedPriceInMicros = priceInMicrosAdapter.fromJson(reader)
          if (parsedPriceInMicros === null) {
            throw Util.unexpectedNull("priceInMicros", "priceInMicros", reader)
          }
          else {
            priceInMicros = parsedPriceInMicros
          }
        }
        1 -> {
          val parsedCurrencyCode = currencyCodeAdapter.fromJson(reader)
          if (parsedCurrencyCode === null) {
            throw Util.unexpectedNull("currencyCode", "currencyCode", reader)
          }
          else {
            currencyCode = parsedCurrencyCode
          }
        }
        -1 -> {
          // Unknown keys are skipped with their values, so {"priceInMicros": 1, "currencyCode":
          // "USD", "x": true} yields price 1 and currency "USD".
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only {"currencyCode": "USD"}, the price check throws first; the currency code is taken
    // as given, with no check of its length or content.
    return WechatQuotesResponse.QuoteProperties(priceInMicros =
        (priceInMicros ?: throw Util.missingProperty("priceInMicros", "priceInMicros", reader)).toLong(),
        currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currencyCode", reader))
  }

  public override fun toJson(writer: JsonWriter, `value_`: WechatQuotesResponse.QuoteProperties?):
      Unit {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("priceInMicros")
    priceInMicrosAdapter.toJson(writer, `value_`.priceInMicros)
    writer.name("currencyCode")
    currencyCodeAdapter.toJson(writer, `value_`.currencyCode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(")
      append("WechatQuotesResponse.QuoteProperties")
      append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("priceInMicros", "currencyCode")

  private val priceInMicrosAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "priceInMicros")

  private val currencyCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "currencyCode")

}
