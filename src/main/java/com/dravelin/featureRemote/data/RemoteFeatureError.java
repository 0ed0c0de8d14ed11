/*
 * Three error states, GeneralFailure, NoConnection and None. Each is a class with a private
 * constructor and one eagerly built static instance, so every value of a kind is the same object
 * and compares equal with ==. No other implementation of the interface is declared here.
 */
package com.dravelin.featureRemote.data;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface RemoteFeatureError {
  @StabilityInferred(
      parameters = 0
  )
  public static final class GeneralFailure implements RemoteFeatureError {
    /**
     * Built during class initialization; the private constructor keeps this the only instance.
     */
    @NotNull
    public static final RemoteFeatureError.GeneralFailure instance = new RemoteFeatureError.GeneralFailure();

    private GeneralFailure() {
    }
  }

  @StabilityInferred(
      parameters = 0
  )
  public static final class NoConnection implements RemoteFeatureError {
    @NotNull
    public static final RemoteFeatureError.NoConnection instance = new RemoteFeatureError.NoConnection();

    private NoConnection() {
    }
  }

  @StabilityInferred(
      parameters = 0
  )
  public static final class None implements RemoteFeatureError {
    @NotNull
    public static final RemoteFeatureError.None instance = new RemoteFeatureError.None();

    private None() {
    }
  }
}
