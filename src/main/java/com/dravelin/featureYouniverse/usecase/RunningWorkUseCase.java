/*
 * Singleton holder of one shared flow that every injection site receives, so anything emitting
 * into it reaches every collector of runningWork.
 */
package com.dravelin.featureYouniverse.usecase;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;

@Singleton
@StabilityInferred
public final class RunningWorkUseCase {
    @NotNull
    public final SharedFlowImpl mutableRunningWork;
    @NotNull
    public final SharedFlowImpl runningWork;

    @Inject
    public RunningWorkUseCase() {
        SharedFlowImpl sharedFlow = (SharedFlowImpl) SharedFlowKt.b(0, 0, null, 7);
        this.mutableRunningWork = sharedFlow;
        // Both fields point to the same flow object, so runningWork carries exactly what is
        // emitted through mutableRunningWork.
        this.runningWork = sharedFlow;
    }
}
