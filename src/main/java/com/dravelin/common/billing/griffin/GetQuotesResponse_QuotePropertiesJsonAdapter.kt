/*
 * Reads and writes the properties object of a quote with Moshi. fromJson scans keys in any order
 * into local slots, skipping unknown ones, then builds QuoteProperties once the object closes.
 * countryCode, isAutoRenewing and vendorPrices must be present and non-null, while duration,
 * sandboxDuration, isPaymentRequired and vendorIntroductoryOffer are kept as read, null included.
 * toJson emits all seven fields in declaration order, and the vendor price list and offer map go
 * through collection adapters built from the Moshi instance.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetQuotesResponse_QuotePropertiesJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetQuotesResponse.QuoteProperties>() {

  /**
   * selectName returns an index into this list, so "sandboxDuration" gives 3 and
   * "vendorIntroductoryOffer" gives 6, each matched to a branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "duration",
      "isAutoRenewing", "sandboxDuration", "isPaymentRequired", "vendorPrices",
      "vendorIntroductoryOffer")

  private val countryCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "countryCode")

  /**
   * This adapter is shared by duration and sandboxDuration, both plain strings, and neither read
   * checks for null.
   */
  private val durationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "duration")

  private val isAutoRenewingAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isAutoRenewing")

  /**
   * javaObjectType requests the boxed Boolean, matching this field's nullable type, so a missing
   * value leaves it null.
   */
  private val isPaymentRequiredAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPaymentRequired")

  /**
   * The parameterized List<VendorPrices> type makes Moshi supply a list adapter that reads each
   * element with the VendorPrices adapter.
   */
  private val vendorPricesAdapter: JsonAdapter<List<GetQuotesResponse.VendorPrices>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GetQuotesResponse.VendorPrices::class.java), emptySet(), "vendorPrices")

  private val vendorIntroductoryOfferAdapter: JsonAdapter<Map<String,
      GetQuotesResponse.VendorIntroductoryOffer>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      GetQuotesResponse.VendorIntroductoryOffer::class.java), emptySet(),
      "vendorIntroductoryOffer")

  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("GetQuotesResponse.QuoteProperties").append(')')
  }

  override fun fromJson(reader: JsonReader): GetQuotesResponse.QuoteProperties {
    return reader.run {
      var countryCode: String? = null
      var duration: String? = null
      var isAutoRenewing: Boolean? = null
      var sandboxDuration: String? = null
      var isPaymentRequired: Boolean? = null
      var vendorPrices: List<GetQuotesResponse.VendorPrices>? = null
      var vendorIntroductoryOffer:
          Map<String, GetQuotesResponse.VendorIntroductoryOffer>? = null
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            countryCode = countryCodeAdapter.fromJson(this) ?: throw
                Util.unexpectedNull("countryCode", "countryCode", this)
          }
          // With no null check, an explicit null and a missing key both leave duration null.
          1 -> {
            duration = durationAdapter.fromJson(this)
          }
          2 -> {
            isAutoRenewing = isAutoRenewingAdapter.fromJson(this) ?: throw
                Util.unexpectedNull("isAutoRenewing", "isAutoRenewing", this)
          }
          3 -> {
            sandboxDuration = durationAdapter.fromJson(this)
          }
          4 -> {
            isPaymentRequired = isPaymentRequiredAdapter.fromJson(this)
          }
          5 -> {
            vendorPrices = vendorPricesAdapter.fromJson(this) ?: throw
                Util.unexpectedNull("vendorPrices", "vendorPrices", this)
          }
          6 -> {
            vendorIntroductoryOffer = vendorIntroductoryOfferAdapter.fromJson(this)
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // Required fields are checked only here, after endObject. An object with countryCode and
      // vendorPrices but no isAutoRenewing is read fully, then throws a missing-property error
      // naming isAutoRenewing.
      GetQuotesResponse.QuoteProperties(countryCode ?: throw
          Util.missingProperty("countryCode", "countryCode", this), duration,
          isAutoRenewing ?: throw Util.missingProperty("isAutoRenewing", "isAutoRenewing",
          this), sandboxDuration, isPaymentRequired, vendorPrices
          ?: throw Util.missingProperty("vendorPrices", "vendorPrices", this),
          vendorIntroductoryOffer)
    }
  }

  /**
   * Nullable fields are handed to their adapters as they are, so what a null becomes in the output
   * is left to those adapters and the writer.
   */
  override fun toJson(writer: JsonWriter, value: GetQuotesResponse.QuoteProperties?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      this.name("countryCode")
      countryCodeAdapter.toJson(this, value.countryCode)
      this.name("duration")
      durationAdapter.toJson(this, value.duration)
      this.name("isAutoRenewing")
      isAutoRenewingAdapter.toJson(this, value.isAutoRenewing)
      this.name("sandboxDuration")
      durationAdapter.toJson(this, value.sandboxDuration)
      this.name("isPaymentRequired")
      isPaymentRequiredAdapter.toJson(this, value.isPaymentRequired)
      this.name("vendorPrices")
      vendorPricesAdapter.toJson(this, value.vendorPrices)
      this.name("vendorIntroductoryOffer")
      vendorIntroductoryOfferAdapter.toJson(this, value.vendorIntroductoryOffer)
      endObject()
    }
  }
}
