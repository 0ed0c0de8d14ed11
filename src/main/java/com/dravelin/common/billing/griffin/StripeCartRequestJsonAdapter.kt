/*
 * Reads and writes a StripeCartRequest as a JSON object of three required strings, mapping the
 * quoteToken property to the key quote. fromJson collects the values in one pass, skipping unknown
 * keys and letting a repeated key overwrite the earlier value. It builds the request after
 * endObject. toJson writes quote, returnUrl and installationId in that order. One String adapter
 * serves all three properties.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StripeCartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<StripeCartRequest>() {
  /**
   * The order must match the 0–2 branches below, and index 0 is the JSON name quote, not the
   * property name.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("quote", "returnUrl", "installationId")

  private val quoteTokenAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "quoteToken")

  override fun fromJson(reader: JsonReader): StripeCartRequest {
    reader.beginObject()

    var quoteToken: String? = null
    var returnUrl: String? = null
    var installationId: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> quoteToken =
            quoteTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quoteToken", "quote", reader)
        1 -> returnUrl =
            quoteTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnUrl", "returnUrl", reader)
        2 -> installationId =
            quoteTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installationId", "installationId", reader)
      }
    }
    reader.endObject()

    // Error messages name both the property and the JSON key, for example quoteToken and quote. An
    // absent key fails here, while a JSON null fails earlier in the loop.
    return StripeCartRequest(
        quoteToken = quoteToken ?: throw Util.missingProperty("quoteToken", "quote", reader),
        returnUrl = returnUrl ?: throw Util.missingProperty("returnUrl", "returnUrl", reader),
        installationId = installationId ?: throw Util.missingProperty("installationId", "installationId", reader))
  }

  override fun toJson(writer: JsonWriter, value: StripeCartRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("quote")
    quoteTokenAdapter.toJson(writer, value.quoteToken)
    writer.name("returnUrl")
    quoteTokenAdapter.toJson(writer, value.returnUrl)
    writer.name("installationId")
    quoteTokenAdapter.toJson(writer, value.installationId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StripeCartRequest)"
}
