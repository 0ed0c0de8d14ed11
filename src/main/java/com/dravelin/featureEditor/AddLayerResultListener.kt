/*
 * Forwards a result bundle's "extra_uri" Uri, or null, to the view model's add-layer handler,
 * tagged "add" and "gallery".
 */
package com.dravelin.featureEditor

import android.net.Uri
import android.os.Bundle

internal class AddLayerResultListener(private val fragment: EditorFragment) :
    (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.viewModel.onAddLayerResults(bundle.getParcelable<Uri>("extra_uri"), "add", "gallery")
    }
}
