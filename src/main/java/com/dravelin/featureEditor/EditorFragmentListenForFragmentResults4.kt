/*
 * Restarts the editor view model with the Uri found under extra_uri in a fragment result.
 */
package com.dravelin.featureEditor

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class EditorFragmentListenForFragmentResults4(
    private val fragment: EditorFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val uri = bundle.getParcelable<Uri>("extra_uri")
        // requestKey is ignored, and a result with no Uri leaves the editor as it is.
        if (uri != null) {
            val viewModel = fragment.viewModel
            viewModel.restartWithImage(uri)
        }
    }
}
