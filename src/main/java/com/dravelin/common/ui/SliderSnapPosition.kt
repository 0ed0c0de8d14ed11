package com.dravelin.common.ui

/**
 * Class representing a snap destination for a slider
 */
data class SliderSnapPosition(var value: Float = 0.0f, var limit: Float = 0.0f)
