/*
 * Converts a Mat to a same-sized ARGB_8888 bitmap and then releases the Mat, so callers must not
 * reuse the receiver.
 */
@file:JvmName("AutoCloseableMatWrapperKt")

package com.dravelin.libUtil.extensions

import android.graphics.Bitmap
import org.opencv.android.Utils
import org.opencv.core.Mat

fun Mat.toBitmap() : Bitmap = AutoCloseableMatWrapper(this).use {
    val bitmap = Bitmap.createBitmap(
        it.mat.cols(),
        it.mat.rows(),
        Bitmap.Config.ARGB_8888
    )
    Utils.matToBitmap(it.mat, bitmap, false)
    bitmap
}
