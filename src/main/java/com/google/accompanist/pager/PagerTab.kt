/*
 * Builds a modifier that slides a tab indicator to the tab of the pager's current page. Both the
 * width and the left edge come from tabPositions at pagerState.currentPage, so the list needs an
 * entry for that index.
 */
package com.google.accompanist.pager

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TabPosition
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A custom modifier which animates to the position of a [TabPosition], using
 * [animateDpAsState].
 */
@ExperimentalPagerApi
fun Modifier.pagerTabIndicatorOffset(
    pagerState: PagerState,
    tabPositions: List<TabPosition>,
): Modifier = composed(
    inspectorInfo = {
        name = "pagerTabIndicatorOffset"
        value = pagerState
        properties["pagerState"] = pagerState
        properties["tabPositions"] = tabPositions
    }
) {
    Modifier.then(
        run {
            // When currentPage changes, the width tweens to the new tab's width over 250 ms.
            val tabWidth by animateDpAsState(
                targetValue = tabPositions[pagerState.currentPage].width,
                animationSpec = tween(durationMillis = 250)
            )
            // The left edge follows a non-bouncy, low-stiffness spring, so it can settle at a
            // different time than the width.
            val indicatorOffset by animateDpAsState(
                targetValue = tabPositions[pagerState.currentPage].left,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessLow
                ))

            // The indicator is pinned to the bottom-start corner, shifted right by the animated
            // left edge, then sized to the animated width.
            Modifier
                .wrapContentSize(Alignment.BottomStart)
                .offset(x = indicatorOffset)
                .width(tabWidth)
        }
    )
}
