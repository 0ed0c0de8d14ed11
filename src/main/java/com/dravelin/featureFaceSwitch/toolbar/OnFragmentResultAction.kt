/*
 * Suspending wrapper that calls onAddFaceResult for the view model with the uri it was given.
 */
package com.dravelin.featureFaceSwitch.toolbar

import android.net.Uri

internal class OnFragmentResultAction(
    private val viewModel: FaceSwitchFeatureViewModel,
    private val uri: Uri
) {

    suspend fun run() {
        onAddFaceResult(viewModel, uri)
    }
}
