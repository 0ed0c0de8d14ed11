@file:JvmName("NumberExKt")

package com.dravelin.libUtil.extensions

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp as composeDp

// Conversions between density-independent pixels and the screen's pixels, at the display's
// density (the whole app runs at one density, so no Context is needed).
private val density: Float get() = Resources.getSystem().displayMetrics.density

/** [this] dp in whole pixels, rounded down. */
fun Int.dpToPx(): Int = (this * density).toInt()

fun Float.dpToPx(): Float = this * density

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

@JvmName("dpToPxOf")
fun dpToPx(dp: Float): Float = dp.dpToPx()

/** [this] dp in pixels. */
fun Number.toPx(): Float = toFloat() * density

/** [this] pixels as a Dp. */
fun Number.toDp(): Dp = (toFloat() / density).composeDp

fun Number.asDp(): Dp = toDp()

/** [this] as a Compose Dp. */
val Int.dp: Dp get() = composeDp

/** [this] dp in pixels. */
fun Int.dp(): Float = toPx()

/** A brush or stroke size of [this] dp, in pixels. */
fun Int.toFloatSize(): Float = toPx()

fun Number.toBrushSize(): Float = toPx()

fun Int.toFloatValue(): Float = toFloat()

/** A hash of the bitmap's size and pixels, equal for bitmaps with the same pixels. */
fun Bitmap.hashBitmap(): Int {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    return 31 * (31 * width + height) + pixels.contentHashCode()
}
