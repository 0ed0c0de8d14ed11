/*
 * Reads the "extra_uri" Uri from a result bundle. Without one it calls accept(); with one it
 * resets state, updates the project from it and launches setTarget.
 */
package com.dravelin.featureFaceSwitch.toolbar

import android.net.Uri
import android.os.Bundle
import kotlinx.coroutines.launch

internal suspend fun FaceSwitchFeatureViewModel.onFragmentResult(resultBundle: Bundle) {
    val bundleUri = resultBundle.getParcelable<Uri>("extra_uri")
    if (bundleUri == null) {
        accept()
        return
    }

    updateState(resetStateUpdate)
    updateProjectUseCase.update(bundleUri)

    // This is launched rather than awaited, so the function returns before setTarget finishes.
    scope.launch { setTarget() }
}
