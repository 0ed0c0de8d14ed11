package com.google.android.play.core.ktx

import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Class that handles success callback. Resumes [continuation] as a reaction to event.
 */
internal class ResumeOnSuccessListener<TResult> : OnSuccessListener<TResult> {
    /**
     * Must be set before the listener is attached to a task, since lateinit throws when read
     * unset.
     */
    lateinit var continuation: CancellableContinuation<TResult>

    override fun onSuccess(result: TResult) {
        // If the continuation was already cancelled, this result is ignored.
        continuation.resume(result)
    }
}
