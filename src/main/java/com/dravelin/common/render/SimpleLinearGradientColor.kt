/*
 * Start and end SolidColor values plus an Orientation carrying an integer code.
 */
package com.dravelin.common.render

data class SimpleLinearGradientColor(
    val startColor: SolidColor,
    val endColor: SolidColor,
    val orientation: Orientation
) : Color() {

  enum class Orientation(val value: Int) {
    TOP_BOTTOM(0),
    LEFT_RIGHT(1)
  }
}
