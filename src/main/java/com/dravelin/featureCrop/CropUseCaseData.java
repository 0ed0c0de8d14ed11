/*
 * Value object holding a toolbar index that its only constructor fixes at 3; equals, hashCode and
 * toString all derive from that single int.
 */
package com.dravelin.featureCrop;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Strings;
import unnamed.ToStringHelper;

@StabilityInferred(parameters = 0)
public final class CropUseCaseData {
  public final int toolbarIndex;

  public CropUseCaseData() {
    // No parameter sets this field, so every instance gets toolbarIndex 3 and it cannot change
    // afterwards.
    toolbarIndex = 3;
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CropUseCaseData)) {
      return false;
    }
    CropUseCaseData data = (CropUseCaseData) other;
    // Equality compares only toolbarIndex, so any two instances made here are equal and also share
    // a hash code.
    return toolbarIndex == data.toolbarIndex;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(toolbarIndex);
  }

  @Override
  @NotNull
  public final String toString() {
    return ToStringHelper.appendAndBuild(Strings.newBuilder("CropUseCaseData(toolbarIndex="), toolbarIndex, ')');
  }
}
