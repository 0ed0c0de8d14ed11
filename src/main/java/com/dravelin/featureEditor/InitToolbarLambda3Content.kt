/*
 * Builds the toolbar overlay from ten flows of the toolbar use case. Each flow is collected as
 * Compose state, so an emission from any of them recomposes the overlay with its latest value. All
 * ten values are passed by position, so their order has to match the overlay's parameters.
 */
package com.dravelin.featureEditor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.dravelin.photoleap.featureToolbar.ToolbarBottomBarOverlay

internal class InitToolbarLambda3Content(private val fragment: EditorFragment) {

    @Composable
    operator fun invoke() {
        // The view model itself, not the use case, goes to both callbacks, because they reach its
        // beforeAfterInterceptor.
        val viewModel = fragment.viewModel
        val toolbar = viewModel.toolbarUseCase
        // A fraction of 1.0 fills all available width and height, the same as the default.
        Box(modifier = Modifier.fillMaxSize(1.0f)) {
            // The two trailing lambdas switch the before-after interceptor on and off.
            ToolbarBottomBarOverlay(
                toolbar.sliderTraitFlow.collectAsState().value,
                toolbar.subButtonTraitFlow.collectAsState().value,
                toolbar.undoRedoTraitFlow.collectAsState().value,
                toolbar.segmentationBarFlow.collectAsState().value,
                toolbar.secondRowToolbarFlow.collectAsState().value,
                toolbar.overlayTraitFlow.collectAsState().value,
                toolbar.beforeAfterTraitFlow.collectAsState().value,
                toolbar.expandTraitFlow.collectAsState().value,
                toolbar.intensityLevelTraitFlow.collectAsState().value,
                toolbar.reportContentTraitFlow.collectAsState().value,
                InitToolbarBeforeStarted(viewModel),
                InitToolbarBeforeEnded(viewModel)
            )
        }
    }
}
