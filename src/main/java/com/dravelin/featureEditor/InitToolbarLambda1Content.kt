package com.dravelin.featureEditor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.ToolbarActionBar

/**
 * Lays out the editor action bar in a single box with the app background, reading the bar from
 * actionBarFlow.
 */
internal class InitToolbarLambda1Content(private val fragment: EditorFragment) {

    @Composable
    operator fun invoke() {
        val viewModel = fragment.viewModel
        val state = viewModel.toolbarUseCase.actionBarFlow.collectAsState()
        // The background shape is a plain rectangle, so the colour covers the whole box with no
        // rounded corners.
        Box(
            modifier = Modifier
                .background(AppColor.surfaceColor, RectangleShape)
                .fillMaxWidth()
        ) {
            ToolbarActionBar(state.value)
        }
    }
}
