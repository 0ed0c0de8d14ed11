/*
 * Pairs a value with the time from which a stepwise property returns it.
 */
package com.dravelin.common.video_engine.types.animations

data class Step<T>(
    val value: T,
    val time: Long
)
