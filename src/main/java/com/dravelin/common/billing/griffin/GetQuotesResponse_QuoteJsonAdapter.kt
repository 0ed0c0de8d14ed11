/*
 * Reads and writes one quote object as JSON through Moshi. The constructor fetches one adapter per
 * field from the given Moshi instance. fromJson gathers token, expirationMs and properties into
 * local nullable slots while it scans keys in any order, and builds the Quote only after the
 * object closes, so all three keys must have appeared by then. toJson writes the three fields in a
 * fixed order.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetQuotesResponse_QuoteJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetQuotesResponse.Quote>() {

  /**
   * selectName returns 0 for token, 1 for expirationMs, 2 for properties and -1 for any other key,
   * matching the when branches below, so the list order must not change.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "expirationMs",
      "properties")

  private val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val expirationMsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "expirationMs")

  private val propertiesAdapter: JsonAdapter<GetQuotesResponse.QuoteProperties> =
      moshi.adapter(GetQuotesResponse.QuoteProperties::class.java, emptySet(), "properties")

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("GetQuotesResponse.Quote").append(')')
  }

  override fun fromJson(reader: JsonReader): GetQuotesResponse.Quote {
    return reader.run {
      var token: String? = null
      var expirationMs: Long? = null
      var properties: GetQuotesResponse.QuoteProperties? = null
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          // An explicit JSON null fails here at once, and a repeated key simply overwrites the
          // earlier value.
          0 -> {
            token = tokenAdapter.fromJson(this) ?: throw Util.unexpectedNull("token",
                "token", this)
          }
          1 -> {
            expirationMs = expirationMsAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                "expirationMs", "expirationMs", this)
          }
          2 -> {
            properties = propertiesAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                "properties", "properties", this)
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // Missing keys are caught only here, after endObject. For {"token":"t","properties":{...}}
      // the absent expirationMs throws a missing-property error.
      GetQuotesResponse.Quote(token ?: throw Util.missingProperty("token",
          "token", this), expirationMs ?: throw Util.missingProperty("expirationMs",
          "expirationMs", this), properties ?: throw Util.missingProperty("properties",
          "properties", this))
    }
  }

  /**
   * A null value throws rather than being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: GetQuotesResponse.Quote?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      this.name("token")
      tokenAdapter.toJson(this, value.token)
      this.name("expirationMs")
      expirationMsAdapter.toJson(this, value.expirationMs)
      this.name("properties")
      propertiesAdapter.toJson(this, value.properties)
      endObject()
    }
  }
}
