/*
 * Moshi adapter for LeanplumVariant as a JSON object with a long variantId and a leanplumVariables
 * array. The list adapter is built from a parameterized type, so each element is read by
 * LeanplumVariableActualValueJsonAdapter with a wildcard type argument. fromJson gathers both keys
 * in any order and requires each to be present and non-null.
 */
package com.dravelin.common.leanplum

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LeanplumVariantJsonAdapter(moshi: Moshi) : JsonAdapter<LeanplumVariant>() {
  private val options: JsonReader.Options = JsonReader.Options.of("variantId", "leanplumVariables")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "variantId")

  /**
   * The type is List<LeanplumVariableActualValue<? extends Object>>, matching the star projection
   * in the data class, so element values of mixed JSON types can share one list.
   */
  private val variablesAdapter: JsonAdapter<List<LeanplumVariableActualValue<*>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(LeanplumVariableActualValue::class.java,
      Types.subtypeOf(Any::class.java))), emptySet(), "leanplumVariables")

  public override fun fromJson(reader: JsonReader): LeanplumVariant {
    var variantId: Long? = null
    var leanplumVariables: List<LeanplumVariableActualValue<*>>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is variantId and 1 is leanplumVariables, following the order in options.
      when (reader.selectName(options)) {
        0 -> variantId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("variantId", "variantId", reader)
        // An empty array yields an empty list and is accepted; only null or a missing key fails.
        1 -> leanplumVariables = variablesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("leanplumVariables", "leanplumVariables", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LeanplumVariant(
        variantId = variantId ?: throw Util.missingProperty("variantId", "variantId", reader),
        leanplumVariables = leanplumVariables ?:
            throw Util.missingProperty("leanplumVariables", "leanplumVariables", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LeanplumVariant?) {
    // Null is refused instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("variantId")
    longAdapter.toJson(writer, value.variantId)
    writer.name("leanplumVariables")
    variablesAdapter.toJson(writer, value.leanplumVariables)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LeanplumVariant").append(')') }
}
