package com.dravelin.common.render.ltview

/** Which touches move (pan and zoom) a [RenderView]'s content. */
enum class NavigationMode {
    /** One finger pans, two pan and zoom. */
    FULL,

    /** Only two fingers pan and zoom, leaving one-finger touches to the feature. */
    TWO_FINGERS,

    /** The content stays put. */
    NONE,
}
