/*
 * Drawing layer that TimelineView calls in list order with the current visible range.
 */
package com.dravelin.common.timeline;

import android.graphics.Canvas;

import com.dravelin.common.render.types.TimeRange;

public interface TimelineLayer {
    void draw(Canvas canvas, TimeRange visibleTimeRangeMs);
}
