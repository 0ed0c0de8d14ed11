/*
 * Describes how a layer-menu action finished and converts it to a feature_layer_menu_action_ended
 * through toLTBaseEvent. It carries the layer before and after the action plus two layer counters.
 * Callers use the secondary constructor, which passes every value through unchanged except the two
 * layer types. acceptanceStatus, action and actionId must be non-null, and both counters are plain
 * Ints with no default.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_layer_menu_action_ended

/**
 * The two counters are stored exactly as given and are never checked against each other. For
 * example, layerCounter 3 with previousLayerCounter 2 stays 3 and 2 in the output, and negative
 * values pass through as well.
 */
data class FeatureLayerMenuActionEndedEvent private constructor(
    val acceptanceStatus: CharSequence,
    val action: CharSequence,
    val actionId: CharSequence,
    val layerCounter: Int,
    val layerId: CharSequence?,
    val layerPosition: CharSequence?,
    val layerType: CharSequence?,
    val newLayerId: CharSequence?,
    val newLayerPosition: CharSequence?,
    val newLayerType: CharSequence?,
    val previousLayerCounter: Int,
    val reason: CharSequence?,
    val source: CharSequence?,
) : DeltaEvent {

    // Layer types are always "image" for this event.
    constructor(
        acceptanceStatus: CharSequence,
        action: CharSequence,
        actionId: CharSequence,
        layerCounter: Int,
        layerId: CharSequence?,
        layerPosition: CharSequence?,
        newLayerId: CharSequence?,
        newLayerPosition: CharSequence?,
        previousLayerCounter: Int,
        reason: CharSequence?,
        source: CharSequence?,
    ) : this(
        acceptanceStatus = acceptanceStatus,
        action = action,
        actionId = actionId,
        layerCounter = layerCounter,
        layerId = layerId,
        layerPosition = layerPosition,
        layerType = "image",
        newLayerId = newLayerId,
        newLayerPosition = newLayerPosition,
        newLayerType = "image",
        previousLayerCounter = previousLayerCounter,
        reason = reason,
        source = source,
    )

    /**
     * Creates a new feature_layer_menu_action_ended on each call and copies all thirteen fields.
     * The this@ label is needed because the target uses the same property names, so an unqualified
     * right-hand side would read the target's own property.
     */
    override fun toLTBaseEvent(): LTBaseEvent = feature_layer_menu_action_ended().apply {
        acceptanceStatus = this@FeatureLayerMenuActionEndedEvent.acceptanceStatus
        action = this@FeatureLayerMenuActionEndedEvent.action
        actionId = this@FeatureLayerMenuActionEndedEvent.actionId
        layerCounter = this@FeatureLayerMenuActionEndedEvent.layerCounter
        layerId = this@FeatureLayerMenuActionEndedEvent.layerId
        layerPosition = this@FeatureLayerMenuActionEndedEvent.layerPosition
        layerType = this@FeatureLayerMenuActionEndedEvent.layerType
        newLayerId = this@FeatureLayerMenuActionEndedEvent.newLayerId
        newLayerPosition = this@FeatureLayerMenuActionEndedEvent.newLayerPosition
        // newLayerType is set even when newLayerId and newLayerPosition are null, so the output
        // can name a new layer type with no new layer.
        newLayerType = this@FeatureLayerMenuActionEndedEvent.newLayerType
        previousLayerCounter = this@FeatureLayerMenuActionEndedEvent.previousLayerCounter
        reason = this@FeatureLayerMenuActionEndedEvent.reason
        source = this@FeatureLayerMenuActionEndedEvent.source
    }
}
