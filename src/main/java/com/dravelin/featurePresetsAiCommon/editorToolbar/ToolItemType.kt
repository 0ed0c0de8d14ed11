package com.dravelin.featurePresetsAiCommon.editorToolbar

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

/** The toolbar item types of the AI filters tool. */
abstract class ToolItemType {
    object AiFilters : ToolbarItemType(null, false)
}
