/*
 * Singleton-scoped holder of four nullable FlowId slots that injected callers read and assign
 * directly as public fields; every slot starts null until something sets it.
 */
package com.dravelin.photoleap.analytics;

import com.dravelin.photoleap.analytics.common.FlowId;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.Nullable;

/**
 * Used to store {@link FlowId}s for specific features.
 */
@Singleton
public final class FeatureIdState {

  @Nullable public FlowId firstFlowId;
  @Nullable public FlowId secondFlowId;
  @Nullable public FlowId thirdFlowId;
  @Nullable public FlowId fourthFlowId;

  @Inject
  public FeatureIdState() {
  }
}
