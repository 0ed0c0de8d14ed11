/*
 * Builds a fixed prompt state and renders PromptView with it and no-op callbacks. The state shows
 * the intro, has no faces, flags only the face icon as true and marks the tab as loading.
 */
package com.dravelin.text2image.prompt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.dravelin.text2image.R
import com.dravelin.text2image.face.FacesUiModel

@Composable
fun PromptViewPreview() {
    // Using remember keeps the same state across recompositions, so PromptView keeps reading one
    // instance.
    val stateRemember = remember {
        mutableStateOf(
            PromptUiModel(
                showIntro = true,
                initialPrompt = null,
                visibleTab = PromptUiModel.VisibleTab.Faces(FacesUiModel.NoFaces),
                tabIcons = PromptUiModel.TabIcons(
                    faceIcon = PromptUiModel.TabIcon.DrawableIcon(R.drawable.ic_face_tab, true),
                    stylesIcon = PromptUiModel.TabIcon.DrawableIcon(
                        R.drawable.ic_filter_tab_selected,
                        false
                    ),
                    aspectIcon = PromptUiModel.TabIcon.DrawableIcon(
                        R.drawable.aspect_ratio_landscape_selected,
                        false
                    )
                ),
                isButtonLoading = false,
                isTabLoading = true
            )
        )
    }

    // Each of the eight empty lambdas leaves one PromptView callback with no handler.
    PromptView(stateRemember, false, {}, {}, {}, {}, {}, {}, {}, {})
}
