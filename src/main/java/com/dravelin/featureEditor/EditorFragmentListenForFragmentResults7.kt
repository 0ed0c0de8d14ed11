/*
 * Selects the AiFilters tool in the editor toolbar when a fragment result reports acceptance.
 */
package com.dravelin.featureEditor

import android.os.Bundle
import com.dravelin.featurePresetsAiCommon.editorToolbar.ToolItemType

internal class EditorFragmentListenForFragmentResults7(
    private val fragment: EditorFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // getBoolean returns false when result_accepted is absent, so such a result changes
        // nothing.
        if (bundle.getBoolean("result_accepted")) {
            fragment.viewModel.editorToolbarFactory.selectTool(ToolItemType.AiFilters, null)
        }
    }
}
