/*
 * Converts LeanplumExperimentState<T> to and from a four-key JSON object, passing each field to a
 * Moshi adapter that the constructor builds once for the single type argument T. fromJson matches
 * keys by index, skips unknown keys and rejects null for every field except experimentInfo. If
 * "reported" was read, it calls the ordinary constructor; otherwise it calls a reflective
 * constructor that takes a bitmask, so that constructor's default fills in reported. That
 * reflective constructor is looked up once and cached in constructorRef. toJson always writes all
 * four keys in a fixed order.
 */
package com.dravelin.common.experiments2

import com.dravelin.common.leanplum.ExperimentInfo
import com.dravelin.common.leanplum.LeanplumVariableActualValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class LeanplumExperimentStateJsonAdapter<T> : JsonAdapter<LeanplumExperimentState<T>> {
  /**
   * Order matters: selectName returns the index in this list, and the 0–3 branches in fromJson
   * depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
          "leanplumVariableActualValue", "wasFetched", "experimentInfo", "reported")

  private val leanplumVariableActualValueAdapter: JsonAdapter<LeanplumVariableActualValue<T>>
  private val wasFetchedAdapter: JsonAdapter<Boolean>
  private val experimentInfoAdapter: JsonAdapter<ExperimentInfo>
  private val reportedAdapter: JsonAdapter<List<String>>

  /**
   * Two threads may both look up the constructor on first use, but they store the same
   * constructor, so the race is harmless.
   */
  @Volatile
  private var constructorRef: Constructor<LeanplumExperimentState<T>>? = null

  constructor(moshi: Moshi, types: Array<Type>) : super() {
    // For LeanplumExperimentState<String>, types is [String], so the value adapter reads
    // LeanplumVariableActualValue<String>.
    if (types.size != 1) {
      throw IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}")
    }
    leanplumVariableActualValueAdapter = moshi.adapter(Types.newParameterizedType(LeanplumVariableActualValue::class.java, types[0]), emptySet(), "leanplumVariableActualValue")
    wasFetchedAdapter = moshi.adapter(Boolean::class.java, emptySet(), "wasFetched")
    experimentInfoAdapter = moshi.adapter(ExperimentInfo::class.java, emptySet(), "experimentInfo")
    reportedAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "reported")
  }

  override fun fromJson(reader: JsonReader): LeanplumExperimentState<T> {
    reader.beginObject()
    // Bit 3 is cleared once "reported" is read; a set bit makes the constructor use its default value
    var mask0 = -1
    var leanplumVariableActualValue: LeanplumVariableActualValue<T>? = null
    var wasFetched: Boolean? = null
    var experimentInfo: ExperimentInfo? = null
    var reported: List<String>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> leanplumVariableActualValue = leanplumVariableActualValueAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("leanplumVariableActualValue", "leanplumVariableActualValue", reader)
        1 -> wasFetched = wasFetchedAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("wasFetched", "wasFetched", reader)
        // experimentInfo is nullable, so a JSON null or a missing key leaves it null without an
        // error.
        2 -> experimentInfo = experimentInfoAdapter.fromJson(reader)
        3 -> {
          reported = reportedAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("reported", "reported", reader)
          // (1 shl 3).inv() is -9 (all bits but bit 3), so -1 and -9 gives -9, which records that
          // reported was supplied.
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown keys are consumed together with their values so the reader stays aligned on
          // the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -9 means the only defaultable field was present, so reflection isn't needed; a
    // mask still at -1 falls through.
    if (mask0 == (1 shl 3).inv()) {
      return LeanplumExperimentState<T>(
              leanplumVariableActualValue = leanplumVariableActualValue
                      ?: throw Util.missingProperty("leanplumVariableActualValue", "leanplumVariableActualValue", reader),
              wasFetched = wasFetched ?: throw Util.missingProperty("wasFetched", "wasFetched", reader),
              experimentInfo = experimentInfo,
              reported = reported as List<String>)
    }
    // The parameter types are the four fields, then an int mask and the marker type, which
    // together match Kotlin's synthetic default-argument constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<LeanplumExperimentState<T>> = this.constructorRef
            ?: (LeanplumExperimentState::class.java.getDeclaredConstructor(
                    LeanplumVariableActualValue::class.java, Boolean::class.javaPrimitiveType,
                    ExperimentInfo::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<LeanplumExperimentState<T>>)
                    .also { this.constructorRef = it }
    // reported may be null here; bit 3 is still set, so the constructor uses its default instead.
    // The trailing null fills the marker slot. Missing required fields still throw before the
    // call.
    return localConstructor.newInstance(
            leanplumVariableActualValue
                    ?: throw Util.missingProperty("leanplumVariableActualValue", "leanplumVariableActualValue", reader),
            wasFetched ?: throw Util.missingProperty("wasFetched", "wasFetched", reader),
            experimentInfo,
            reported,
            mask0,
            null)
  }

  override fun toJson(writer: JsonWriter, value: LeanplumExperimentState<T>?) {
    // Null values are rejected here; callers that need null must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leanplumVariableActualValue")
    leanplumVariableActualValueAdapter.toJson(writer, value.leanplumVariableActualValue)
    writer.name("wasFetched")
    wasFetchedAdapter.toJson(writer, value.wasFetched)
    writer.name("experimentInfo")
    // experimentInfo is passed even when null; how null is written is left to
    // experimentInfoAdapter.
    experimentInfoAdapter.toJson(writer, value.experimentInfo)
    writer.name("reported")
    reportedAdapter.toJson(writer, value.reported)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LeanplumExperimentState)"
}
