/*
 * Pairs a required SessionState with an optional SessionStepCaption as an immutable value with
 * equals, hashCode and toString. The Builder supplies a default state when none is set, while a
 * missing caption stays null.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

/**
 * AutoValue implementation of an immutable model that represents session step.
 */
abstract class $AutoValue_SessionStep extends SessionStep {
  public final SessionState sessionState;

  /**
   * The only nullable property; equals and hashCode handle null here explicitly.
   */
  @Nullable
  public final SessionStepCaption sessionStepCaption;

  public $AutoValue_SessionStep(
      SessionState sessionState,
      @Nullable SessionStepCaption sessionStepCaption) {
    if (sessionState == null) {
      throw new NullPointerException("Null sessionState");
    }
    this.sessionState = sessionState;
    this.sessionStepCaption = sessionStepCaption;
  }

  @Override
  public final SessionState getSessionState() {
    return sessionState;
  }

  @Nullable
  @Override
  public final SessionStepCaption getSessionStepCaption() {
    return sessionStepCaption;
  }

  /**
   * Two steps are equal when their states are equal and their captions are either both null or
   * equal, compared through the other object's getters.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SessionStep) {
      SessionStep that = (SessionStep) o;
      return (this.sessionState.equals(that.getSessionState()))
           && ((this.sessionStepCaption == null) ? (that.getSessionStepCaption() == null) : this.sessionStepCaption.equals(that.getSessionStepCaption()));
    }
    return false;
  }

  /**
   * A null caption contributes 0, so the result is (1000003 ^ stateHash) * 1000003, with int
   * overflow wrapping.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= sessionState.hashCode();
    h$ *= 1000003;
    h$ ^= (sessionStepCaption == null) ? 0 : sessionStepCaption.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "SessionStep{"
         + "sessionState=" + sessionState + ", "
         + "sessionStepCaption=" + sessionStepCaption
         + "}";
  }

  /**
   * Has no copy constructor, so every property starts null.
   */
  public static final class Builder extends SessionStep.Builder {
    public SessionState sessionState;
    public SessionStepCaption sessionStepCaption;
    public Builder() {
    }
    @Override
    public final SessionStep.Builder setSessionState(SessionState sessionState) {
      if (sessionState == null) {
        throw new NullPointerException("Null sessionState");
      }
      this.sessionState = sessionState;
      return this;
    }

    /**
     * Accepts null, which leaves the step without a caption.
     */
    @Override
    public final SessionStep.Builder setSessionStepCaption(@Nullable SessionStepCaption sessionStepCaption) {
      this.sessionStepCaption = sessionStepCaption;
      return this;
    }

    /**
     * An unset state is replaced by SessionState.builder().build(), so build() needs no required
     * properties here.
     */
    @Override
    public final SessionStep build() {
      if (this.sessionState == null) {
        this.sessionState = SessionState.builder().build();
      }
      return new AutoValue_SessionStep(
          sessionState,
          sessionStepCaption);
    }
  }

}
