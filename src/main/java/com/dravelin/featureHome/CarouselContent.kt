/*
 * Draws a fixed-height horizontal pager of carousel cards with a centred dot indicator below it,
 * and one pager state drives both. A single userInteracting flag goes to both the pointer filter
 * and the auto-scroll effect, so auto-scrolling can take touches into account. Each page's body
 * comes from CarouselPageContent.
 */
package com.dravelin.featureHome

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.dravelin.libStyle.AppColor
import kotlin.math.floor

/**
 * Implements the no-argument composable function type, so an instance can be passed wherever such
 * a lambda is expected. scope is kept only to reach ColumnScope.align for the indicator.
 */
internal class CarouselContent(
    private val scope: ColumnScope,
    private val onButtonEntryClick: (ButtonEntry, StartFlowSource) -> Unit,
    private val carouselItems: List<CarouselItem>,
    private val autoScroll: Boolean
) : @Composable () -> Unit {
    @OptIn(ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)
    @Composable
    override fun invoke() {
        // For 5 items, initialPage is floor(4/2.0)=2, the middle page. For 4 items it is
        // floor(1.5)=1, so an even count starts on the left of the two middle pages.
        val itemsCount = carouselItems.size
        /*
        Select the center item
         */
        val pagerState = rememberPagerState(
            initialPage = floor((itemsCount - 1) / 2.0).toInt()
        )
        // Remembered so the flag survives recomposition. The touch filter and auto-scroll share
        // this same State object, so both see one value.
        val userInteracting = remember { mutableStateOf(false) }

        // The key is constant, so the effect starts once when this enters composition and is not
        // restarted on recomposition. It is cancelled when the composable leaves.
        LaunchedEffect("") {
            // Builds the auto-scroll runner and invokes it right away inside the effect.
            CarouselAutoScroll(
                userInteracting = userInteracting,
                autoScroll = autoScroll,
                pagerState = pagerState
            )()
        }

        // The 52dp horizontal content padding leaves part of the neighbouring pages visible on
        // each side. The touch filter comes first in the modifier chain.
        HorizontalPager(
            count = carouselItems.size,
            modifier = Modifier
                .pointerInteropFilter(CarouselTouchFilter(userInteracting))
                .fillMaxWidth()
                .height(400.dp),
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 52.dp),
            content = CarouselPageContent(carouselItems, onButtonEntryClick)
        )

        val activeColor = AppColor.getOnBrandColor()
        // Inactive dots use the same on-brand colour at 20% opacity.
        val inactiveColor = AppColor.getOnBrandColor().copy(alpha = 0.2f)

        // The indicator reads the same pagerState, so the active dot follows the current page.
        // with(scope) is required because align exists only as a ColumnScope extension.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = with(scope) { Modifier.align(Alignment.CenterHorizontally) }
                .padding(13.dp),
            activeColor = activeColor,
            inactiveColor = inactiveColor,
            indicatorWidth = 6.dp,
            indicatorHeight = 6.dp,
            spacing = 6.dp
        )
    }
}
