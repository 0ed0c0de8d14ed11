/*
 * An RGBA color with float channels, each checked to lie in 0..1 when constructed. It can be
 * parsed from hex strings, and lazily created constants cover common colors.
 */
package com.dravelin.libRender.color

data class Color(
    val red: Float,
    val green: Float,
    val blue: Float,
    val alpha: Float = 1f) {
    /**
     * A channel outside 0..1, such as 1.2f, makes check throw IllegalStateException. NaN also
     * fails, because it is not contained in the range.
     */
    init {
        check(red in 0f..1f) { "value for red should be between 0f & 1f" }
        check(green in 0f..1f) { "value for green should be between 0f & 1f" }
        check(blue in 0f..1f) { "value for blue should be between 0f & 1f" }
        check(alpha in 0f..1f) { "value for alpha should be between 0f & 1f" }
    }

    companion object {
        fun fromHex(hex: String): Color {
            // Every '#' is removed, wherever it appears in the string.
            val input = hex.replace("#", "")

            // Six digits are read as RRGGBB with alpha 1, and eight as RRGGBBAA. Each pair is
            // divided by 255, so "EE" gives 238/255 ≈ 0.933. A non-hex digit makes toInt throw
            // NumberFormatException.
            return when (input.length) {
                6 -> {
                    val r = input.substring(0, 2).toInt(16).toFloat() / 255f
                    val g = input.substring(2, 4).toInt(16).toFloat() / 255f
                    val b = input.substring(4, 6).toInt(16).toFloat() / 255f

                    Color(r, g, b)
                }
                8 -> {
                    val r = input.substring(0, 2).toInt(16).toFloat() / 255f
                    val g = input.substring(2, 4).toInt(16).toFloat() / 255f
                    val b = input.substring(4, 6).toInt(16).toFloat() / 255f
                    val a = input.substring(6, 8).toInt(16).toFloat() / 255f

                    Color(r, g, b, a)
                }
                else -> error("$hex does not appear to be a valid color")
            }
        }

        val WHITE by lazy { Color(1f, 1f, 1f) }

        val BLACK by lazy { Color(0f, 0f, 0f) }

        val RED by lazy { Color(1f, 0f, 0f) }

        val GREEN by lazy { Color(0f, 1f, 0f) }

        val BLUE by lazy { Color(0f, 0f, 1f) }

        /**
         * "EE5555" yields red ≈ 0.933, green and blue 85/255 ≈ 0.333, and alpha 1.
         */
        val MASK_RED by lazy { Color.fromHex("EE5555") }
    }
}
