/*
 * Converts a RedemptionRequest to and from a JSON object with the keys proofOfPurchase and
 * entitlementId. fromJson records in a bit mask whether entitlementId appeared, so that an absent
 * key leaves that parameter's Kotlin default in force. It then builds the object either through
 * the primary constructor or through the defaults-aware constructor, which is found by reflection
 * and cached in constructorRef. toJson always writes both keys.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RedemptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RedemptionRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("proofOfPurchase", "entitlementId")

  private val proofOfPurchaseAdapter: JsonAdapter<CartToken> =
      moshi.adapter(CartToken::class.java, emptySet(), "proofOfPurchase")

  private val entitlementIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "entitlementId")

  @Volatile
  private var constructorRef: Constructor<RedemptionRequest>? = null

  override fun fromJson(reader: JsonReader): RedemptionRequest {
    var proofOfPurchase: CartToken? = null
    var entitlementId: String? = null
    reader.beginObject()

    // All bits set means every parameter takes its default. Bit 1 (value 2) belongs to
    // entitlementId and is cleared once that key is read.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> proofOfPurchase =
            proofOfPurchaseAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("proofOfPurchase", "proofOfPurchase", reader)
        1 -> {
          // No null check follows, so an explicit JSON null is accepted and kept as null.
          entitlementId = entitlementIdAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }

    reader.endObject()
    // For example, {"proofOfPurchase":…,"entitlementId":null} clears bit 1, so the mask becomes
    // 0xfffffffd and the plain constructor receives null. Without that key the mask stays -1, and
    // the reflective constructor fills entitlementId from its default.
    return if (mask == 0xfffffffd.toInt()) {
      RedemptionRequest(
          proofOfPurchase = proofOfPurchase
              ?: throw Util.missingProperty("proofOfPurchase", "proofOfPurchase", reader),
          entitlementId = entitlementId)
    } else {
      val localConstructor: Constructor<RedemptionRequest>? = this.constructorRef
      val constructor = localConstructor ?: RedemptionRequest::class.java.getDeclaredConstructor(
          CartToken::class.java,
          String::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      val result = constructor.newInstance(
          proofOfPurchase
              ?: throw Util.missingProperty("proofOfPurchase", "proofOfPurchase", reader),
          entitlementId,
          mask,
          null)
      result
    }
  }

  override fun toJson(writer: JsonWriter, value: RedemptionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("proofOfPurchase")
    proofOfPurchaseAdapter.toJson(writer, value.proofOfPurchase)
    writer.name("entitlementId")
    entitlementIdAdapter.toJson(writer, value.entitlementId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RedemptionRequest)"
}
