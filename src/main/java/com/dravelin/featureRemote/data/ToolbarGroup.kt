package com.dravelin.featureRemote.data

/**
 * One group of items in the toolbar.
 */
data class ToolbarGroup(val items: List<ToolbarItem>)
