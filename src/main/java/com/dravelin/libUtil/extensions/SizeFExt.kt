/*
 * Provides component-wise arithmetic on SizeF: division, addition, multiplication, uniform scaling
 * and conversion to an integer Size; each builds a new SizeF.
 */
package com.dravelin.libUtil.extensions

import android.util.Size
import android.util.SizeF

fun SizeF.divideBySize(size: Size): SizeF {
    // Int divisors are promoted to float, so a zero component yields Infinity or NaN, not an
    // exception.
    return SizeF(this.width / size.width, this.height / size.height)
}

fun SizeF.divideBySizeF(size: SizeF): SizeF {
    return SizeF(this.width / size.width, this.height / size.height)
}

fun SizeF.plus(size: SizeF): SizeF {
    return SizeF(width + size.width, height + size.height)
}

fun SizeF.toSize(): Size {
    // toInt truncates toward zero, e.g. 10.9 x 4.2 becomes 10 x 4.
    return Size(width.toInt(), height.toInt())
}

fun SizeF.scale(factor: Float): SizeF {
    return SizeF(this.width * factor, this.height * factor)
}

fun SizeF.multiply(size: SizeF): SizeF {
    return SizeF(this.width * size.width, this.height * size.height)
}
