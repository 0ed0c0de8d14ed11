package com.dravelin.featureCrop

import com.dravelin.libState.ProjectState
import javax.inject.Inject

class CropApplyCanvasUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val cropState: CropState,
    private val cropHelper: CropHelper
) {

    /**
     * A shared callback whose invocation does nothing.
     */
    private object EmptyCallback : () -> Unit {
        override fun invoke() = Unit
    }
}
