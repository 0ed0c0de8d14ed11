/*
 * Models consent-screen events as an interface with four data-free implementing classes. Each
 * class exposes a shared INSTANCE, so callers tell events apart by type or by comparing against
 * those instances.
 */
package com.dravelin.featureConsent;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface ConsentEvent {
  /**
   * Compose stability annotation marking the class as stable, with no type parameters.
   */
  @StabilityInferred(
      parameters = 0
  )
  public static final class PrivacyPolicy implements ConsentEvent {
    /**
     * Because these classes do not override equals, only references to this shared instance
     * compare equal to one another.
     */
    @NotNull
    public static final ConsentEvent.PrivacyPolicy INSTANCE = new ConsentEvent.PrivacyPolicy();
  }

  @StabilityInferred(
      parameters = 0
  )
  public static final class AiToU implements ConsentEvent {
    @NotNull
    public static final ConsentEvent.AiToU INSTANCE = new ConsentEvent.AiToU();
  }

  @StabilityInferred(
      parameters = 0
  )
  public static final class Accept implements ConsentEvent {
    @NotNull
    public static final ConsentEvent.Accept INSTANCE = new ConsentEvent.Accept();
  }

  @StabilityInferred(
      parameters = 0
  )
  public static final class Dismiss implements ConsentEvent {
    @NotNull
    public static final ConsentEvent.Dismiss INSTANCE = new ConsentEvent.Dismiss();
  }
}
