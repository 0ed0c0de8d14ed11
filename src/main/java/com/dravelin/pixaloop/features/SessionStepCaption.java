package com.dravelin.pixaloop.features;


/**
 * Immutable value; AutoValue_SessionStepCaption is its implementation.
 */
public abstract class SessionStepCaption {
  public static SessionStepCaption create(String title) {
    return new AutoValue_SessionStepCaption(title);
  }

  public abstract String getTitle();
}
