/*
 * Declares the analytics contract: implementers supply trackEvent and the two-argument
 * sendDeltaEvent, and every one-argument send method funnels into that form with the flag set to
 * false. Result pairs each outcome constant with a lowercase string.
 */
package com.dravelin.photoleap.analytics;

import com.dravelin.analytics.delta_events.DeltaEvent;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Analytics {
  // Sends the event with the default flag value (false).
  static void sendDeltaEventDefault(Analytics analytics, DeltaEvent event, boolean tobelessEvent, int mask,
      Object marker) {
    // The flag, mask and marker parameters are ignored and only the event is forwarded, so callers
    // cannot change the flag through this helper.
    analytics.sendDeltaEvent(event, false);
  }

  void trackEvent(@NotNull String eventName, @Nullable Map<String, String> flowData);

  void sendDeltaEvent(@NotNull DeltaEvent event, boolean tobelessEvent);

  default void sendDeltaEvent(@NotNull DeltaEvent event) {
    sendDeltaEventDefault(this, event, false, 0, null);
  }

  // The names the feature code sends events under.
  default void track(@NotNull DeltaEvent event) {
    sendDeltaEvent(event);
  }

  default void logEvent(@NotNull DeltaEvent event) {
    sendDeltaEvent(event);
  }

  default void sendEvent(@NotNull DeltaEvent event) {
    sendDeltaEvent(event);
  }

  final class Companion {
  }

  enum Result {
    Success("success"),
    Failure("failure"),
    Cancel("cancel"),
    Error("error");

    Result(String value
    ) {
      this.value = value;
    }

    @NotNull
    public final String value;
  }
}
