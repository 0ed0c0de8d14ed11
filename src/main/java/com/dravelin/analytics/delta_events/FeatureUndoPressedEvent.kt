/*
 * Produces a deprecated undo-pressed analytics event that has no properties. It fills the object
 * from feature_undo_pressed() with the same fixed values every time.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_undo_pressed

@Deprecated("This event is deprecated.")
class FeatureUndoPressedEvent : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent = feature_undo_pressed().also {
        it.affectedFeature = null
        it.assetType = null
        it.didHitUndoBuffer = false
        it.didHitUndoEnd = null
        it.featureUsageId = null
        it.objectClassName = null
        it.objectId = null
    }

    // Every value is constant, so all instances are equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureUndoPressedEvent) return false
        return true
    }

    /**
     * A single constant stays consistent with equals treating all instances alike.
     */
    override fun hashCode(): Int = 0

    /**
     * This text restates the constants in toLTBaseEvent by hand, so changing one requires changing
     * the other.
     */
    override fun toString(): String =
        "FeatureUndoPressedEvent(affectedFeature=null, assetType=null, didHitUndoBuffer=false, " +
                "didHitUndoEnd=null, featureUsageId=null, objectClassName=null, objectId=null)"
}
