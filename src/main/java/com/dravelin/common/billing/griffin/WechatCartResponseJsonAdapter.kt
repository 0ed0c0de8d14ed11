/*
 * Reads and writes WechatCartResponse as a JSON object with the keys token, wechatSdk and
 * isSandbox. The nested wechatSdk object goes through the Moshi adapter for WechatCartDetails,
 * which brings in that type's own rules on required fields. token and isSandbox must be present
 * and non-null, while wechatSdk may be missing. Unknown keys are skipped, and toJson writes the
 * three keys in a fixed order.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WechatCartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WechatCartResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "token",
      "wechatSdk",
      "isSandbox")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Nested parsing goes through Moshi, so a wechatSdk object that lacks any of its seven string
   * fields fails the whole response.
   */
  private val wechatCartDetailsAdapter: JsonAdapter<WechatCartDetails> =
      moshi.adapter(WechatCartDetails::class.java, emptySet(), "wechatCartDetails")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSandbox")

  override fun fromJson(reader: JsonReader): WechatCartResponse? {
    reader.beginObject()

    var token: String? = null
    var wechatCartDetails: WechatCartDetails? = null
    var isSandbox: Boolean? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          token = stringAdapter.fromJson(reader)
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader)
          }
        }
        1 -> {
          // An absent "wechatSdk" key also leaves this null; unlike token and isSandbox, there is
          // no check for it after the loop.
          wechatCartDetails = wechatCartDetailsAdapter.fromJson(reader)
          // Nullable, don't throw
        }
        2 -> {
          // isSandbox is a Boolean? only while parsing, so a missing key can be told apart from
          // false; it becomes non-null once the checks below pass.
          isSandbox = booleanAdapter.fromJson(reader)
          if (isSandbox == null) {
            throw Util.unexpectedNull("isSandbox", "isSandbox", reader)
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

    if (token == null) {
      throw Util.missingProperty("token", "token", reader)
    }
    if (isSandbox == null) {
      throw Util.missingProperty("isSandbox", "isSandbox", reader)
    }

    // Arguments are positional here, so they must stay in the constructor's order: token, details,
    // isSandbox.
    return WechatCartResponse(
        token,
        wechatCartDetails,
        isSandbox
    )
  }

  override fun toJson(writer: JsonWriter, value: WechatCartResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("wechatSdk")
    // The details value is passed on even when it is null, leaving it to that adapter to handle
    // the null.
    wechatCartDetailsAdapter.toJson(writer, value.wechatCartDetails)
    writer.name("isSandbox")
    booleanAdapter.toJson(writer, value.isSandbox)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(WechatCartResponse)"
  }
}
