/*
 * Handles a tab selection by passing the tab id to logStyleSelected.
 */
package com.dravelin.featureCutout.ai

internal fun AiBackgroundReplacementFeatureViewModel.onTabSelected(id: Any) {
    logStyleSelected(id)
}
