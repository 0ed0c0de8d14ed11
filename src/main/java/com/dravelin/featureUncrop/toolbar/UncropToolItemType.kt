/*
 * Toolbar item types for the uncrop tool: the results strip, one result preview, aspect-ratio
 * definition and a request for more results.
 */
package com.dravelin.featureUncrop.toolbar

import com.dravelin.featureUncrop.results.UncropResult
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

sealed class UncropToolItemType {
    object UncropResultsItem : ToolbarItemType(UncropDefine)

    data class UncropResultItem(val data: UncropResult) : ToolbarItemType(UncropDefine)

    object UncropDefine : ToolbarItemType()

    object UncropGetMore : ToolbarItemType()
}
