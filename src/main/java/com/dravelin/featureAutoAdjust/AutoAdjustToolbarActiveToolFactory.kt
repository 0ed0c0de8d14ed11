/*
 * Builds the active toolbar for auto adjust: a toolbar with no items when the params name the
 * auto-adjust tool, otherwise null. The params must be AutoAdjustToolbarParams, because any other
 * type makes the cast throw.
 */
package com.dravelin.featureAutoAdjust

import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import javax.inject.Inject

class AutoAdjustToolbarActiveToolFactory @Inject constructor() :
    ActiveToolFactory<ActiveToolbarParams> {
    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        val falceParams = params as AutoAdjustToolbarParams
        return if (falceParams.selectedTool != AutoAdjustToolbarType) {
            null
        } else {
            ActiveToolToolbar(emptyList())
        }
    }
}
