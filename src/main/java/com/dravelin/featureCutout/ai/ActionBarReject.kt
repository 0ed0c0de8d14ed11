/*
 * Action bar reject handler that only forwards to the view model's reject().
 */
package com.dravelin.featureCutout.ai

internal fun AiBackgroundReplacementFeatureViewModel.onReject() {
    reject()
}
