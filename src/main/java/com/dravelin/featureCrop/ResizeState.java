package com.dravelin.featureCrop;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Empty Dagger singleton type, built through its injectable no-argument constructor, one instance
 * per component.
 */
@Singleton
@StabilityInferred(parameters = 0)
public final class ResizeState {

  @Inject
  public ResizeState() {
  }
}
