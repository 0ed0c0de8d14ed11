/*
 * Top-level toolbar model, held as an ordered list of any ToolbarItem subtypes.
 */
package com.dravelin.photoleap.featureToolbar.data

data class RootToolbar(val items: List<ToolbarItem>)
