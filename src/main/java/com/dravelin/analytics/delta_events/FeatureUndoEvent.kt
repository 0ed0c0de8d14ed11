/*
 * Describes an undo action as an analytics event that converts to an LTBaseEvent, with
 * hand-written equals, hashCode and toString. The class has no constructor parameters and each of
 * its five properties is fixed to null. As a result, every instance equals every other, hashes to
 * 0 and converts to an event whose fields are all null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_undo

class FeatureUndoEvent : DeltaEvent {

    /**
     * Takes the object from feature_undo(), assigns each property to the field of the same name,
     * and returns that same object.
     */
    override fun toLTBaseEvent(): LTBaseEvent = feature_undo().also {
        it.affectedFeature = affectedFeature
        it.assetType = assetType
        it.objectClassName = objectClassName
        it.objectId = objectId
        it.sourceFlowId = sourceFlowId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureUndoEvent) return false
        if (affectedFeature != other.affectedFeature) return false
        if (assetType != other.assetType) return false
        if (objectClassName != other.objectClassName) return false
        if (objectId != other.objectId) return false
        if (sourceFlowId != other.sourceFlowId) return false
        return true
    }

    /**
     * Each step multiplies by 31 and then adds the next field's hash, with null counting as 0.
     * With every field null, the total stays 0 throughout.
     */
    override fun hashCode(): Int {
        var result = affectedFeature?.hashCode() ?: 0
        result = result * 31 + (assetType?.hashCode() ?: 0)
        result = result * 31 + (objectClassName?.hashCode() ?: 0)
        result = result * 31 + (objectId?.hashCode() ?: 0)
        result = result * 31 + (sourceFlowId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "FeatureUndoEvent(affectedFeature=$affectedFeature, assetType=$assetType, " +
                "objectClassName=$objectClassName, objectId=$objectId, sourceFlowId=$sourceFlowId)"

    val affectedFeature: CharSequence? = null
    val assetType: CharSequence? = null
    val objectClassName: CharSequence? = null
    val objectId: CharSequence? = null
    val sourceFlowId: CharSequence? = null
}
