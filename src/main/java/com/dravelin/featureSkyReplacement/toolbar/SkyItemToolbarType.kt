/*
 * Wraps a sky item as a toolbar item type whose equality and hash follow that sky item, so each
 * sky can act as its own toolbar key.
 */
package com.dravelin.featureSkyReplacement.toolbar

import com.dravelin.featureSkyReplacement.SkyUiItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

/**
 * ToolbarItemType only used to uniquely identify a sky item
 */
class SkyItemToolbarType(val sky: SkyUiItem) : ToolbarItemType() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkyItemToolbarType) return false

        // Equality uses reference identity on the wrapped sky, so wrappers of two separate but
        // equal sky items differ; hashing via sky.hashCode() still agrees with this.
        if (sky !== other.sky) return false

        return true
    }

    override fun hashCode(): Int {
        return sky.hashCode()
    }

    override fun toString(): String {
        return "SkyItemToolbarType(sky=$sky)"
    }
}
