/*
 * A closed set of bottom dialog variants. Each variant carries the flows and callbacks its panel
 * needs, and None carries nothing, so a `when` over BottomDialog must handle all four cases.
 */
package com.dravelin.photoleap.featureToolbar.action

import com.dravelin.libUiComponents.data.CategoriesWithAssets
import com.dravelin.libUiComponents.data.Category
import com.dravelin.libUiComponents.data.CategoryAsset
import com.dravelin.libUiComponents.filters.AiFilterGridItem
import com.dravelin.libUiComponents.filters.AiFiltersPanelData
import kotlinx.coroutines.flow.StateFlow

sealed class BottomDialog {
    object None : BottomDialog()

    class Text(val onClose: () -> Unit, val onNext: (String) -> Unit) : BottomDialog() {
        val text: String = ""
    }

    class PresetsBottomPanel(
        val grid: StateFlow<AiFiltersPanelData>,
        val onTabSelected: (Any) -> Unit,
        val onItemSelected: (AiFilterGridItem) -> Unit,
        val onHeight: (height: Int) -> Unit
    ) : BottomDialog() {
        /**
         * This is a constant rather than a constructor parameter, and reporting a height through
         * onHeight does not change it.
         */
        val height: Float = 0.4f
    }

    /**
     * onAssetSelected is a suspend function, so whoever handles an asset tap must call it from a
     * coroutine.
     */
    class CategoriesBottomSheet(
        val categories: StateFlow<CategoriesWithAssets>,
        val onCategorySelected: (Category) -> Unit,
        val onAssetSelected: suspend (CategoryAsset) -> Unit,
        val onClose: () -> Unit
    ) : BottomDialog() {
        /**
         * Always true, because instances cannot override it.
         */
        val isDismissible: Boolean = true
    }
}
