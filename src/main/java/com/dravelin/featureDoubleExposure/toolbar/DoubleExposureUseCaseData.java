/*
 * An immutable value holder for one int, toolbarIndex. Equality, hashing and the string form all
 * depend on that field alone, so two instances with the same index compare equal and hash alike.
 * That makes them interchangeable as map keys or set members.
 */
package com.dravelin.featureDoubleExposure.toolbar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Strings;
import unnamed.ToStringHelper;

public final class DoubleExposureUseCaseData {
  public final int toolbarIndex;

  public DoubleExposureUseCaseData(int toolbarIndex) {
    this.toolbarIndex = toolbarIndex;
  }

  @Override
  public final boolean equals(@Nullable Object o) {
    if (this == o) return true;
    // The instanceof test also rejects null, so equals(null) returns false without a separate null
    // check.
    if (!(o instanceof DoubleExposureUseCaseData)) return false;

    DoubleExposureUseCaseData data = (DoubleExposureUseCaseData) o;

    return toolbarIndex == data.toolbarIndex;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(toolbarIndex);
  }

  @NotNull
  @Override
  public final String toString() {
    return ToStringHelper.appendAndBuild(Strings.builderOf("DoubleExposureUseCaseData(toolbarIndex="), toolbarIndex, ')');
  }
}
