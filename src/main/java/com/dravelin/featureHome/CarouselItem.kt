/*
 * Holds one carousel entry; buttonEntry and video default to null, Int fields to 0, autoPlayVideo
 * to false.
 */
package com.dravelin.featureHome

data class CarouselItem(
        val buttonEntry: ButtonEntry? = null,
        val title: Int = 0,
        val description: Int = 0,
        val backgroundImage: Int = 0,
        val icon: Int = 0,
        val video: VideoResource? = null,
        val autoPlayVideo: Boolean = false
)
