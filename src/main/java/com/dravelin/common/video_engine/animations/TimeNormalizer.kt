/*
 * Bundles a time range with wrap and mirror flags that Interpolator.valueAt reads.
 */
package com.dravelin.common.video_engine.animations

import com.dravelin.common.render.render_types.TimeRange

data class TimeNormalizer(val timeRange: TimeRange, val periodic: Boolean, val autoReverse: Boolean) {
    constructor(timeRange: TimeRange)
            : this(timeRange, periodic = false, autoReverse = false)

    /**
     * This form always sets periodic, so only reversal stays a choice.
     */
    constructor(timeRange: TimeRange, autoReverse: Boolean)
            : this(timeRange, periodic = true, autoReverse = autoReverse)
}
