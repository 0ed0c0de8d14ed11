/*
 * Converts LocalExperimentState to and from a JSON object with the keys variantName, inExperiment,
 * wasFetched and reported. Nested values are handled by Moshi adapters for strings, booleans and
 * string lists. Reading collects each field into a local and records in a bit mask whether
 * wasFetched and reported appeared. When both appeared it calls the constructor directly.
 * Otherwise it calls the default-argument constructor, found by reflection and cached in
 * constructorRef. Writing emits all four keys in a fixed order.
 */
package com.dravelin.common.experiments2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalExperimentStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalExperimentState>() {
    /**
     * selectName returns the index of a matched key in this order, so the when branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("variantName", "inExperiment", "wasFetched", "reported")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
        emptySet(), "variantName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "inExperiment")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "reported")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LocalExperimentState").append(')')
    }

    override fun fromJson(reader: JsonReader): LocalExperimentState {
        var variantName: String? = null
        var inExperiment: Boolean? = null
        var wasFetched: Boolean? = false
        var reported: List<String>? = null

        reader.beginObject()
        // Starts with every bit set. Reading wasFetched clears bit 2 (value 4) and reading
        // reported clears bit 3 (value 8), so a set bit marks a parameter the constructor must
        // default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // variantName may be null, so a JSON null is stored here rather than rejected as
                // it is for the other keys.
                0 -> variantName = this.stringAdapter.fromJson(reader)
                1 -> inExperiment = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("inExperiment", "inExperiment", reader)
                2 -> {
                    wasFetched = this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("wasFetched", "wasFetched", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    reported = this.listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("reported", "reported", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // -13 is -1 with bits 4 and 8 cleared, so this path runs only when both wasFetched and
        // reported were read. For example, reading only wasFetched leaves -5 and takes the
        // reflective path.
        if (mask0 == -13) {
            return LocalExperimentState(
                    variantName = variantName,
                    inExperiment = inExperiment ?: throw Util
                            .missingProperty("inExperiment", "inExperiment", reader),
                    wasFetched = wasFetched!!,
                    reported = reported as List<String>
            )
        } else {
            @Suppress("UNCHECKED_CAST") 
            val localVariableConstructor: Constructor<LocalExperimentState>? = constructorRef
            // The constructor is looked up once and then cached. The trailing int and marker
            // parameters are those of the Kotlin default-argument constructor.
            val constructor: Constructor<LocalExperimentState> = localVariableConstructor ?:
                    LocalExperimentState::class.java.getDeclaredConstructor(String::class.java, 
                    Boolean::class.java, Boolean::class.java, List::class.java, Int::class.java, 
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's order, then the mask telling it which defaults to
            // apply, then null for the marker slot. An absent inExperiment still throws.
            val `localExperimentState$default`: Array<Any?> = kotlin.arrayOf(variantName, 
                    inExperiment ?: throw Util.missingProperty("inExperiment", "inExperiment",
                    reader), wasFetched, reported, mask0, null)

            val newInstance: LocalExperimentState = constructor.newInstance(*`localExperimentState$default`)
            return newInstance
        }
    }

    override fun toJson(writer: JsonWriter, `value`: LocalExperimentState?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("variantName")
        this.stringAdapter.toJson(writer, value.variantName)
        writer.name("inExperiment")
        this.booleanAdapter.toJson(writer, value.inExperiment)
        writer.name("wasFetched")
        this.booleanAdapter.toJson(writer, value.wasFetched)
        writer.name("reported")
        this.listOfStringAdapter.toJson(writer, value.reported)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor stored by one thread is seen by others. It stays null until
     * fromJson first needs the default path.
     */
    @Volatile
    private var constructorRef: Constructor<LocalExperimentState>? = null
}
