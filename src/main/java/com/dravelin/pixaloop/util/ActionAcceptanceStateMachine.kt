/*
 * Keeps the state of one user action in a main-thread-only state machine. Observers see each state
 * through stateChanges. Transitions are conditional: a move applies only if the machine is in the
 * expected current state. A move to ACTION_COMPLETED is also held back while inForeground is
 * false. reset forces the machine back to INIT and marks it as in the foreground.
 */
package com.dravelin.pixaloop.util

import androidx.annotation.MainThread
import com.dravelin.common.utils.android.MainThreadUtils
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

@MainThread
class ActionAcceptanceStateMachine {

    private val stateSubject = BehaviorSubject.createDefault(
        ActionState.INIT
    )

    /**
     * distinctUntilChanged drops repeated equal states, so calling reset while already in INIT
     * emits nothing. The subject still replays the latest state to each new subscriber. hide keeps
     * callers from pushing states themselves.
     */
    val stateChanges = stateSubject.distinctUntilChanged().hide()

    private var inForeground: Boolean = true

    /**
     * Takes effect only from ACTION_BEGAN; in any other state the call is ignored.
     */
    fun failAction() {
        MainThreadUtils.assertMainThread()
        Timber.tag(TAG).d("Action failed")
        transition(
            ActionState.ACTION_BEGAN,
            ActionState.ACTION_FAILED
        )
    }

    fun reset() {
        MainThreadUtils.assertMainThread()
        Timber.tag(TAG).d("Resetting state machine")
        inForeground = true
        stateSubject.onNext(
            ActionState.INIT
        )
    }

    /**
     * This check on the expected state also makes a repeated call harmless: once the move has
     * happened, the second call finds a different state and returns. The subject is created with a
     * default, so it holds a value from construction.
     */
    fun transition(
        currentState: ActionState,
        newState: ActionState
    ) {
        if (stateSubject.value!! != currentState)
            return
        val movingToSuccess: Boolean = newState == ActionState.ACTION_COMPLETED
        // When the machine is not in the foreground, a move to ACTION_COMPLETED is dropped and the
        // state stays as it was.
        if (movingToSuccess && !inForeground) {
            Timber.tag(TAG).d(
                "Action completed while in background. Transition will take place once in foreground"
            )
            return
        }
        stateSubject.onNext(newState)
    }

    companion object {
        private const val TAG = "ActionAcceptanceStateMachine"
    }
}
