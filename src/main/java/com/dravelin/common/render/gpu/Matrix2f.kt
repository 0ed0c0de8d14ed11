package com.dravelin.common.render.gpu

/** 2x2 float matrix, laid out like [Matrix4f] (element (row, col) at values[row * 2 + col]). */
data class Matrix2f(@JvmField val values: FloatArray = floatArrayOf(1f, 0f, 0f, 1f)) {

    /** Follows this transform with a rotation by [degrees] (this = this * R). */
    fun rotate(degrees: Float) {
        val radians = Math.toRadians(degrees.toDouble())
        val c = kotlin.math.cos(radians).toFloat()
        val s = kotlin.math.sin(radians).toFloat()
        multiply(floatArrayOf(c, s, -s, c))
    }

    /** Follows this transform with a scale by ([x], [y]). */
    fun scale(x: Float, y: Float) = multiply(floatArrayOf(x, 0f, 0f, y))

    private fun multiply(right: FloatArray) {
        val a = values.copyOf()
        for (row in 0 until 2) {
            for (col in 0 until 2) {
                values[row * 2 + col] = a[row * 2] * right[col] + a[row * 2 + 1] * right[2 + col]
            }
        }
    }

    override fun equals(other: Any?) = other is Matrix2f && values.contentEquals(other.values)

    override fun hashCode() = values.contentHashCode()
}
