/*
 * Wraps the trait so its action bar gets decorated while it is active for mode.
 */
package com.dravelin.photoleap.featureToolbar.action

import com.dravelin.libUiComponents.data.MainActionBarEvents

fun AcceptRejectTrait.withEditMode(mode: EditMode, events: MainActionBarEvents?): AcceptRejectTrait {
    return AcceptRejectTraitDelegator(this, mode = mode, events = events)
}
