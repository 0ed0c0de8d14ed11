package com.dravelin.photoleap.featureToolbar.data

/**
 * Represents a collection of [[ToolbarItem]]s
 */
data class ToolGroup(val toolbarItems: List<ToolbarItem>)
