package com.dravelin.featureCrop.intercept

import android.graphics.Matrix
import com.dravelin.gestures.GestureEvent
import com.dravelin.libIntercept.Interceptor
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Feature
import com.dravelin.libState.ProjectState
import javax.inject.Inject

class CropGestureInterceptor @Inject constructor(
    private val projectState: ProjectState,
    private val activeFeature: ActiveFeature,
    private val cropMarginInterceptor: CropMarginInterceptor
) : Interceptor<GestureEvent?> {

    override fun isEnabled() = activeFeature.currentFeature == Feature.CROP

    override fun intercept(value: GestureEvent?): GestureEvent? {
        val w = projectState.viewportSize.width
        val h = projectState.viewportSize.height
        // Inverse of CropMarginInterceptor's factor, so touches on the inset view map back to the
        // full viewport. For example, w=1000 and margin=50 give 1000/900 ≈ 1.11.
        val safeAreaScale = w / ((w - 2 * cropMarginInterceptor.margin).toFloat())

        // Post-operations apply in this order, so the scale happens about the viewport centre.
        val transform = Matrix().apply {
            postTranslate(-w / 2f, -h / 2f)
            postScale(safeAreaScale, safeAreaScale)
            postTranslate(w / 2f, h / 2f)
        }
        return value?.transform(transform)
    }
}
