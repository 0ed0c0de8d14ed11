/*
 * Zero-argument callback that clears the before-after interceptor's enabled flag, then asks its
 * project state for a refresh.
 */
package com.dravelin.featureEditor

import kotlin.jvm.internal.Lambda

// Same work as EditorViewModel.onBeforeAfterEnded.
internal class InitToolbarBeforeEnded(private val viewModel: EditorViewModel) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val interceptor = viewModel.beforeAfterInterceptor
        interceptor.enabled = false
        interceptor.projectState.requestRefresh()
    }
}
