package com.dravelin.common.video_engine.timeline.visual_models

/**
 * What a visual layer shows: its id (the key its frame resources are kept under) and its
 * placement, blending and adjustments.
 */
interface VisualModel {
    val id: String
    val properties: VisualModelProperties
}
