/*
 * Default base-URL provider that returns the value BuildConfig fixed when it was loaded, so every
 * call yields the same string.
 */
package com.dravelin.featurePrint.zazzle.network;

import com.dravelin.featurePrint.BuildConfig;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
    parameters = 0
)
public final class DefaultZazzleBaseUrlProvider implements ZazzleBaseUrlProvider {
  @Override
  @NotNull
  public final String getBaseUrl() {
    // ZAZZLE_URL is a static final read once when BuildConfig initializes, so a system property
    // set after that is never seen here.
    return BuildConfig.ZAZZLE_URL;
  }
}
