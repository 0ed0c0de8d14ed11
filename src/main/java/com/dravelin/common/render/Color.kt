package com.dravelin.common.render

/**
 * How a shape is filled: one solid colour ([SolidColor]) or a gradient of colours.
 */
abstract class Color
