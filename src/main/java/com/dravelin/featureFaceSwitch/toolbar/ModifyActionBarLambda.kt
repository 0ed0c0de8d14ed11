/*
 * Callback that fires the action bar's export event with a null argument, and does nothing when
 * onExport is unset.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.libUiComponents.data.MainActionBarEvents

internal class ModifyActionBarLambda(
    private val events: MainActionBarEvents
) : () -> Unit {

    override operator fun invoke() {
        events.onExport?.invoke(null)
    }
}
