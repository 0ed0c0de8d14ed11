package com.dravelin.common.render.gpu

/** 3x3 float matrix, laid out like [Matrix4f] (element (row, col) at values[row * 3 + col]). */
class Matrix3f(@JvmField val values: FloatArray = floatArrayOf(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f)) {
    fun getElement(row: Int, col: Int) = values[row * 3 + col]

    fun setIdentity() {
        values.fill(0f)
        values[0] = 1f
        values[4] = 1f
        values[8] = 1f
    }

    /** Sets this matrix to the product of the two, in the order of [Matrix4f.setProduct]. */
    fun setProduct(left: Matrix3f, right: Matrix3f) {
        val product = FloatArray(9)
        for (row in 0 until 3) {
            for (col in 0 until 3) {
                product[row * 3 + col] = (0 until 3).sumOf { i -> (left.getElement(i, col) * right.getElement(row, i)).toDouble() }.toFloat()
            }
        }
        product.copyInto(values)
    }

    /** Follows this transform with a translation by ([x], [y]) (this = this * T). */
    fun translate(x: Float, y: Float) {
        setProduct(Matrix3f(values.copyOf()), Matrix3f(floatArrayOf(1f, 0f, 0f, 0f, 1f, 0f, x, y, 1f)))
    }

    fun setElement(row: Int, col: Int, v: Float) {
        values[row * 3 + col] = v
    }
}
