/*
 * Immutable holder of four per-side float values, top, left, bottom and right, all defaulting to
 * zero.
 */
package com.dravelin.common.render.utils.models

@Suppress("unused")
data class RectExpansionRatios(
    val top: Float = 0.0f,
    val left: Float = 0.0f,
    val bottom: Float = 0.0f,
    val right: Float = 0.0f
)
