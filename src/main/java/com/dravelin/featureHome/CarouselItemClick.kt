/*
 * Click callback that passes the carousel item's buttonEntry to onClick, tagged
 * StartFlowSource.Carousel.
 */
package com.dravelin.featureHome

internal class CarouselItemClick(
    private val onClick: (ButtonEntry?, StartFlowSource) -> Unit,
    private val item: CarouselItem,
) : () -> Unit {
    override fun invoke() {
        onClick(item.buttonEntry, StartFlowSource.Carousel)
    }
}
