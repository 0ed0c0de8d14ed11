package com.dravelin.analytics.delta_events

@Deprecated("Deprecated event")
class FeatureUsedEvent() : DeltaEvent {
    /**
     * Builds a fresh feature_used on every call and sets every field explicitly: the text fields
     * to null and the two flags to false.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = com.dravelin.global.analytics.feature_used()
        event.actionName = null
        event.actionSource = null
        event.actionType = null
        event.assetType = null
        event.editorType = null
        event.finalValue = null
        event.initialValue = null
        event.isObjectAdded = false
        event.isVipFeature = false
        event.navigationPath = null
        event.newObjectClassName = null
        event.newObjectId = null
        event.objectClassName = null
        event.objectId = null
        event.processId = null
        event.rootFeature = null
        event.templateEditingFlowId = null
        return event
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureUsedEvent) return false

        // Every property of this event is fixed, so all instances are equal.
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        // This text is hard-coded to match the fixed values set in toLTBaseEvent. Update both
        // together if a field changes.
        return "FeatureUsedEvent(actionName=null, actionSource=null, actionType=null, assetType=null, editorType=null, finalValue=null, initialValue=null, isObjectAdded=false, isVipFeature=false, navigationPath=null, newObjectClassName=null, newObjectId=null, objectClassName=null, objectId=null, processId=null, rootFeature=null, templateEditingFlowId=null)"
    }
}
