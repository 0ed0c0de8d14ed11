/*
 * Forwards a result bundle's "extra_uri" Uri, or null, to the view model's replace-layer handler,
 * tagged "replace" and "gallery".
 */
package com.dravelin.featureEditor

import android.net.Uri
import android.os.Bundle

internal class ReplaceLayerResultListener(private val fragment: EditorFragment) :
    (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.viewModel.onReplaceLayerResults(bundle.getParcelable<Uri>("extra_uri"), "replace", "gallery")
    }
}
