package com.dravelin.common.video_engine.types

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.video_engine.drawers.FTVRegressedFace

/**
 * Gives the regressed face model a Facetune reshape layer deforms.
 */
interface FTVRegressedFaceProvider : DisposableResource {
    fun regressedFace(): FTVRegressedFace

    interface Factory {
        fun create(): FTVRegressedFaceProvider
    }
}
