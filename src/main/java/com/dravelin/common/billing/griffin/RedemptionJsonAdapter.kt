/*
 * Reads and writes a Redemption as a JSON object with the keys redemptionId, entitlementIds and
 * paymentSourceId. fromJson makes one pass over the object, matches each key against the options
 * table and stores its decoded value. It builds the Redemption only after endObject, so all three
 * keys must have appeared. toJson writes the keys in a fixed order. Both String properties share
 * one String adapter, and the list goes through a List<String> adapter.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [Redemption].
 */
internal class RedemptionJsonAdapter(moshi: Moshi) : JsonAdapter<Redemption>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("redemptionId", "entitlementIds", "paymentSourceId")

  private val redemptionIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "redemptionId")

  private val entitlementIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "entitlementIds")

  override fun fromJson(reader: JsonReader): Redemption {
    reader.beginObject()

    var redemptionIdStr: String? = null
    var entitlementIds: List<String>? = null
    var paymentSourceId: String? = null

    while (reader.hasNext()) {
      // Unknown keys (-1) are skipped together with their values. A repeated known key overwrites
      // the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> redemptionIdStr =
            redemptionIdAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("redemptionId", "redemptionId", reader)
        1 -> entitlementIds =
            entitlementIdsAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("entitlementIds", "entitlementIds", reader)
        2 -> paymentSourceId =
            redemptionIdAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("paymentSourceId", "paymentSourceId", reader)
      }
    }
    reader.endObject()

    // A key that never appeared fails here through missingProperty. A key that was present with a
    // JSON null has already failed in the loop through unexpectedNull.
    return Redemption(
        redemptionId = redemptionIdStr ?: throw Util.missingProperty("redemptionId", "redemptionId", reader),
        entitlementIds = entitlementIds ?: throw Util.missingProperty("entitlementIds", "entitlementIds", reader),
        paymentSourceId =
            paymentSourceId ?: throw Util.missingProperty("paymentSourceId", "paymentSourceId", reader))
  }

  override fun toJson(writer: JsonWriter, value: Redemption?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("redemptionId")
    redemptionIdAdapter.toJson(writer, value.redemptionId)
    writer.name("entitlementIds")
    entitlementIdsAdapter.toJson(writer, value.entitlementIds)
    writer.name("paymentSourceId")
    redemptionIdAdapter.toJson(writer, value.paymentSourceId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Redemption)"
}
