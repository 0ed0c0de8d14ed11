/*
 * Turns a FilterModel into a VisualModel whose properties are built from that filter alone.
 */
package com.dravelin.common.video_engine.timeline.visual_models

data class FilterVisualModel @JvmOverloads constructor(override val id: String, val filter: FilterModel) : VisualModel {
    override val properties = VisualModelProperties(filter = filter)
}
