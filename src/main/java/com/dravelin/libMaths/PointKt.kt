/*
 * Makes width the x coordinate and height the y coordinate.
 */
package com.dravelin.libMaths

import android.util.SizeF

fun SizeF.toPoint(): Point {
    return Point(width, height)

}
