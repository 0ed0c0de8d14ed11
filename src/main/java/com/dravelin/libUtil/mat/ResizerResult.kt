/*
 * Pairs a resized bitmap with the factor its sides were divided by.
 */
package com.dravelin.libUtil.mat

import android.graphics.Bitmap

data class ResizerResult(
    val bitmap: Bitmap,
    val scaledDownBy: Double,
)
