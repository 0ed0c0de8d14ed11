/*
 * Renders one carousel page: a box whose layer transform comes from CarouselPageGraphics for that
 * page index, holding a rounded, clickable card filled by CarouselCardContent. Clicks go through
 * CarouselItemClick, and the wrapping lambda calls onButtonEntryClick only when the entry it
 * receives is non-null.
 */
package com.dravelin.featureHome

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerScope

/**
 * Matches the pager's content type, a PagerScope receiver plus page index, so it is passed
 * directly as HorizontalPager content.
 */
internal class CarouselPageContent(
    private val items: List<CarouselItem>,
    private val onButtonEntryClick: (ButtonEntry, StartFlowSource) -> Unit
) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, pageIndex: Int) =
        with(pagerScope) {
            Box(
                modifier = Modifier
                    .graphicsLayer(CarouselPageGraphics(pagerScope, pageIndex))
            ) {
                // pageIndex stays in range because the pager's count is the size of this same
                // list.
                val item = items[pageIndex]

                Card(
                    modifier = Modifier
                        .fillMaxSize(1f)
                        .clickable(onClick = CarouselItemClick({ entry: ButtonEntry?, source: StartFlowSource -> if (entry != null) onButtonEntryClick(entry, source) }, item)),
                    shape = RoundedCornerShape(14.dp),
                    content = { CarouselCardContent(item, pagerScope, pageIndex) }
                )
            }
        }
}
