package app.braze

import com.braze.configuration.BrazeConfigurationProvider
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.support.BrazeLogger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Connects internal events to the DispatchManager and runs a coroutine loop that takes requests
 * from it and sends them either to an OfflineRequestQueue or to the executor. The loop runs only
 * after start is called. Calling stop cancels the loop and sends at most one more request.
 */
class EventManager(
  private val appConfigurationProvider: BrazeConfigurationProvider,
  internalIEventMessenger: EventPublisher,
  private val requestExecutor: IRequestExecutor,
  private val dispatchManager: DispatchManager,
  private val offlineEnabled: Boolean
) : IEventSubscriber2 {
  /**
   * Set only inside start while holding the lock, so the loop is launched at most once per
   * instance.
   */
  @Volatile private var started = false
  /**
   * Handle to the running loop. Calling stop cancels it and sets it to null.
   */
  @Volatile private var flushJob: Job? = null
  private val lock = ReentrantLock() // To lock on objects

  /**
   * Offline-exempt requests, or every request when offlineEnabled is true, pass through this queue
   * instead of going to the executor.
   */
  private val requestQueue = OfflineRequestQueue(internalIEventMessenger, offlineEnabled)

  init {
    // Subscribes during construction. Each InternalEvent2 goes to handleEvent together with this
    // same publisher, which the ADD_REQUEST branch passes back to enqueueRequest.
    internalIEventMessenger.subscribe(
        { event: InternalEvent2 -> handleEvent(this, internalIEventMessenger, event) },
        InternalEvent2::class.java
    )
  }

  override fun addEvent(event: BrazeEvent) {
    dispatchManager.addEvent(event)
  }

  /**
   * Stops this event manager.
   *
   * @param eventMessenger - the publisher to flush
   */
  fun stop(eventMessenger: EventPublisher) {
    // Uses the same lock as start, so cancelling and setting the job to null do not interleave
    // with a concurrent start.
    lock.withLock {
      // Cancel the flush job
      flushJob?.cancel()
      flushJob = null
    }

    // Sets a target, built from the configured base URL, only when none is set yet, so the request
    // polled next has a destination.
    if (!dispatchManager.hasRequestTarget()) {
      dispatchManager.setRequestTarget(eventMessenger, buildRequestEndpoint())
    }

    // Polls at most one request before flushing the publisher. A null result means nothing was
    // waiting.
    dispatchManager.pollRequest()?.let { sendRequest(it) }
    eventMessenger.flush()
  }

  fun addPendingEvent(event: BrazeEvent) {
    dispatchManager.addPendingEvent(event)
  }

  /**
   * Enqueues the supplied request for sending at the appropriate time.
   *
   * @param request - the request to be sent
   */
  fun enqueueRequest(internalEventPublisher: EventPublisher, request: BrazeRequest) {
    dispatchManager.enqueue(internalEventPublisher, request)
  }

  /** Starts the request dispatch loop unless it is already running. */
  fun start() {
    lock.withLock {
      if (!started) {
        // Start the request dispatch loop
        flushJob = startFlushLoop()
        started = true
      } else {
        BrazeLogger.e(TAG) { "The event manager has already been started." }
      }
    }
  }

  fun setSession(sessionId: SessionId) {
    dispatchManager.setSession(sessionId)
  }

  /**
   * Example: with isOfflineExempt and offlineEnabled both false, the request goes straight to
   * requestExecutor.execute.
   */
  private fun routeRequest(request: BrazeRequest) =
      if (request.isOfflineExempt || offlineEnabled) {
        requestQueue.add(request)
      } else {
        // Immediately send requests when not exempt from offline mode and offline mode is disabled
        requestExecutor.execute(request)
      }

  private fun buildRequestEndpoint(): RequestTarget =
      RequestTarget(appConfigurationProvider.baseUrlForRequests)

  /**
   * Uses the same split as routeRequest, but through enqueue calls. Only stop takes this path.
   */
  private fun sendRequest(request: BrazeRequest) {
    if (request.isOfflineExempt || offlineEnabled) {
      requestQueue.enqueue(request)
    } else {
      requestExecutor.enqueue(request)
    }
  }

  /**
   * Each pass waits on nextRequest. An exception is logged and the loop continues while the
   * coroutine stays active.
   */
  private fun startFlushLoop(): Job =
      BrazeCoroutineScope.launch {
        while (isActive) {
          try {
            routeRequest(dispatchManager.nextRequest())
          } catch (ex: Exception) {
            BrazeLogger.e(TAG, BrazeLogger.Priority.V, ex) {
              "Automatic thread interrupted! This is usually the result of calling changeUser(). [$ex]"
            }
          }
        }
      }

  companion object {
    private val TAG = BrazeLogger.i(EventManager::class.java)

    private fun handleEvent(
      eventManager: EventManager,
      eventPublisher: EventPublisher,
      event: InternalEvent2
    ) {
      // A branch returns only when its payload is non-null. A missing payload or an unlisted type
      // is ignored.
      when (event.type()) {
        InternalEvent2.Type.ADD_BRAZE_EVENT ->
          event.brazeEvent()?.let {
            eventManager.addEvent(it)
            return
          }
        InternalEvent2.Type.ADD_PENDING_BRAZE_EVENT ->
          event.brazeEvent()?.let {
            eventManager.addPendingEvent(it)
            return
          }
        InternalEvent2.Type.ADD_REQUEST ->
          event.request()?.let {
            eventManager.enqueueRequest(eventPublisher, it)
            return
          }
        InternalEvent2.Type.FLUSH_PENDING_BRAZE_EVENTS ->
          event.sessionId()?.let {
            eventManager.setSession(it)
            return
          }
        else -> {}
      }
    }
  }
}
