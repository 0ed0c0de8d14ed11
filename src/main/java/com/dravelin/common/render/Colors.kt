/*
 * Static factories, each returning a new preset SolidColor instance.
 */
package com.dravelin.common.render

/**
 * Private constructor prevents instantiation.
 */
class Colors private constructor() {
  companion object {
    @JvmStatic
    fun transparent() = SolidColor(0.0f, 0.0f, 0.0f, 0.0f)

    @JvmStatic
    fun white() = SolidColor(1.0f, 1.0f, 1.0f, 1.0f)

    @JvmStatic
    fun black() = SolidColor(0.0f, 0.0f, 0.0f, 1.0f)
  }
}
