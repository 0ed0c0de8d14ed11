/*
 * Holds everything needed to render the preset bottom sheet's content. Its ColumnScope invoke
 * builds PresetBottomSheetContent from the panel state and dismiss callback. Item clicks are
 * routed through a PresetItemClickHandler made from the scope, click callback, collapse flag and
 * scaffold state.
 */
package com.dravelin.libUiComponents.filters

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class PresetBottomSheetScaffoldContent(
    private val panelData: State<AiFiltersPanelData>,
    private val onDismiss: (AiFilterGridItem) -> Unit,
    private val scope: CoroutineScope,
    private val onItemClick: (AiFilterGridItem) -> Unit,
    private val collapseOnSelect: Boolean,
    private val scaffoldState: BottomSheetScaffoldState
) {
    /**
     * A new PresetItemClickHandler is constructed each time this invoke runs, for example on
     * recomposition.
     */
    @Composable
    operator fun ColumnScope.invoke() = PresetBottomSheetContent(
        panelData,
        onDismiss,
        PresetItemClickHandler(
            scope,
            onItemClick,
            collapseOnSelect,
            scaffoldState
        )
    )
}
