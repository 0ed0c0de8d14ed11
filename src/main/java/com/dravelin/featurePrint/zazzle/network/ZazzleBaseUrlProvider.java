package com.dravelin.featurePrint.zazzle.network;

import org.jetbrains.annotations.NotNull;

public interface ZazzleBaseUrlProvider {
  /**
   * The base URL of Zazzle's upload service and product pages.
   */
  @NotNull
  String getBaseUrl();
}
