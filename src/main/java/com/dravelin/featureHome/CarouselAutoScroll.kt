/*
 * Starts a coroutine that moves a pager forward one page every 3 seconds, wrapping to the first
 * page, and stops once the shared userInteracting flag turns true.
 */
package com.dravelin.featureHome

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class CarouselAutoScroll(
    private val userInteracting: MutableState<Boolean>,
    private val autoScroll: Boolean,
    private val pagerState: PagerState,
) {
    // Moves to the next page (wrapping to the first) every 3 seconds until the user touches the carousel.
    suspend operator fun CoroutineScope.invoke() {
        launch {
            // autoScroll never changes, so when it is false the loop never runs; a touch ends the
            // loop for good because nothing here clears the flag.
            while (isActive && !userInteracting.value && autoScroll) {
                delay(3000)
                // Checked again after the delay so that a touch during the wait still cancels this
                // scroll.
                if (isActive && !userInteracting.value) {
                    // With pageCount 4, page 2 goes to 3 and page 3 wraps to 0.
                    val next = if (pagerState.currentPage < pagerState.pageCount - 1) {
                        pagerState.currentPage + 1
                    } else {
                        0
                    }
                    pagerState.animateScrollToPage(next)
                }
            }
        }
    }
}
