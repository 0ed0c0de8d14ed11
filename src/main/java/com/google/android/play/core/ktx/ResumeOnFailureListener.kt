package com.google.android.play.core.ktx

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Class that handles failure callback. Resumes [continuation] as a reaction to event.
 */
internal class ResumeOnFailureListener : OnFailureListener {
    /**
     * Typed as Nothing because the contravariant continuation type accepts a continuation of any
     * result type.
     */
    lateinit var continuation: CancellableContinuation<Nothing>

    override fun onFailure(exception: Exception) {
        // The exception is rethrown from the suspended call in runTask.
        continuation.resumeWithException(exception)
    }
}
