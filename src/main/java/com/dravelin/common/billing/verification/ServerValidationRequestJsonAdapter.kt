/*
 * Moshi adapter that converts ServerValidationRequest to and from JSON. fromJson matches each name
 * against the options list by index and hands each value to a typed adapter. It builds the object
 * only after the whole JSON object has been read. toJson writes the five fields in a fixed order
 * under the same names.
 */
package com.dravelin.common.billing.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("warnings")
internal class ServerValidationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServerValidationRequest>() {

    /**
     * The index order here must match the when branches in fromJson: 0 sku, 1 token, 2 price, 3
     * currency, 4 device.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sku", "token", "purchasePriceMicros", "purchaseCurrency", "device"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "sku"
    )

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "price"
    )

    private val currencyAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "currency"
    )

    private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(
        Device::class.java,
        emptySet(), "device"
    )

    override fun fromJson(reader: JsonReader): ServerValidationRequest {
        // Each local stays null until its key is seen, so required keys that never appear can be
        // detected after the loop.
        var sku: String? = null
        var token: String? = null
        var price: Long? = null
        var currency: String? = null
        var device: Device? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for sku, token or device fails at once, while price and
                // currency accept null.
                0 -> sku = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sku", "sku", reader)
                1 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                2 -> price = longAdapter.fromJson(reader)
                3 -> currency = currencyAdapter.fromJson(reader)
                4 -> device = deviceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device", "device", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key missing from the input throws here, and an absent price or currency stays
        // null; when a key repeats, its last value wins.
        return ServerValidationRequest(
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            price = price,
            currency = currency,
            device = device ?: throw Util.missingProperty("device", "device", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ServerValidationRequest?) {
        if (value == null) {
            // A null input is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("purchasePriceMicros")
        // price and currency go through nullable adapters, so a null value reaches the writer as
        // JSON null, which JsonWriter drops with its name when serializeNulls is off.
        longAdapter.toJson(writer, value.price)
        writer.name("purchaseCurrency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("device")
        deviceAdapter.toJson(writer, value.device)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("ServerValidationRequest")
        append(')')
    }
}
