package com.dravelin.photoleap.featureToolbar.data

/**
 * Identifies a tool (or an item within a tool) of the toolbar. [goesBackTo] is the type whose
 * level the toolbar returns to from this one.
 */
abstract class ToolbarItemType(
    val goesBackTo: ToolbarItemType? = null,
    val isActionButton: Boolean = false
) {
    open val isExpandable: Boolean = false

    /** This type followed by the types it goes back to, nearest first. */
    fun hierarchy(): List<ToolbarItemType> = generateSequence(this) { it.goesBackTo }.toList()
}
