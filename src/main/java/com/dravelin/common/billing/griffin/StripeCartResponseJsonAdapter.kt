/*
 * Reads and writes a StripeCartResponse as a JSON object through Moshi. fromJson walks the
 * object's names and maps each one to a field through the options table. It decodes each value
 * with a field adapter taken once from the Moshi instance, then builds the result after endObject
 * and throws when a required field is missing. Only approvalNativeUrl may be absent or null.
 * toJson writes all four names in a fixed order.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StripeCartResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StripeCartResponse>() {
  /**
   * selectName returns the position of a matched name in this list (0 to 3) or -1 for any other
   * name, so the order here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "approvalNativeUrl",
      "approvalUrl", "isSandbox")

  private val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val approvalNativeUrlAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "approvalNativeUrl")

  private val isSandboxAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSandbox")

  override fun toString(): String = "GeneratedJsonAdapter(StripeCartResponse)"

  override fun fromJson(reader: JsonReader): StripeCartResponse {
    reader.beginObject()
    var token: String? = null
    var approvalNativeUrl: String? = null
    var approvalUrl: String? = null
    var isSandbox: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> approvalNativeUrl = approvalNativeUrlAdapter.fromJson(reader)
        // approvalUrl reuses tokenAdapter because both fields are non-null Strings. An explicit
        // null throws here, while an absent key throws later, when the result is built.
        2 -> approvalUrl = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "approvalUrl", "approvalUrl", reader)
        3 -> isSandbox = isSandboxAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSandbox",
            "isSandbox", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a name appears twice, the later value overwrites the earlier one, because each branch
    // simply reassigns its holder.
    return StripeCartResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        approvalNativeUrl = approvalNativeUrl,
        approvalUrl = approvalUrl ?: throw Util.missingProperty("approvalUrl", "approvalUrl",
            reader),
        isSandbox = isSandbox ?: throw Util.missingProperty("isSandbox", "isSandbox", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StripeCartResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    tokenAdapter.toJson(writer, value.token)
    writer.name("approvalNativeUrl")
    approvalNativeUrlAdapter.toJson(writer, value.approvalNativeUrl)
    writer.name("approvalUrl")
    tokenAdapter.toJson(writer, value.approvalUrl)
    writer.name("isSandbox")
    isSandboxAdapter.toJson(writer, value.isSandbox)
    writer.endObject()
  }
}
