/*
 * An opt-in hook for edit modes. By default a trait is active for no mode and returns the action
 * bar unchanged.
 */
package com.dravelin.photoleap.featureToolbar.action

import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents

interface EditModeTrait {
    fun isActiveFor(mode: EditMode): Boolean = false

    fun decorateActionBar(mode: EditMode, actionBar: ActionBar, events: MainActionBarEvents?): ActionBar {
        return actionBar
    }
}
