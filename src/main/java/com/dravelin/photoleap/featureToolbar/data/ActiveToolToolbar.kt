/*
 * Wraps an ordered list of ToolRow entries as one toolbar model.
 */
package com.dravelin.photoleap.featureToolbar.data

data class ActiveToolToolbar(val rows: List<ToolRow>)
