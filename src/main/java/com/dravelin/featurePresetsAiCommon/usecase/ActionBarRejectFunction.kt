/*
 * Returns a lambda that calls reject on this view model when it is invoked.
 */
package com.dravelin.featurePresetsAiCommon.usecase

internal fun AiFilterFeatureViewModel.actionBarReject() = {
    reject()
}
