/*
 * Wraps another problem consumer: codec or extractor unavailability for a reader becomes
 * BrokenLayers holding the ids that getSharedResourceIds returns for that readerId, and any other
 * problem passes through unchanged.
 */
package unnamed

import com.dravelin.common.video_engine.resources.VideoResourcesManager
import com.dravelin.common.video_engine.types.VEProblem

import java.util.function.Consumer

class ProblemMappingConsumer(
    @JvmField val resourcesManager: VideoResourcesManager,
    @JvmField val problemConsumer: Consumer<VEProblem>
) : Consumer<VEProblem> {

    override fun accept(problem: VEProblem) {
        val newProblem = when (problem) {
            is VEProblem.Internal.CodecUnavailable ->
                VEProblem.BrokenLayers(
                    resourcesManager.getSharedResourceIds(problem.readerId)
                )
            is VEProblem.Internal.ExtractorUnavailable ->
                VEProblem.BrokenLayers(
                    resourcesManager.getSharedResourceIds(problem.readerId)
                )
            else -> problem
        }
        // Each accepted problem leads to exactly one forwarded problem, mapped or not.
        problemConsumer.accept(newProblem)
    }
}
