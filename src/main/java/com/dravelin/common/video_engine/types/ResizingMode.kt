package com.dravelin.common.video_engine.types

/**
 * How content is placed into a target of another size or aspect ratio.
 */
enum class ResizingMode {
    STRETCH,
    AUTO,
    FIT,
    FILL,
    EXACT,
    ASPECT_FIT,
    ASPECT_FILL
}
