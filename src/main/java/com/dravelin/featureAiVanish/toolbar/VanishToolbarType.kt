package com.dravelin.featureAiVanish.toolbar

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

/** The AI vanish (object removal) tool's toolbar item type. */
object VanishToolbarType : ToolbarItemType(null, false)
