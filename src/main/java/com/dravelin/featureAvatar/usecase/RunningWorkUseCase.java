/*
 * Singleton carrier of one Unit event stream, where actions and actionFlow are the same
 * MutableSharedFlow instance.
 */
package com.dravelin.featureAvatar.usecase;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;

@Singleton
@StabilityInferred(parameters = 0)
public final class RunningWorkUseCase {
  @NotNull
  public final MutableSharedFlow<Unit> actionFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

  @NotNull
  public final MutableSharedFlow<Unit> actions;

  public enum Action {
    Continue,
    FinishedErrored,
    FinishedWithNewResult;
  }

  @Inject
  public RunningWorkUseCase() {
    // Both fields point at one flow, so an emit through either reaches collectors of both.
    this.actions = this.actionFlow;
  }
}
