package com.dravelin.common.render.utils

/** The spline a brush stroke follows between its points; the native renderer keeps the type by ordinal. */
class LTSpline {
    enum class Type { LINEAR, CATMULL_ROM, CUBIC_BEZIER }
}
