/*
 * Holds four float insets, one per rectangle side, compared and copied by value.
 */
package com.dravelin.common.utils.math.models

data class EdgeInset(
    val top: Float,
    val left: Float,
    val bottom: Float,
    val right: Float
)
