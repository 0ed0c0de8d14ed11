package com.dravelin.featurePrint.zazzle.network;

import org.jetbrains.annotations.NotNull;

public interface ZazzleBaseUrlProvider {
  /**
   * Returns nothing, so callers rely only on its side effects.
   */
  @NotNull
  void prepareBaseUrl();
}
