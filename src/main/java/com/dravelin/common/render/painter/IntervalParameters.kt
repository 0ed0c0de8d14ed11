/*
 * Describes a numeric interval by its two endpoints and whether each endpoint is included.
 */
package com.dravelin.common.render.painter

data class IntervalParameters<T : Number>(
    val includeStart: Boolean,
    val startPoint: T,
    val endPoint: T,
    val includeEnd: Boolean
)
