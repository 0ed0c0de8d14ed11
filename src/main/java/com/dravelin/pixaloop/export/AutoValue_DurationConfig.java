/*
 * Holds a fixed pair of minimum and maximum duration bounds. Equality compares both through the
 * DurationConfig getters, so any DurationConfig with the same pair is equal, and the hash mixes
 * them in the same multiply-then-XOR order.
 */
package com.dravelin.pixaloop.export;

import unnamed.Strings;

final class AutoValue_DurationConfig extends DurationConfig {

  public final int minDuration;

  public final int maxDuration;

  public AutoValue_DurationConfig(
      int minDuration,
      int maxDuration) {
    this.minDuration = minDuration;
    this.maxDuration = maxDuration;
  }

  @Override
  public final int getMinDuration() {
    return minDuration;
  }

  @Override
  public final int getMaxDuration() {
    return maxDuration;
  }

  @Override
  public final String toString() {
    return Strings.appendAndToString(Strings.newBuilder("DurationConfig{minDuration=").append(minDuration)
        .append(", maxDuration="), maxDuration, "}");
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DurationConfig) {
      DurationConfig that = (DurationConfig) o;
      return (this.minDuration == that.getMinDuration())
           && (this.maxDuration == that.getMaxDuration());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Example for bounds (6, 6): 1 becomes 1000003, XOR 6 gives 1000005, then the product wraps on
    // overflow before the second XOR.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= minDuration;
    h$ *= 1000003;
    h$ ^= maxDuration;
    return h$;
  }

}
