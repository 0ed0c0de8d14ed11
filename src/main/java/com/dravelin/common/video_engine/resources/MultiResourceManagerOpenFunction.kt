/*
 * Binds a start time and resource id to the manager's open function, giving an opener that takes
 * no arguments.
 */
package com.dravelin.common.video_engine.resources

internal class MultiResourceManagerOpenFunction<R> (
    private val manager: MultiResourceManager<R>,
    private val startTime: Long,
    private val resourceId: String
): () -> R {


    override fun invoke(): R {
        return manager.openFunction(startTime, resourceId)
    }
}
