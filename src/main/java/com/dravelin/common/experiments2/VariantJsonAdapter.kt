/*
 * Converts Variant<T> to and from a JSON object with name, weight and value keys. The value is
 * delegated to a Moshi adapter built for the single type argument passed in types. Reading skips
 * unknown keys and rejects null or missing entries for all three keys. It then builds the Variant,
 * whose constructor check still applies.
 */
package com.dravelin.common.experiments2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class VariantJsonAdapter<T : Any>(
    moshi: Moshi, 
    types: Array<Type>
) : JsonAdapter<Variant<T>>() {

    /**
     * types carries the concrete type arguments of Variant, so exactly one is needed to build
     * tAdapter below.
     */
    init {
        require(types.size == 1) {
            buildString {
                append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ")
                append(types.size)
            }
        }
    }
    
    private val options: JsonReader.Options = JsonReader.Options.of("name", "weight", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, 
        emptySet(), "name")
        

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "weight")
        

    private val tAdapter: JsonAdapter<T> = moshi.adapter(types[0],
        emptySet(), "value")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Variant").append(')')
    }

    override fun fromJson(reader: JsonReader): Variant<T> {
        var name: String? = null
        var weight: Int? = null
        var value: T? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key may appear more than once, and the last value read wins.
                0 -> name = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                1 -> weight = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("weight", "weight", reader)
                2 -> value = this.tAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // Construction runs Variant's weight check, so a JSON weight of 0 or below fails here with
        // IllegalArgumentException after the object is fully read.
        return Variant<T>(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: Variant<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order (name, weight, value), whatever order they were read
        // in.
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("weight")
        this.intAdapter.toJson(writer, value.weight)
        writer.name("value")
        this.tAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
