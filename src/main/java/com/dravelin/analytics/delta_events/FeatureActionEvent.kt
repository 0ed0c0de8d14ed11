package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_action

/**
 * Callers can only get the all-empty instance because the primary constructor is private, so
 * toBaseEvent always sends null fields and isObjectAdded false.
 */
data class FeatureActionEvent private constructor(
    val actionName: CharSequence?,
    val actionSource: CharSequence?,
    val actionType: CharSequence?,
    val assetType: CharSequence?,
    val editorType: CharSequence?,
    val finalValue: CharSequence?,
    val initialValue: CharSequence?,
    val isObjectAdded: Boolean,
    val navigationPath: CharSequence?,
    val newObjectClassName: CharSequence?,
    val newObjectId: CharSequence?,
    val objectClassName: CharSequence?,
    val objectId: CharSequence?,
    val processId: CharSequence?,
    val rootFeature: CharSequence?
) : DeltaEvent {
    // Every field is empty and no object is added.
    constructor() : this(
        null, null, null, null, null, null, null, false,
        null, null, null, null, null, null, null
    )

    /**
     * Each call builds a new feature_action and copies every field under the same name. A field
     * added to this class must also be assigned here, or the sent event never carries it.
     */
    override fun toBaseEvent(): LTBaseEvent {
        return feature_action().apply {
            this.actionName = this@FeatureActionEvent.actionName
            this.actionSource = this@FeatureActionEvent.actionSource
            this.actionType = this@FeatureActionEvent.actionType
            this.assetType = this@FeatureActionEvent.assetType
            this.editorType = this@FeatureActionEvent.editorType
            this.finalValue = this@FeatureActionEvent.finalValue
            this.initialValue = this@FeatureActionEvent.initialValue
            this.isObjectAdded = this@FeatureActionEvent.isObjectAdded
            this.navigationPath = this@FeatureActionEvent.navigationPath
            this.newObjectClassName = this@FeatureActionEvent.newObjectClassName
            this.newObjectId = this@FeatureActionEvent.newObjectId
            this.objectClassName = this@FeatureActionEvent.objectClassName
            this.objectId = this@FeatureActionEvent.objectId
            this.processId = this@FeatureActionEvent.processId
            this.rootFeature = this@FeatureActionEvent.rootFeature
        }
    }
}
