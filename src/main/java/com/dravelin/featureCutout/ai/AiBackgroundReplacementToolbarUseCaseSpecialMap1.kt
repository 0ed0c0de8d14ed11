/*
 * Maps a flow of history movement states to a flow of UndoRedoEnabled values by wrapping each
 * downstream collector in SpecialMap12.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libState.BranchingHistory
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AiBackgroundReplacementToolbarUseCaseSpecialMap1(
    private val flow: Flow<BranchingHistory.MovementState>,
    private val useCase: AiBackgroundReplacementToolbarUseCase
) : Flow<UndoRedoEnabled> {
    override suspend fun collect(collector: FlowCollector<UndoRedoEnabled>) {
        // Each collect call starts its own collection of the source flow.
        flow.collect(AiBackgroundReplacementToolbarUseCaseSpecialMap12(collector, useCase))
    }
}
