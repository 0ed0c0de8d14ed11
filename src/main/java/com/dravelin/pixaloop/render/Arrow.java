package com.dravelin.pixaloop.render;

import android.graphics.PointF;

/**
 * Arrow can be converted from PointF into Arrow by creating a duplicate of the created point.
 */
public class Arrow {

    public PointF start;
    public PointF end;

    public Arrow(PointF start, PointF end) {
        this.start = start;
        this.end = end;
    }

    /**
     * The end is a new PointF, so moving the end leaves the given point alone. The start still
     * shares it.
     */
    public static Arrow ofPoint(PointF point) {
        return new Arrow(point, new PointF(point.x, point.y));
    }
}
