package com.dravelin.common.video_engine.resources

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.video_engine.utils.CompletableFutureUtils
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Class for managing a single resource that should be opened/closed based on current timeline time.
 *
 * ResourceOpener makes no assumptions about caller's timeline logic,
 * order or number of function calls.
 */
internal class ResourceOpener<R>(
    private val openFunction: () -> R,
    private val closeFunction: (R) -> Unit,
    private val executor: Executor) : DisposableResource
{
    // Bounds both the wait for an open in close and the wait for a close in dispose.
    private val timeoutSeconds: Long = 4

    private enum class State { CREATED, OPENING, OPEN, CLOSING, CLOSED, DISPOSED }
    @Volatile private var state: State = State.CREATED

    private var openFuture : CompletableFuture<R>? = null
    private var closeFuture : CompletableFuture<Void>? = null

    /**
     * Acquires the resource object, it will be opened if necessary.
     *
     * @return a [CompletableFuture] that will be completed with the resource object once it is ready.
     *
     * @throws java.lang.IllegalArgumentException if called after dispose()
     */
    fun acquire(): CompletableFuture<R> {
        require(state != State.DISPOSED)
        return openResource()
    }

    /**
     * Closes the resource.
     *
     * @return a [CompletableFuture] that will be completed when the resource is closed.
     *         The behavior of any other future object derived from the [openResource] method is
     *         undefined after calling this method.
     */
    fun close(): CompletableFuture<Void> {
        if (openFuture == null) {
            return CompletableFuture.completedFuture(null)
        }

        if (closeFuture != null) {
            return closeFuture!!
        }

        return try {
            //wait for the resource to open:
            val resource = openFuture!!.get(timeoutSeconds, TimeUnit.SECONDS)
            state = State.CLOSING
            // Clearing openFuture lets the next openResource start a new open cycle. It also makes
            // further close calls return an already completed future.
            openFuture = null
            closeFuture = CompletableFutureUtils.runAsync2(executor,) {
                closeFunction(resource)
                state = State.CLOSED
            }
            closeFuture!!
        } catch (e: Exception) {
            Timber.tag("ResourceOpener").e("Failed to open the resource: %s", e)
            //we don't do anything here, if it failed to open we can't close it.
            CompletableFuture.completedFuture(null)
        }
    }

    /**
     * Closes the resource if it is currently opened or currently opening.
     * Once disposed, this class should be destroyed.
     */
    @Synchronized
    override fun dispose() {
        when (state) {
            // cancel(false) does not interrupt an openFunction that is already running.
            State.CREATED, State.OPENING -> openFuture?.cancel(false)
            // Unlike close, this waits up to timeoutSeconds for closeFunction to finish.
            State.OPEN, State.CLOSING, State.CLOSED -> {
                //close the resource, then wait until it is really close:
                close()
                try {
                    //unlike close, dispose waits for the resource to be closed
                    closeFuture?.get(timeoutSeconds, TimeUnit.SECONDS)
                } catch (e: Exception) {
                    Timber.tag("ResourceOpener").e("Failed to close the resource: %s", e)
                }
            }
            // Repeated dispose calls do nothing.
            State.DISPOSED -> { return }
        }
        state = State.DISPOSED
    }

    fun openResource(): CompletableFuture<R> {
        // Callers share one pending or completed open, so openFunction runs once per open cycle.
        // Clearing closeFuture marks any earlier close as finished with.
        if (openFuture == null) {
            state = State.OPENING
            closeFuture = null
            openFuture = CompletableFutureUtils.supplyAsync2(executor) {
                openFunction()
                        .let {
                            // State is written on the executor thread, not on the caller's thread.
                            val disposed = synchronized(this@ResourceOpener) {
                                (state == State.DISPOSED).also { d -> if (!d) state = State.OPEN }
                            }
                            if (disposed) closeFunction(it)
                            it
                        }
            }
        }
        return openFuture!!
    }
}
