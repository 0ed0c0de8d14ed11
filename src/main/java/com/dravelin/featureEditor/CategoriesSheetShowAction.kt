/*
 * Suspends until the given modal bottom sheet state's show() completes.
 */
package com.dravelin.featureEditor

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun showCategoriesSheet(state: ModalBottomSheetState) {
    state.show()
}
