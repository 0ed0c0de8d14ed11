/*
 * Selects the FaceSwitch tool in the editor toolbar when a fragment result carries result_accepted
 * set to true.
 */
package com.dravelin.featureEditor

import android.os.Bundle
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitch

internal class EditorFragmentListenForFragmentResults8(
    private val fragment: EditorFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // If result_accepted is missing, it reads as false and no tool is selected.
        if (bundle.getBoolean("result_accepted")) {
            fragment.viewModel.editorToolbarFactory.selectTool(FaceSwitch, null)
        }
    }
}
