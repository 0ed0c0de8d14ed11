package com.dravelin.libUiComponents;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.MiscHelpers;
import unnamed.Strings2;

@StabilityInferred
public final class SizeRange {
    public static final int reserved = 0;

    public static final long defaultStep = TextUnitKt.e(1);

    /**
     * The minimum value of the range.
     */
    public final long min;

    /**
     * The maximum value of the range.
     */
    public final long max;

    /**
     * The range step.
     */
    public final long step;

    /**
     * step is always defaultStep here, and only min and max come from the caller. The fields are
     * assigned before the checks because the error messages append toString, which reads them.
     */
    public SizeRange(long min, long max) {
        this.min = min;
        this.max = max;
        this.step = defaultStep;
        TextUnitKt.a(min, max);

        // min must be strictly below max. Equal bounds, such as 12 and 12, throw
        // IllegalArgumentException, as does an inverted range.
        boolean condMinMax = Float.compare(TextUnit.d(min), TextUnit.d(max)) < 0;
        String msg1 = "min should be less than max, ";
        if (!condMinMax) {
            String msg = msg1 + this;
            throw new IllegalArgumentException(msg.toString());
        }

        // step always comes from defaultStep, so this check fails only if defaultStep is changed
        // to a non-positive value.
        boolean condStep = TextUnit.d(this.step) > 0.0f;
        String msg2 = "step should be greater than 0, ";
        if (!condStep) {
            String msg = msg2 + this;
            throw new IllegalArgumentException(msg.toString());
        }
    }

  @Override
  public final boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SizeRange)) {
      return false;
    }
    SizeRange range = (SizeRange) (o);
    if (!TextUnit.a(this.min, range.min)) {
      return false;
    }
  if (!TextUnit.a(this.max, range.max)) {
    return false;
  }
  if (!TextUnit.a(this.step, range.step)) {
        return false;
    }
    return true;
  }

    @Override
    public final int hashCode() {
        // The hash covers min, max and step, the same fields that equals compares.
        int result = Long.hashCode(min) * 31;
        result = MiscHelpers.hashLong(max, result, 31);
        return Long.hashCode(step) + result;
    }

  @Override
  public final @NotNull String toString() {
    StringBuilder sb = Strings2.newBuilder("SizeRange(min=");
    sb.append(TextUnit.e(this.min));
    sb.append(", max=");
    sb.append(TextUnit.e(this.max));
    sb.append(", step=");
    sb.append(TextUnit.e(this.step));
    sb.append(')');
    return sb.toString();
  }

    public static final class Companion {}
}
