/*
 * Holds a single maxAge, a Kotlin Duration kept as its underlying long value. Instances are
 * compared and hashed by that long, and toString prints the text that ConfigFileKt.getValue
 * produces for the instance.
 */
package com.dravelin.libRemoteConfig;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Strings;

public final class FetchFrequency {
  public final long maxAge;

  /**
   * The no-argument constructor always sets maxAge to zero seconds, so all instances built this
   * way are equal and share a hash code.
   */
  public FetchFrequency() {
    maxAge = DurationKt.toDuration(0, DurationUnit.SECONDS);
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FetchFrequency)) {
      return false;
    } else {
      // Equality compares the raw Duration values, which keeps equals consistent with hashCode,
      // since both are based on the same long.
      return this.maxAge == ((FetchFrequency) other).maxAge;
    }
  }

  @Override
  public final int hashCode() {
    long maxAge = this.maxAge;
    return Long.hashCode(maxAge);
  }

  @Override
  @NotNull
  public final String toString() {
    // The output reads FetchFrequency(maxAge=…), with the value taken from
    // ConfigFileKt.getValue(this) rather than from the field directly.
    StringBuilder builder = Strings.builderOf("FetchFrequency(maxAge=");
    builder.append((Object) ConfigFileKt.getValue(this));
    builder.append(')');
    return builder.toString();
  }
}
