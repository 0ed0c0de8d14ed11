/*
 * Pairs a session state with its caption to form one step. Project holds such a step as its
 * current step, and ProjectMappers pulls one out of a step row.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

/**
 * Immutable value; AutoValue_SessionStep is its implementation.
 */
public abstract class SessionStep {
  /**
   * Presets neither the state nor the caption.
   */
  public static Builder builder() {
    return new $AutoValue_SessionStep.Builder();
  }

  public abstract SessionState getSessionState();
  public abstract SessionStepCaption getSessionStepCaption();

  public abstract static class Builder {
    public abstract SessionStep.Builder setSessionState(SessionState sessionState);
    public abstract SessionStep.Builder setSessionStepCaption(SessionStepCaption sessionStepCaption);
    public abstract SessionStep build();
  }
}
