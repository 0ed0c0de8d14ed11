/*
 * Second toolbar row, held as a plain ordered list of ToolbarItem entries.
 */
package com.dravelin.photoleap.featureToolbar.data

data class SecondRowToolbar(val items: List<ToolbarItem>)
