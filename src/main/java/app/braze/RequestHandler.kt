/*
 * Wraps each BrazeRequest in a RequestTask built from this handler's shared connector, publishers,
 * storage providers and manager, then runs it; any other Request2 is only logged at warning level
 * and dropped.
 */
package app.braze

import com.braze.coroutine.BrazeCoroutineScope
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.launch

/**
 * Runs [BrazeRequest]s either on the calling thread or on the Braze coroutine scope.
 */
class RequestHandler(
    private val httpConnector: HttpConnector,
    private val internalEventPublisher: EventPublisher,
    private val externalEventPublisher: EventPublisher,
    private val feedStorageProvider: FeedStorageProvider,
    private val serverConfigStorageProvider: ServerConfigStorageProvider,
    private val contentCardsStorageProvider: ContentCardsStorageProvider,
    private val brazeManager: BrazeManager2
) : IRequestExecutor {
    /**
     * The task runs on the caller's thread, so this call returns only after the task's execute
     * finishes.
     */
    override fun processRequest(request: Request2) {
        when (request) {
            is BrazeRequest -> handleBrazeRequest(request)
            else -> brazelog(BrazeLogger.Priority.W) { "Request is not a BrazeRequest, not processing it." }
        }
    }

    override fun processRequestAsync(request: Request2) {
        // The launched Job is discarded, so the caller returns at once and cannot wait for or
        // cancel the work.
        when (request) {
            is BrazeRequest -> BrazeCoroutineScope.launch { handleBrazeRequest(request) }
            else -> brazelog(BrazeLogger.Priority.W) { "Request is not a BrazeRequest, not processing it asynchronously." }
        }
    }

    private fun handleBrazeRequest(request: BrazeRequest) {
        // A fresh RequestTask is built per request, but every one gets the same dependency
        // instances, so concurrently launched tasks share them.
        RequestTask(
            execute = request,
            networkRequestExecutor = httpConnector,
            internalEventPublisher = internalEventPublisher,
            externalEventPublisher = externalEventPublisher,
            feedStorageProvider = feedStorageProvider,
            serverConfigStorageProvider = serverConfigStorageProvider,
            brazeManager = brazeManager,
            contentCardsStorageProvider = contentCardsStorageProvider
        ).execute()
    }
}
