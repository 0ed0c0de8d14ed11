/*
 * Converts a vendor price object between JSON and its Kotlin type using Moshi's streaming reader
 * and writer. The options table maps currencyCode, priceInMicros and isTaxIncluded to indexes 0, 1
 * and 2, and each index is routed to its delegate adapter, built once from the Moshi instance.
 * currencyCode and priceInMicros are required and must be non-null, and isTaxIncluded is optional.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

internal class GetQuotesResponse_VendorPricesJsonAdapter(moshi: Moshi) : JsonAdapter<GetQuotesResponse.VendorPrices>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currencyCode", "priceInMicros", "isTaxIncluded")

    private val currencyCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), 
            "currencyCode")

    private val priceInMicrosAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), 
            "priceInMicros")

    /**
     * The boxed Boolean type is requested so this delegate yields a nullable value. isTaxIncluded
     * is assigned without a check, so a JSON null and an absent key both end as null.
     */
    private val isTaxIncludedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTaxIncluded")


    override fun fromJson(reader: JsonReader): GetQuotesResponse.VendorPrices {
        reader.beginObject()
        var currencyCode: String? = null
        var priceInMicros: Long? = null
        var isTaxIncluded: Boolean? = null

        while (reader.hasNext()) {
            // Unrecognized keys give -1 and are skipped with their values, so extra fields in a
            // response do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currencyCode = currencyCodeAdapter.fromJson(reader)
                    if (currencyCode == null) {
                        throw Util.unexpectedNull("currencyCode", "currencyCode", reader)
                    }
                }
                1 -> {
                    priceInMicros = priceInMicrosAdapter.fromJson(reader)
                    if (priceInMicros == null) {
                        throw Util.unexpectedNull("priceInMicros", "priceInMicros", reader)
                    }
                }
                2 -> isTaxIncluded = isTaxIncludedAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are verified after the object closes. For example,
        // {"currencyCode":"EUR"} passes through the loop but throws missingProperty for
        // priceInMicros here.
        if (currencyCode == null) {
            throw Util.missingProperty("currencyCode", "currencyCode", reader)
        }
        if (priceInMicros == null) {
            throw Util.missingProperty("priceInMicros", "priceInMicros", reader)
        }
        
        return GetQuotesResponse.VendorPrices(currencyCode = currencyCode, priceInMicros = priceInMicros, isTaxIncluded = isTaxIncluded)
    }

    
    override fun toJson(writer: JsonWriter, value: GetQuotesResponse.VendorPrices?) {
        // A null object is refused here, so callers that may pass null must wrap this adapter with
        // nullSafe() as the message says; the value!! below relies on this check.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("currencyCode")
        currencyCodeAdapter.toJson(writer, value!!.currencyCode)
        writer.name("priceInMicros")
        priceInMicrosAdapter.toJson(writer, value.priceInMicros)
        writer.name("isTaxIncluded")
        isTaxIncludedAdapter.toJson(writer, value.isTaxIncluded)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetQuotesResponse.VendorPrices)"
    }
}
