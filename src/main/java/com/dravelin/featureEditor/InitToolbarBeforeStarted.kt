/*
 * Zero-argument callback that sets the before-after interceptor's enabled flag, then asks its
 * project state for a refresh.
 */
package com.dravelin.featureEditor

import kotlin.jvm.internal.Lambda

// Same work as EditorViewModel.onBeforeAfterStarted.
internal class InitToolbarBeforeStarted(private val viewModel: EditorViewModel) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val interceptor = viewModel.beforeAfterInterceptor
        interceptor.enabled = true
        interceptor.projectState.requestRefresh()
    }
}
