/*
 * Generic Moshi adapter for LeanplumVariableActualValue, built with exactly one type argument,
 * which picks the adapter for value. fromJson reads name and value in any key order and skips
 * unknown keys. Both must be present and non-null. toJson writes them in name, value order.
 */
package com.dravelin.common.leanplum

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

public class LeanplumVariableActualValueJsonAdapter<T : Any>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<LeanplumVariableActualValue<T>>() {
  init {
    // Moshi passes the resolved type arguments, and T is the only one; for example,
    // LeanplumVariableActualValue<Int> arrives as [Int], and any other count is rejected.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * When T comes in as a wildcard, as LeanplumVariantJsonAdapter requests, Moshi resolves it to an
   * adapter for plain Object values.
   */
  private val valueAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "value")

  public override fun fromJson(reader: JsonReader): LeanplumVariableActualValue<T> {
    var name: String? = null
    var value: T? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing name or value fails only after the whole object has been consumed.
    return LeanplumVariableActualValue(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LeanplumVariableActualValue<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LeanplumVariableActualValue").append(')') }
}
