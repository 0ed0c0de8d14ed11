/*
 * Marks the start of a layer-menu action and converts it to a feature_layer_menu_action_started
 * through toLTBaseEvent. The secondary constructor takes the action, its id and the layer's id and
 * position, either of which may be null. It fixes layerType and source itself.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_layer_menu_action_started

data class FeatureLayerMenuActionStartedEvent private constructor(
    val action: CharSequence,
    val actionId: CharSequence,
    val layerId: CharSequence?,
    val layerPosition: CharSequence?,
    val layerType: CharSequence?,
    val source: CharSequence?,
) : DeltaEvent {

    // Layer type and source are fixed for this event.
    constructor(
        action: CharSequence,
        actionId: CharSequence,
        layerId: CharSequence?,
        layerPosition: CharSequence?,
    ) : this(
        action = action,
        actionId = actionId,
        layerId = layerId,
        layerPosition = layerPosition,
        layerType = "image",
        source = "layer_composition_menu",
    )

    /**
     * Copies all six fields into a new feature_layer_menu_action_started on each call. The this@
     * label keeps each right-hand side reading this event rather than the new object.
     */
    override fun toLTBaseEvent(): LTBaseEvent = feature_layer_menu_action_started().apply {
        action = this@FeatureLayerMenuActionStartedEvent.action
        actionId = this@FeatureLayerMenuActionStartedEvent.actionId
        layerId = this@FeatureLayerMenuActionStartedEvent.layerId
        layerPosition = this@FeatureLayerMenuActionStartedEvent.layerPosition
        layerType = this@FeatureLayerMenuActionStartedEvent.layerType
        source = this@FeatureLayerMenuActionStartedEvent.source
    }
}
