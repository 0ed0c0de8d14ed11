package com.dravelin.featureCrop

import com.dravelin.libState.ProjectState
import javax.inject.Inject

/**
 * CropState is a singleton, so this class shares crop state with the other crop use cases.
 */
class CropTranslateUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val cropState: CropState,
    private val cropHelper: CropHelper
)
