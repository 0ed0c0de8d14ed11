/*
 * Bundles the prompt state, the callbacks and a modifier into an object whose composable invoke
 * passes all of them unchanged to TabContent.
 */
package com.dravelin.text2image.prompt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.dravelin.text2image.aspects.AspectRatio
import com.dravelin.text2image.face.FacesUiModel
import com.dravelin.text2image.style.StylesUiModel

/**
 * Holding the State object rather than a copied model lets each invocation pass whatever model the
 * State holds at that time.
 */
class TabContentLambda(
    private val state: State<PromptUiModel>,
    private val onAspectRatioSelected: (AspectRatio) -> Unit,
    private val onAction: () -> Unit,
    private val onFaceSelected: (FacesUiModel.Faces.Face) -> Unit,
    private val onCategorySelected: (StylesUiModel.CategoryTab) -> Unit,
    private val onStyleSelected: (StylesUiModel.StyleCell) -> Unit,
    private val modifier: Modifier
) {

    /**
     * Because invoke is an operator, an instance is called like a composable function, for example
     * tabContent().
     */
    @Composable
    operator fun invoke() {
        TabContent(
            state,
            onAspectRatioSelected,
            onAction,
            onFaceSelected,
            onCategorySelected,
            onStyleSelected,
            modifier
        )
    }
}
