/*
 * Adapts a plain item callback into one that launches selectPresetItem in the given scope. This
 * lets the suspending sheet collapse run from a non-suspending click.
 */
package com.dravelin.libUiComponents.filters

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PresetItemClickHandler(
    private val scope: CoroutineScope,
    private val onItemClick: (AiFilterGridItem) -> Unit,
    private val collapseOnSelect: Boolean,
    private val scaffoldState: BottomSheetScaffoldState
) : (AiFilterGridItem) -> Unit {
    override fun invoke(item: AiFilterGridItem) {
        // Each click launches its own coroutine, and repeated clicks are not merged.
        scope.launch {
            selectPresetItem(
                onItemClick,
                item,
                collapseOnSelect,
                scaffoldState
            )
        }
    }
}
