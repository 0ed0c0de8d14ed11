/*
 * One injected singleton holds the shared zoom diff, offset point and bounce mode. reset restores
 * diff and offset but keeps bounceMode.
 */
package com.dravelin.libZoom

import com.dravelin.libMaths.Point
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ZoomState @Inject constructor() {
    companion object {
        private val defaultDiff = ZoomDiff(1f, Point.zero)
    }

    /**
     * ZoomDiff has var fields, so copying keeps mutations away from the shared default.
     */
    var diff = defaultDiff.copy()
    var offset: Point = Point.center
    var bounceMode: ZoomMode.Bounce = ZoomMode.Bounce()

    fun reset() {
        diff = defaultDiff.copy()
        offset = Point.center
    }

    fun isTransformed(): Boolean {
        // Uses exact float comparisons, so any tiny drift counts as transformed.
        return !(diff.scale == 1f && diff.offset.x == 0f && diff.offset.y == 0f)
    }
}
