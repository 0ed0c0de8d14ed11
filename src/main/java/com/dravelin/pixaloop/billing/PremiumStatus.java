/*
 * A two-valued premium state, where isPremium() is true only for PREMIUM.
 */
package com.dravelin.pixaloop.billing;

public enum PremiumStatus {
  PREMIUM,
  NOT_PREMIUM;

  public boolean isPremium() {
    return this == PREMIUM;
  }
}
