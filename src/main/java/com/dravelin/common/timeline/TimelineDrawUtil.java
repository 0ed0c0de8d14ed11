/*
 * Maps a time to an x position by its fraction of the visible range times the canvas width; for
 * example, width 1000, start 2000, duration 4000 and t 3000 give 1000 * 1000 / 4000 = 250. The
 * arithmetic is float, so a zero duration yields infinity or NaN rather than throwing.
 */
package com.dravelin.common.timeline;

import android.graphics.Canvas;

import com.dravelin.common.render.types.TimeRange;

public class TimelineDrawUtil {
    public static float timeToPx(long t, Canvas canvas, TimeRange visibleTimeRangeUs) {
        return (float) canvas.getWidth() * (t - visibleTimeRangeUs.getStartUs()) / visibleTimeRangeUs.getDurationUs();
    }
}
