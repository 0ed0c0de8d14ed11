/*
 * Turns a JSON string into the TrendingRailFeature whose label equals it. A null element, or a
 * label with no match, gives null, and buildUiItems then drops that item.
 */
package com.dravelin.featureHome.trendingRail

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TrendingRailFeatureDeserializer : JsonDeserializer<TrendingRailFeature> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TrendingRailFeature? {
        return json?.asString?.let { name ->
            TrendingRailFeature.values().firstOrNull { feature -> feature.label == name }
        }
    }
}
