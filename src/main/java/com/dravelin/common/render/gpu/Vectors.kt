package com.dravelin.common.render.gpu

/** Two floats, as a GLSL vec2. */
data class Vector2(val x: Float, val y: Float) {
    fun toFloatArray() = floatArrayOf(x, y)

    operator fun plus(other: Vector2) = Vector2(x + other.x, y + other.y)

    operator fun minus(other: Vector2) = Vector2(x - other.x, y - other.y)

    operator fun times(factor: Float) = Vector2(x * factor, y * factor)

    companion object {
        @JvmField val ZEROS = Vector2(0f, 0f)
        @JvmField val ONES = Vector2(1f, 1f)
    }
}

/** Three floats, as a GLSL vec3. */
data class Vector3(val x: Float, val y: Float, val z: Float) {
    fun toFloatArray() = floatArrayOf(x, y, z)

    companion object {
        @JvmField val ZEROS = Vector3(0f, 0f, 0f)
    }
}

/** Four floats, as a GLSL vec4 (x, y, z, w; r, g, b, a for colours). */
data class Vector4(val x: Float, val y: Float, val z: Float, val w: Float) {
    fun toFloatArray() = floatArrayOf(x, y, z, w)

    fun scale(factor: Float) = Vector4(x * factor, y * factor, z * factor, w * factor)

    companion object {
        @JvmField val ZERO = Vector4(0f, 0f, 0f, 0f)
        @JvmField val WHITE = Vector4(1f, 1f, 1f, 1f)
    }
}
