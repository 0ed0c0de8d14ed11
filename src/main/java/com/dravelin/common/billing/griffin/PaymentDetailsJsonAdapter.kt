/*
 * Reads and writes PaymentDetails as a JSON object, with one Moshi adapter per property built at
 * construction. fromJson collects keys in any order and records in mask0 whether
 * isAutoRenewEnabled was present. When it was, the data class constructor is called directly;
 * otherwise a Kotlin defaults constructor, found by reflection and cached in constructorRef,
 * applies the declared default. toJson writes all five properties in declaration order.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// ktlint-disable
public class PaymentDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentDetails>() {
    /**
     * Indexes 0 to 4 from selectName follow this key order and must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("paymentSourceId", "isAutoRenewEnabled", "renewalPeriod", "renewAtMs",
        "renewStopReason")

    private val paymentSourceIdAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "paymentSourceId")

    private val isAutoRenewEnabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isAutoRenewEnabled")

    private val renewalPeriodAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "renewalPeriod")

    /**
     * The boxed Long class is requested because renewAtMs is nullable.
     */
    private val renewAtMsAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "renewAtMs")

    private val renewStopReasonAdapter: JsonAdapter<RenewStopReason?> =
        moshi.adapter<RenewStopReason?>(RenewStopReason::class.java, emptySet(), "renewStopReason")

    @Volatile
    private var constructorRef: Constructor<PaymentDetails>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PaymentDetails)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PaymentDetails {
        var paymentSourceId: String? = null
        // If the key is absent, this false is ignored because the defaults constructor substitutes
        // the declared default.
        var isAutoRenewEnabled: Boolean = false
        var renewalPeriod: String? = null
        var renewAtMs: Long? = null
        var renewStopReason: RenewStopReason? = null
        // All bits set means every defaultable parameter still takes its default; bit 1 stands for
        // isAutoRenewEnabled, the parameter at index 1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentSourceId = paymentSourceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentSourceId",
                    "paymentSourceId", reader)
                1 -> {
                    isAutoRenewEnabled = isAutoRenewEnabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutoRenewEnabled",
                        "isAutoRenewEnabled", reader)
                    // Clears bit 1, so -1 becomes 0xfffffffd, that is -3, marking
                    // isAutoRenewEnabled as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> renewalPeriod = renewalPeriodAdapter.fromJson(reader)
                3 -> renewAtMs = renewAtMsAdapter.fromJson(reader)
                4 -> renewStopReason = renewStopReasonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"paymentSourceId":"a","isAutoRenewEnabled":true} leaves mask0 at -3 and takes
        // this branch, while {"paymentSourceId":"a"} keeps -1 and falls through to the defaults
        // constructor, giving false.
        if (mask0 == 0xfffffffd.toInt()) {
            if (paymentSourceId == null) {
                throw Util.missingProperty("paymentSourceId", "paymentSourceId", reader)
            }

            return PaymentDetails(
                paymentSourceId = paymentSourceId,
                isAutoRenewEnabled = isAutoRenewEnabled,
                renewalPeriod = renewalPeriod,
                renewAtMs = renewAtMs,
                renewStopReason = renewStopReason
            )
        }

        // Reflective access to the defaults constructor is used when mask0 doesn't equal to 0xfffffffd.toInt()
        val localConstructor: Constructor<PaymentDetails> = constructorRef ?:
                PaymentDetails::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, Long::class.javaObjectType, RenewStopReason::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caching avoids repeating the reflective lookup on each decode; concurrent
                    // first calls may each look it up and store equal results.
                    this.constructorRef = it
                }
        // Arguments follow the constructor's parameters, then mask0 and null for the marker
        // parameter; a missing paymentSourceId still fails here.
        return localConstructor.newInstance(
            paymentSourceId ?: throw Util.missingProperty("paymentSourceId", "paymentSourceId", reader),
            isAutoRenewEnabled,
            renewalPeriod,
            renewAtMs,
            renewStopReason,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentSourceId")
        paymentSourceIdAdapter.toJson(writer, value.paymentSourceId)
        writer.name("isAutoRenewEnabled")
        isAutoRenewEnabledAdapter.toJson(writer, value.isAutoRenewEnabled)
        writer.name("renewalPeriod")
        renewalPeriodAdapter.toJson(writer, value.renewalPeriod)
        writer.name("renewAtMs")
        renewAtMsAdapter.toJson(writer, value.renewAtMs)
        writer.name("renewStopReason")
        renewStopReasonAdapter.toJson(writer, value.renewStopReason)
        writer.endObject()
    }
}
