package com.dravelin.common.video_engine.timeline.visual_models

/**
 * A full-frame effect drawn over the layers below it. Effects have no media of their own, so by
 * default they sit at the canvas center with the default properties.
 */
sealed class EffectModel : VisualModel {
    override val id: String
        get() = javaClass.simpleName

    override val properties: VisualModelProperties
        get() = VisualModelProperties()
}
