/*
 * Converts Entitlement to and from a JSON object using Moshi. fromJson walks the object's keys and
 * matches them against an options table whose index order drives the when branches. It fills one
 * nullable local per property, then calls the primary constructor. Four adapters cover the eight
 * properties: string, list of strings, boxed Long and Boolean. toJson writes the eight keys in
 * declaration order.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

internal class EntitlementJsonAdapter(moshi: Moshi) : JsonAdapter<Entitlement>() {

    /**
     * Positions here must match the when branches in fromJson; reordering one without the other
     * reads values into the wrong property.
     */
    private val options = JsonReader.Options.of(
        "entitlementId", "redemptionIds", "featureTags", "expirationMs", "gracePeriodUntilMs",
        "notBeforeMs", "isConfigMatch", "revokedAtMs"
    )
    private val entitlementIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "entitlementId"
    )
    /**
     * Serves both redemptionIds and featureTags, since both are lists of strings.
     */
    private val redemptionIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
        "redemptionIds"
    )
    /**
     * The boxed Long type lets a JSON null come back as a Kotlin null for all four timestamp
     * fields.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "expirationMs")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isConfigMatch")

    override fun fromJson(reader: JsonReader): Entitlement {
        reader.beginObject()
        var entitlementId: String? = null
        var redemptionIds: List<String>? = null
        var featureTags: List<String>? = null
        var expirationMs: Long? = null
        var gracePeriodUntilMs: Long? = null
        var notBeforeMs: Long? = null
        var isConfigMatch: Boolean? = null
        var revokedAtMs: Long? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins; unknown
            // keys are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required field fails here at once, while an absent field
                // fails only after endObject.
                0 -> entitlementId = entitlementIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entitlementId", "entitlementId", reader)
                1 -> redemptionIds = redemptionIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redemptionIds", "redemptionIds", reader)
                2 -> featureTags = redemptionIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureTags", "featureTags", reader)
                3 -> expirationMs = longAdapter.fromJson(reader)
                4 -> gracePeriodUntilMs = longAdapter.fromJson(reader)
                5 -> notBeforeMs = longAdapter.fromJson(reader)
                6 -> isConfigMatch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isConfigMatch", "isConfigMatch", reader)
                7 -> revokedAtMs = longAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // A payload lacking featureTags reaches this point and throws missingProperty, while one
        // lacking expirationMs builds with expirationMs null. No defaults are declared, so the
        // primary constructor is called directly.
        return Entitlement(
            entitlementId = entitlementId ?: throw Util.missingProperty("entitlementId", "entitlementId", reader),
            redemptionIds = redemptionIds ?: throw Util.missingProperty("redemptionIds", "redemptionIds", reader),
            featureTags = featureTags ?: throw Util.missingProperty("featureTags", "featureTags", reader),
            expirationMs = expirationMs,
            gracePeriodUntilMs = gracePeriodUntilMs,
            notBeforeMs = notBeforeMs,
            isConfigMatch = isConfigMatch ?: throw Util.missingProperty("isConfigMatch", "isConfigMatch", reader),
            revokedAtMs = revokedAtMs,
        )
    }

    /**
     * Whether null timestamps appear as JSON null or are dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Entitlement?) {
        val v: Entitlement = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")!!
        writer.beginObject()
        writer.name("entitlementId")
        entitlementIdAdapter.toJson(writer, v.entitlementId)
        writer.name("redemptionIds")
        redemptionIdsAdapter.toJson(writer, v.redemptionIds)
        writer.name("featureTags")
        redemptionIdsAdapter.toJson(writer, v.featureTags)
        writer.name("expirationMs")
        longAdapter.toJson(writer, v.expirationMs)
        writer.name("gracePeriodUntilMs")
        longAdapter.toJson(writer, v.gracePeriodUntilMs)
        writer.name("notBeforeMs")
        longAdapter.toJson(writer, v.notBeforeMs)
        writer.name("isConfigMatch")
        booleanAdapter.toJson(writer, v.isConfigMatch)
        writer.name("revokedAtMs")
        longAdapter.toJson(writer, v.revokedAtMs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Entitlement)"
}
