/*
 * Two constraint kinds a preset can carry, each a stateless singleton reached through its INSTANCE
 * field.
 */
package com.dravelin.featureRemote.template;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface Constraints {
  @StabilityInferred(parameters = 0)
  public static final class SUBSCRIPTION_ON_GENERATION implements Constraints {
    @NotNull
    public static final Constraints.SUBSCRIPTION_ON_GENERATION INSTANCE = new Constraints.SUBSCRIPTION_ON_GENERATION();

    /**
     * Private so INSTANCE stays the only object of its kind; with no equals override, checks can
     * compare by identity.
     */
    private SUBSCRIPTION_ON_GENERATION() {
      super();
    }
  }

  @StabilityInferred(parameters = 0)
  public static final class NONE implements Constraints {
    @NotNull
    public static final Constraints.NONE INSTANCE = new Constraints.NONE();

    private NONE() {
      super();
    }
  }
}
