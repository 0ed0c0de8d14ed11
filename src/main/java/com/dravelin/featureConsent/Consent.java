/*
 * Consent kinds, each with a label and a priority; BIPA and NONE share priority 1, while
 * Unsupported has priority 0.
 */
package com.dravelin.featureConsent;

import org.jetbrains.annotations.NotNull;

public enum Consent {
  BIPA("BIPA", 1),
  NONE("NONE", 1),
  Unsupported("", 0);

  @NotNull
  public final String label;
  public final int priority;

  private Consent(String label, int priority) {
    this.label = label;
    this.priority = priority;
  }
}
