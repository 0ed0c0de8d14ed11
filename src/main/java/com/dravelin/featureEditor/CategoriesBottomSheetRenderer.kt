/*
 * Wraps one fragment and categories sheet as a (Composer, Int) function that renders that bottom
 * sheet.
 */
package com.dravelin.featureEditor

import androidx.compose.runtime.Composer
import com.dravelin.photoleap.featureToolbar.action.BottomDialog

private class CategoriesBottomSheetRenderer(
    private val fragment: EditorFragment,
    private val sheet: BottomDialog.CategoriesBottomSheet,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Sets the lowest bit of the stored changed flags.
        fragment.CategoriesBottomSheet(sheet, p1, changed or 0b1)
    }
}
