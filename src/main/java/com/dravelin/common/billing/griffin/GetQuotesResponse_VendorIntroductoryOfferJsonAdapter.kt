/*
 * Reads and writes the JSON object for a vendor introductory offer with the Moshi streaming API.
 * Three fixed keys are matched through the options table, and each key's value goes through its
 * own delegate adapter, which is taken from the Moshi instance once, at construction. fromJson
 * collects the values into local variables and builds the object only after the whole JSON object
 * is consumed. A null or absent duration or priceInMicros fails the read, while sandboxDuration
 * may be null or missing.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

internal class GetQuotesResponse_VendorIntroductoryOfferJsonAdapter(moshi: Moshi) : JsonAdapter<GetQuotesResponse.VendorIntroductoryOffer>() {
    /**
     * The order of these names fixes the indexes selectName returns: 0 for duration, 1 for
     * priceInMicros and 2 for sandboxDuration.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "priceInMicros", "sandboxDuration")

    private val durationAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "duration")

    private val priceInMicrosAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "priceInMicros")

    private val sandboxDurationAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sandboxDuration")


    override fun fromJson(reader: JsonReader): GetQuotesResponse.VendorIntroductoryOffer {
        reader.beginObject()
        var duration: String? = null
        var priceInMicros: Long? = null
        var sandboxDuration: String? = null
        
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key and its whole value
            // are skipped, so unknown fields are ignored rather than rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    duration = durationAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }
                1 -> {
                    priceInMicros = priceInMicrosAdapter.fromJson(reader)
                    if (priceInMicros == null) {
                        throw Util.unexpectedNull("priceInMicros",
                                "priceInMicros", reader)
                    }
                }
                // There is no null check here, so an explicit JSON null leaves sandboxDuration
                // null, the same as an absent key.
                2 -> sandboxDuration = sandboxDurationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These checks run after endObject, so a key that never appeared is reported as missing,
        // separate from the unexpectedNull thrown inside the loop for an explicit null. A repeated
        // key simply overwrites the earlier value.
        if (duration == null) {
            throw Util.missingProperty("duration", "duration", reader)
        }
        if (priceInMicros == null) {
            throw Util.missingProperty("priceInMicros", "priceInMicros",
            reader)
        }
        
        return GetQuotesResponse.VendorIntroductoryOffer(
                duration = duration,
                priceInMicros = priceInMicros,
                sandboxDuration = sandboxDuration
        )
    }

    
    override fun toJson(writer: JsonWriter, value: GetQuotesResponse.VendorIntroductoryOffer?) {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        
        writer.beginObject()
        writer.name("duration")
        durationAdapter.toJson(writer, value!!.duration)
        writer.name("priceInMicros")
        priceInMicrosAdapter.toJson(writer, value.priceInMicros)
        writer.name("sandboxDuration")
        sandboxDurationAdapter.toJson(writer, value.sandboxDuration)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetQuotesResponse.VendorIntroductoryOffer)"
    }
}
