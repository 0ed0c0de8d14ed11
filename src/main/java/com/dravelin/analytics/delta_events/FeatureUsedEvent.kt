package com.dravelin.analytics.delta_events

@Deprecated("Deprecated event")
class FeatureUsedEvent() : DeltaEvent {
    /**
     * Builds a fresh feature_used on every call and sets every field explicitly: the text fields
     * to null and the two flags to false.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        val get = com.dravelin.global.analytics.feature_used()
        get.actionName = null
        get.actionSource = null
        get.actionType = null
        get.assetType = null
        get.editorType = null
        get.finalValue = null
        get.initialValue = null
        get.isObjectAdded = false
        get.isVipFeature = false
        get.navigationPath = null
        get.newObjectClassName = null
        get.newObjectId = null
        get.objectClassName = null
        get.objectId = null
        get.processId = null
        get.rootFeature = null
        get.templateEditingFlowId = null
        return get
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
