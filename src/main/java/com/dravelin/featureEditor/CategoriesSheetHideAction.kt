package com.dravelin.featureEditor

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.dravelin.photoleap.featureToolbar.action.BottomDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sheet's onClose runs before state.hide(), both inside one launched coroutine; if scope is
 * cancelled first, neither runs.
 */
@OptIn(ExperimentalMaterialApi::class)
private class CategoriesSheetHideAction(
    private val scope: CoroutineScope,
    private val sheet: BottomDialog.CategoriesBottomSheet,
    private val state: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheet.onClose()
            state.hide()
        }
    }
}
