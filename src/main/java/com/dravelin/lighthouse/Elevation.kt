/*
 * Names five elevation levels, each holding its elevation as a dp value in Float.
 */
package com.dravelin.lighthouse

public enum class Elevation(public val dp: Float) {
    Elevation2(dp = 1f),
    Elevation4(dp = 4f),
    Elevation8(dp = 8f),
    Elevation16(dp = 12f),
    Elevation32(dp = 18f);
}
