/*
 * Returns the transition's target state, not its current one, each time it is invoked.
 */
package com.dravelin.lighthouse_app

import androidx.compose.animation.core.Transition

class TransitionStateGetter(private val transition: Transition<AlertDialogState>) :
    () -> AlertDialogState {
    override fun invoke(): AlertDialogState {
        return transition.targetState
    }
}
