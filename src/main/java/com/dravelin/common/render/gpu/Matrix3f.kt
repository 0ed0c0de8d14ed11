package com.dravelin.common.render.gpu

/** 3x3 float matrix, laid out like [Matrix4f] (element (row, col) at values[row * 3 + col]). */
class Matrix3f(@JvmField val values: FloatArray = floatArrayOf(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f)) {
    fun getElement(row: Int, col: Int) = values[row * 3 + col]

    fun setElement(row: Int, col: Int, v: Float) {
        values[row * 3 + col] = v
    }
}
