/*
 * Applies an operator to an upstream flow, running it directly in the collector's coroutine when
 * possible and through a channel otherwise. With capacity OPTIONAL_CHANNEL, collect merges this
 * flow's context into the caller's. If the merged context is unchanged, l runs inline. If the
 * dispatcher stays the same, l runs undispatched in the merged context. All other cases fall to
 * ChannelFlow's collect, which reaches produceImpl.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.JvmField

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.foldCopies
import kotlinx.coroutines.hasCopyableElements
import kotlinx.coroutines.internal.threadContextElements

/**
 * Channel flow that applies an operator to the upstream flow [e].
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val e: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    final override suspend fun collect(collector: FlowCollector<T>) {
        // fast path: no channel is needed
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // A plain plus is enough when context has no copyable elements; otherwise foldCopies
            // merges them.
            val newContext = if (!context.hasCopyableElements()) {
                collectContext + context
            } else {
                foldCopies(collectContext, context, false)
            }
            // runs in the same context
            if (newContext == collectContext) {
                l(collector)
                return
            }
            // same dispatcher: collect in the new context without a channel
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Sending and no-op collectors pass through unwrapped; any other collector is
                // paired with the caller's context.
                val originalContextCollector =
                    if (collector is SendingCollector<*> || collector is NopCollector) collector
                    else UndispatchedContextCollector(collector, coroutineContext)
                withContextUndispatched(newContext, originalContextCollector, threadContextElements(newContext)) {
                    l(it)
                }
                return
            }
        }

        super.collect(collector) // slow path
    }

    /** Collects the upstream into [collector]. */
    abstract suspend fun l(collector: FlowCollector<T>)

    /**
     * Channel path: l emits into a SendingCollector over the producer scope.
     */
    final override suspend fun produceImpl(scope: ProducerScope<T>) =
        l(SendingCollector(scope))

    final override fun toString(): String =
        "$e -> ${super.toString()}"
}
