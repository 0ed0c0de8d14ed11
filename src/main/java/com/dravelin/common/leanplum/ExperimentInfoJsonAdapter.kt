/*
 * Converts ExperimentInfo to and from a JSON object with three required keys. Each field uses a
 * sub-adapter taken from the Moshi instance at construction. fromJson fills nullable locals while
 * it scans the keys in any order, then checks that all three were seen.
 */
package com.dravelin.common.leanplum

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ExperimentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ExperimentInfo>() {
  /**
   * The key indices must match the when branches in fromJson: 0 is experimentName, 1 is
   * experimentId and 2 is variant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("experimentName", "experimentId",
      "variant")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "experimentName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "experimentId")

  private val variantAdapter: JsonAdapter<LeanplumVariant> = moshi.adapter(LeanplumVariant::class.java,
      emptySet(), "variant")

  public override fun fromJson(reader: JsonReader): ExperimentInfo {
    var experimentName: String? = null
    var experimentId: Long? = null
    var variant: LeanplumVariant? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for keys not in options, and a repeated key simply overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for a key that is present throws here, which is separate from an
        // absent key, reported after the loop.
        0 -> experimentName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("experimentName", "experimentName", reader)
        1 -> experimentId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("experimentId", "experimentId", reader)
        2 -> variant = variantAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("variant", "variant", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was never seen leaves its local null, so construction fails with a
    // missing-property error naming it; for example, {"experimentName":"a","experimentId":1} fails
    // on variant.
    return ExperimentInfo(
        experimentName = experimentName ?:
            throw Util.missingProperty("experimentName", "experimentName", reader),
        experimentId = experimentId ?:
            throw Util.missingProperty("experimentId", "experimentId", reader),
        variant = variant ?: throw Util.missingProperty("variant", "variant", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ExperimentInfo?) {
    // Null is refused rather than written as JSON null; callers who want that wrap the adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("experimentName")
    stringAdapter.toJson(writer, value.experimentName)
    writer.name("experimentId")
    longAdapter.toJson(writer, value.experimentId)
    writer.name("variant")
    variantAdapter.toJson(writer, value.variant)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ExperimentInfo").append(')') }
}
