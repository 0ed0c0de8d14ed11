/*
 * Declares the minimum and maximum duration bounds that a destination allows.
 */
package com.dravelin.pixaloop.export;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DurationConfig {
  public abstract int getMinDuration();
  public abstract int getMaxDuration();
}
