/*
 * Keeps only layers whose time range contains time zero; the tested time is fixed.
 */
package com.dravelin.common.video_engine.utils

import com.dravelin.common.video_engine.timeline.layers.TimelineLayer

private class LayersAtTimeFilter : (TimelineLayer) -> Boolean {
    override fun invoke(layer: TimelineLayer): Boolean {
        return layer.timeRange.contains(0)
    }
}
