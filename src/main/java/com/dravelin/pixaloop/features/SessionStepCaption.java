package com.dravelin.pixaloop.features;


/**
 * Immutable value; AutoValue_SessionStepCaption is its implementation.
 */
public abstract class SessionStepCaption {
  public static Builder builder() {
    return new $AutoValue_SessionStepCaption.Builder();
  }

  public abstract String getTitle();
}
