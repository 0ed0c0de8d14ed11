package com.dravelin.common.render.types;

import com.google.auto.value.AutoValue;

/**
 * A helper value class that is similar to {@link android.util.SizeF}.
 */
@Deprecated
@AutoValue
public abstract class SizeF {

  /**
   * AutoValue_SizeF implements both as empty methods.
   */
  public abstract void measureWidth();

  public abstract void measureHeight();

  @AutoValue.Builder
  public abstract static class Builder {}
}
