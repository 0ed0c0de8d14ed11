package com.dravelin.photoleap.featureToolbar.action

import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Delegates the AcceptRejectTrait interface to [trait], decorating its action bar when the trait is active for [mode]
 */
internal class AcceptRejectTraitDelegator(
    private val trait: AcceptRejectTrait,
    private val mode: EditMode,
    private val events: MainActionBarEvents?
) : AcceptRejectTrait by trait {
    private val actionBarFlow = trait.actionBar
        .map {
            // isActiveFor is checked on every emission, so the decoration follows the trait's
            // current state, not its state at construction.
            if (trait.isActiveFor(mode)) {
                return@map decorateActionBar(mode, it, events)
            }
            return@map it
        }

    override fun getActionBar(): Flow<ActionBar> = actionBarFlow
}
