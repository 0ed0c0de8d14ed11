/*
 * Describes a deprecated redo-pressed action as an analytics event, with hand-written equals,
 * hashCode and toString. There are no constructor parameters and all five properties are fixed to
 * null. Every instance is therefore equal to every other, hashes to 0 and converts to an event
 * with every field null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_redo_pressed

@Deprecated("This event is deprecated.")
class FeatureRedoPressedEvent : DeltaEvent {

    /**
     * Fills the object from feature_redo_pressed() field by field and returns it. A property added
     * here must also be added to equals, hashCode and toString, or equality and the text form will
     * ignore it.
     */
    override fun toLTBaseEvent(): LTBaseEvent = feature_redo_pressed().also {
        it.affectedFeature = affectedFeature
        it.assetType = assetType
        it.featureUsageId = featureUsageId
        it.objectClassName = objectClassName
        it.objectId = objectId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureRedoPressedEvent) return false
        if (affectedFeature != other.affectedFeature) return false
        if (assetType != other.assetType) return false
        if (featureUsageId != other.featureUsageId) return false
        if (objectClassName != other.objectClassName) return false
        if (objectId != other.objectId) return false
        return true
    }

    /**
     * Null fields contribute 0 before the next multiply by 31, so five nulls leave the result at
     * 0.
     */
    override fun hashCode(): Int {
        var result = affectedFeature?.hashCode() ?: 0
        result = result * 31 + (assetType?.hashCode() ?: 0)
        result = result * 31 + (featureUsageId?.hashCode() ?: 0)
        result = result * 31 + (objectClassName?.hashCode() ?: 0)
        result = result * 31 + (objectId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "FeatureRedoPressedEvent(affectedFeature=$affectedFeature, assetType=$assetType, " +
                "featureUsageId=$featureUsageId, objectClassName=$objectClassName, objectId=$objectId)"

    val affectedFeature: CharSequence? = null
    val assetType: CharSequence? = null
    val featureUsageId: CharSequence? = null
    val objectClassName: CharSequence? = null
    val objectId: CharSequence? = null
}
