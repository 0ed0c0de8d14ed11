/*
 * Maps a feature-action record into the feature_action base event: toLTBaseEvent builds a new
 * feature_action and copies each of the fifteen properties onto its snake_case counterpart, one to
 * one, with no checks or conversion.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_action

/**
 * Callers can only get the all-empty instance because the primary constructor is private, so
 * toLTBaseEvent always sends null fields and isObjectAdded false.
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
     * Each call returns a separate feature_action, so changing one returned object never affects
     * this event or any later result.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        // Inside apply the feature_action is the innermost receiver; the this@FeatureActionEvent
        // label reads this event's values explicitly rather than relying on the snake_case and
        // camelCase names differing.
        return feature_action().apply {
            this.action_name = this@FeatureActionEvent.actionName
            this.action_source = this@FeatureActionEvent.actionSource
            this.action_type = this@FeatureActionEvent.actionType
            this.asset_type = this@FeatureActionEvent.assetType
            this.editor_type = this@FeatureActionEvent.editorType
            this.final_value = this@FeatureActionEvent.finalValue
            this.initial_value = this@FeatureActionEvent.initialValue
            // This is the only non-nullable Boolean in the mapping; every other field is a
            // nullable CharSequence passed through as is.
            this.is_object_added = this@FeatureActionEvent.isObjectAdded
            this.navigation_path = this@FeatureActionEvent.navigationPath
            this.new_object_class_name = this@FeatureActionEvent.newObjectClassName
            this.new_object_id = this@FeatureActionEvent.newObjectId
            this.object_class_name = this@FeatureActionEvent.objectClassName
            this.object_id = this@FeatureActionEvent.objectId
            this.process_id = this@FeatureActionEvent.processId
            this.root_feature = this@FeatureActionEvent.rootFeature
        }
    }
}
