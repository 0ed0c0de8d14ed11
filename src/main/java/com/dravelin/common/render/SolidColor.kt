/*
 * Four float channels; as a data class, equality compares all four.
 */
package com.dravelin.common.render

data class SolidColor(
    val red: Float,
    val green: Float,
    val blue: Float,
    val alpha: Float
) : Color()
