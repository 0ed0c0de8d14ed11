/*
 * Draws the bottom toolbar from the root and active-tool toolbar flows of the fragment's view
 * model, inside a full-size box filled with the surface colour.
 */
package com.dravelin.featureEditor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.dravelin.libStyle.AppColor
import com.dravelin.photoleap.featureToolbar.ToolbarBottomBar
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import kotlinx.coroutines.flow.MutableStateFlow

internal class InitToolbarLambda2Content(private val fragment: EditorFragment) {

    @Composable
    operator fun invoke() {
        val viewModel = fragment.viewModel
        // Both flows are read through Compose state, so an emission from either one recomposes the
        // bar with the latest pair of values.
        val rootToolbarState = viewModel.toolbarUseCase.rootToolbarFlow.collectAsState()
        val activeToolToolbarState = viewModel.toolbarUseCase.activeToolToolbarFlow.collectAsState()
        // The box fills all available space, so aligning the bar to BottomCenter pins it to the
        // bottom edge of that space.
        Box(
            modifier = Modifier
                .background(AppColor.surfaceColor, RectangleShape)
                .fillMaxSize()
        ) {
            // Undo/redo is not shown here, so a fixed default state is passed.
            ToolbarBottomBar(
                rootToolbarState.value,
                activeToolToolbarState.value,
                null,
                null,
                MutableStateFlow(UndoRedoEnabled(false)),
                Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}
