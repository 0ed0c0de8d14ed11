/*
 * Rect area as width times height; a 4 by 5 rect gives 20.
 */
package com.dravelin.common.utils

import android.graphics.Rect

fun Rect.area(): Int {
  return width() * height()
}
