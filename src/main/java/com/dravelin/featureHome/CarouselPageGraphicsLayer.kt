/*
 * Scales and fades a pager page by its distance from the center and writes the result to the
 * graphics layer on each invoke.
 */
package com.dravelin.featureHome

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import kotlin.math.absoluteValue

internal class CarouselPageGraphicsLayer(
    private val pagerState:  PagerScope,
    private val page: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        val pageOffset = pagerState.calculateCurrentOffsetForPage(page).absoluteValue
        // The offset is clamped to 0..1, so offset 0 gives scale 1 and alpha 1, 0.5 gives 0.945
        // and 0.75, and 1 or more gives 0.89 and 0.5.
        val scale = lerp(0.89f, 1f, 1f - pageOffset.coerceIn(0f, 1f))
        layerScope.scaleX = scale
        layerScope.scaleY = scale
        layerScope.alpha = lerp(0.5f, 1f, 1f - pageOffset.coerceIn(0f, 1f))
    }
}
