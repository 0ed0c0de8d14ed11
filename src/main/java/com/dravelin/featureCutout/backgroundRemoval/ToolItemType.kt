package com.dravelin.featureCutout.backgroundRemoval

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

/** The toolbar item types of the background tools. */
abstract class ToolItemType {
    /** AI backgrounds: a generated background behind the cut-out subject. */
    object AiBackgroundReplace : ToolbarItemType(null, false)

    /** Background replacement with colours, gradients and images. */
    object BackgroundReplace : ToolbarItemType(null, false)
}
