package com.dravelin.common.render.utils

import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.Vector4
import org.opencv.core.Scalar
import kotlin.math.roundToInt

/** Returns a color int that represents this SolidColor.
 *  Given SolidColor RGBA are floats, in the range of [0, 1].
 */
fun SolidColor.toColorInt(): Int {
    // Adding 0.5 before truncating rounds to nearest, so 0.5 gives 0.5 * 255 + 0.5 = 128. Values
    // outside [0, 1] spill into the neighbouring bytes.
    val a = (alpha * 255.0f + 0.5).toInt()
    val r = (red * 255.0f + 0.5).toInt()
    val g = (green * 255.0f + 0.5).toInt()
    val b = (blue * 255.0f + 0.5).toInt()
    return a shl 24 or (r shl 16) or (g shl 8) or b
}

/** Returns a Vector4 that holds this solid color. */
fun SolidColor.toVector4(): Vector4 {
    return Vector4(red, green, blue, alpha)
}

/**
 * Converts an instance of SolidColor to Scalar
 */
fun SolidColor.toScalar(): Scalar {
    // Scalar channels are ordered blue, green, red, alpha, and each is rounded to a whole 0..255
    // value.
    return Scalar(
            (255 * blue).toDouble().roundToInt().toDouble(),
            (255 * green).toDouble().roundToInt().toDouble(),
            (255 * red).toDouble().roundToInt().toDouble(),
            (255 * alpha).toDouble().roundToInt().toDouble())
}

fun toSolidColor(color: Int): SolidColor {
    val blue = color and 0xff
    val green = (color shr 8) and 0xff
    val red = (color shr 16) and 0xff
    // ushr keeps alpha unsigned, so 0x80000000 gives 128 rather than a negative value.
    val alpha = (color ushr 24)
    return SolidColor(red / 255.0f, green / 255.0f, blue / 255.0f, alpha / 255.0f)
}
