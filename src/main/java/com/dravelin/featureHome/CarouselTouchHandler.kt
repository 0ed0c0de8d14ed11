/*
 * Sets the shared userInteracting flag on every touch event, which ends CarouselAutoScroll's loop;
 * nothing here resets it.
 */
package com.dravelin.featureHome

import android.view.MotionEvent
import androidx.compose.runtime.MutableState

internal class CarouselTouchHandler(
    private val userInteracting: MutableState<Boolean>,
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        userInteracting.value = true
        // Returning false reports the event as not consumed.
        return false
    }
}
