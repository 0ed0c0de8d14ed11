/*
 * Passes the Uri from a fragment result, read under SuperResFragment.resultKey, to the editor view
 * model so it can replace or add a layer.
 */
package com.dravelin.featureEditor

import android.net.Uri
import android.os.Bundle
import com.dravelin.featureSuperRes.SuperResFragment

internal class EditorFragmentListenForFragmentResults6(
    private val fragment: EditorFragment
) : (String, Bundle) -> Unit {

    /**
     * requestKey is not checked; only the bundle entry decides whether anything happens.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        val uri = bundle.getParcelable<Uri>(SuperResFragment.resultKey)
        if (uri != null) {
            // A result with no Uri under SuperResFragment.resultKey leaves the layers
            // unchanged.
            fragment.viewModel.replaceOrAddLayer(uri)
        }
    }
}
