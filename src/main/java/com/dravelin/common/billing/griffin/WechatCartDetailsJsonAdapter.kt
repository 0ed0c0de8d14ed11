/*
 * Converts WechatCartDetails to and from a flat JSON object of seven string fields. fromJson walks
 * the object's keys in any order and matches each against a prebuilt name table, then fills one
 * local per field. Unknown keys are skipped. An explicit JSON null or a key that never appears
 * throws, and the error names that field. toJson rejects a null value and writes all seven keys in
 * a fixed order, and one shared String adapter handles every field in both directions.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WechatCartDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<WechatCartDetails>() {

  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order; reordering the list without renumbering them would put values
   * into the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "appid",
      "noncestr",
      "packageValue",
      "partnerid",
      "prepayid",
      "sign",
      "timestamp")

  /**
   * This single adapter serves all seven fields; "appid" is only the field name given to Moshi for
   * this lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appid")

  override fun fromJson(reader: JsonReader): WechatCartDetails? {
    reader.beginObject()

    // Each local starts as null, so after the loop a null means the key never appeared, given that
    // null values are rejected inside the loop.
    var appid: String? = null
    var noncestr: String? = null
    var packageValue: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var sign: String? = null
    var timestamp: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appid = stringAdapter.fromJson(reader)
          // A present key with a JSON null fails here at once, for example {"appid": null},
          // instead of reaching the missing-property check below.
          if (appid == null) {
            throw Util.unexpectedNull("appid", "appid", reader)
          }
        }
        1 -> {
          noncestr = stringAdapter.fromJson(reader)
          if (noncestr == null) {
            throw Util.unexpectedNull("noncestr", "noncestr", reader)
          }
        }
        2 -> {
          packageValue = stringAdapter.fromJson(reader)
          if (packageValue == null) {
            throw Util.unexpectedNull("packageValue", "packageValue", reader)
          }
        }
        3 -> {
          partnerid = stringAdapter.fromJson(reader)
          if (partnerid == null) {
            throw Util.unexpectedNull("partnerid", "partnerid", reader)
          }
        }
        4 -> {
          prepayid = stringAdapter.fromJson(reader)
          if (prepayid == null) {
            throw Util.unexpectedNull("prepayid", "prepayid", reader)
          }
        }
        5 -> {
          sign = stringAdapter.fromJson(reader)
          if (sign == null) {
            throw Util.unexpectedNull("sign", "sign", reader)
          }
        }
        6 -> {
          timestamp = stringAdapter.fromJson(reader)
          if (timestamp == null) {
            throw Util.unexpectedNull("timestamp", "timestamp", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed along with the name so that the next hasNext and selectName
          // call starts at the following key.
          reader.skipValue()
        }
      }
    }
    // Nothing is checked before the whole object is consumed, so a duplicate key is accepted and
    // its last value wins, because each branch simply reassigns.
    reader.endObject()

    // These checks catch keys that were absent; after them each local is smart-cast to a non-null
    // String for the constructor.
    if (appid == null) {
      throw Util.missingProperty("appid", "appid", reader)
    }
    if (noncestr == null) {
      throw Util.missingProperty("noncestr", "noncestr", reader)
    }
    if (packageValue == null) {
      throw Util.missingProperty("packageValue", "packageValue", reader)
    }
    if (partnerid == null) {
      throw Util.missingProperty("partnerid", "partnerid", reader)
    }
    if (prepayid == null) {
      throw Util.missingProperty("prepayid", "prepayid", reader)
    }
    if (sign == null) {
      throw Util.missingProperty("sign", "sign", reader)
    }
    if (timestamp == null) {
      throw Util.missingProperty("timestamp", "timestamp", reader)
    }

    return WechatCartDetails(
        appid = appid,
        noncestr = noncestr,
        packageValue = packageValue,
        partnerid = partnerid,
        prepayid = prepayid,
        sign = sign,
        timestamp = timestamp
    )
  }

  override fun toJson(writer: JsonWriter, value: WechatCartDetails?) {
    // A null value is rejected rather than written as JSON null; callers that need null output
    // must wrap this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they had when read.
    writer.beginObject()
    writer.name("appid")
    stringAdapter.toJson(writer, value.appid)
    writer.name("noncestr")
    stringAdapter.toJson(writer, value.noncestr)
    writer.name("packageValue")
    stringAdapter.toJson(writer, value.packageValue)
    writer.name("partnerid")
    stringAdapter.toJson(writer, value.partnerid)
    writer.name("prepayid")
    stringAdapter.toJson(writer, value.prepayid)
    writer.name("sign")
    stringAdapter.toJson(writer, value.sign)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }

  /**
   * Shown when the adapter is printed or appears in error messages; it has no effect on parsing.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(WechatCartDetails)"
  }
}
