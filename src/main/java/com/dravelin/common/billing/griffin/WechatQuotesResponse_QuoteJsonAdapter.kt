/*
 * Converts one quote between JSON and WechatQuotesResponse.Quote. fromJson scans keys in any order
 * and collects token, expirationMs and properties into nullable locals. Each value goes to its own
 * field adapter, and properties goes to the QuoteProperties adapter. It builds the Quote only
 * after the closing brace, throwing if any of the three keys is missing or null. toJson writes the
 * three keys in the fixed order token, expirationMs, properties.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Parses [WechatQuotesResponse.Quote] instances.
 */
@Suppress("ArrayInDataClass", "UnnecessaryAbstractClass", "RedundantVisibilityModifier")
internal class WechatQuotesResponse_QuoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WechatQuotesResponse.Quote>() {
  public override fun fromJson(reader: JsonReader): WechatQuotesResponse.Quote {
    var token: String? = null
    var expirationMs: Long? = null
    var properties: WechatQuotesResponse.QuoteProperties? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options: 0 is token, 1 is expirationMs, 2 is properties,
      // and -1 is anything else; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          val parsedToken = tokenAdapter.fromJson(reader)
          if (parsedToken === null) {
            throw Util.unexpectedNull("token", "token", reader)
          }
          else {
            token = parsedToken
          }
        }
        1 -> {
          val parsedExpirationMs = expirationMsAdapter.fromJson(reader)
          if (parsedExpirationMs === null) {
            throw Util.unexpectedNull("expirationMs", "expirationMs", reader)
          }
          else {
            expirationMs = parsedExpirationMs
          }
        }
        2 -> {
          val parsedProperties = propertiesAdapter.fromJson(reader)
          if (parsedProperties === null) {
            throw Util.unexpectedNull("properties", "properties", reader)
          }
          else {
            properties = parsedProperties
          }
        }
        -1 -> {
          // Skipping both the name and the value leaves the reader on the next key, so
          // unrecognised fields are tolerated.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in the order token, expirationMs, properties, so {"expirationMs":
    // 5} fails on token first even though properties is also absent.
    return WechatQuotesResponse.Quote(token = token ?: throw Util.missingProperty("token", "token",
        reader), expirationMs = (expirationMs ?: throw Util.missingProperty("expirationMs", "expirationMs",
        reader)).toLong(), properties = properties ?: throw Util.missingProperty("properties", "properties",
        reader))
  }

  public override fun toJson(writer: JsonWriter, `value_`: WechatQuotesResponse.Quote?): Unit {
    // This adapter cannot write a null quote itself; callers that need nulls must use the nullSafe
    // wrapper named in the message.
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    tokenAdapter.toJson(writer, `value_`.token)
    writer.name("expirationMs")
    expirationMsAdapter.toJson(writer, `value_`.expirationMs)
    writer.name("properties")
    propertiesAdapter.toJson(writer, `value_`.properties)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(")
      append("WechatQuotesResponse.Quote")
      append(')')
    }

  private val options: JsonReader.Options =
      JsonReader.Options.of("token", "expirationMs", "properties")

  private val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val expirationMsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "expirationMs")

  private val propertiesAdapter: JsonAdapter<WechatQuotesResponse.QuoteProperties> =
      moshi.adapter(WechatQuotesResponse.QuoteProperties::class.java, emptySet(), "properties")

}
