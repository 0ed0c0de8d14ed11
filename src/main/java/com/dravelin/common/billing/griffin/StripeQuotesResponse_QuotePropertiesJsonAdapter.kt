/*
 * Converts a StripeQuotesResponse.QuoteProperties to and from JSON. The price, currency code and
 * auto-renew flag are required, and each is rejected when missing or null. Duration and
 * sandboxDuration are optional, and null passes through for both. A single nullable String
 * adapter, durationAdapter, decodes and encodes both optional fields. fromJson collects values in
 * boxed holders while walking the object's names and builds the result only after endObject.
 */
package com.dravelin.common.billing.griffin

import com.dravelin.common.billing.griffin.StripeQuotesResponse.QuoteProperties
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StripeQuotesResponse_QuotePropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuoteProperties>() {
  /**
   * Indices 0 to 4 follow this order and must stay aligned with the when branches in fromJson.
   * Reordering these names without renumbering the branches would send values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("priceInMicros", "currencyCode",
      "duration", "sandboxDuration", "isAutoRenewing")

  private val priceInMicrosAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "priceInMicros")

  private val currencyCodeAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "currencyCode")

  private val durationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "duration")

  private val isAutoRenewingAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAutoRenewing")

  override fun toString(): String = "GeneratedJsonAdapter(StripeQuotesResponse.QuoteProperties)"

  override fun fromJson(reader: JsonReader): QuoteProperties {
    reader.beginObject()
    var priceInMicros: Long? = null
    var currencyCode: String? = null
    var duration: String? = null
    var sandboxDuration: String? = null
    var isAutoRenewing: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> priceInMicros = priceInMicrosAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "priceInMicros", "priceInMicros", reader)
        1 -> currencyCode = currencyCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "currencyCode", "currencyCode", reader)
        2 -> duration = durationAdapter.fromJson(reader)
        // sandboxDuration is read with durationAdapter. An absent or null value leaves the holder
        // null without raising an error, just as for duration.
        3 -> sandboxDuration = durationAdapter.fromJson(reader)
        4 -> isAutoRenewing = isAutoRenewingAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isAutoRenewing", "isAutoRenewing", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Because the holders start null, a priceInMicros of 0 or an isAutoRenewing of false counts as
    // present, while a missing key throws missingProperty.
    return QuoteProperties(
        priceInMicros = priceInMicros ?: throw Util.missingProperty("priceInMicros",
            "priceInMicros", reader),
        currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currencyCode",
            reader),
        duration = duration,
        sandboxDuration = sandboxDuration,
        isAutoRenewing = isAutoRenewing ?: throw Util.missingProperty("isAutoRenewing",
            "isAutoRenewing", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: QuoteProperties?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("priceInMicros")
    priceInMicrosAdapter.toJson(writer, value.priceInMicros)
    writer.name("currencyCode")
    currencyCodeAdapter.toJson(writer, value.currencyCode)
    writer.name("duration")
    durationAdapter.toJson(writer, value.duration)
    writer.name("sandboxDuration")
    // sandboxDuration is written with durationAdapter, the same adapter that reads it in fromJson.
    durationAdapter.toJson(writer, value.sandboxDuration)
    writer.name("isAutoRenewing")
    isAutoRenewingAdapter.toJson(writer, value.isAutoRenewing)
    writer.endObject()
  }
}
