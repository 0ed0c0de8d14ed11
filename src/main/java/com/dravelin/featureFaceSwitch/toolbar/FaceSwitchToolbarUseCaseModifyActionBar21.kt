/*
 * Calls the export-click handler of the given action bar events with a null argument, and does
 * nothing when no handler is set.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.libUiComponents.data.MainActionBarEvents

internal class FaceSwitchToolbarUseCaseModifyActionBar21(
    private val events: MainActionBarEvents
) : () -> Unit {

    override fun invoke() {
        events.onExportClicked?.invoke(null)
    }
}
