/*
 * Names each remote feature and pairs it with its string key; AI_STICKERS is the only constant.
 */
package com.dravelin.featureRemote.data;

import org.jetbrains.annotations.NotNull;

public enum RemoteFeatureName {
  AI_STICKERS("ai-stickers");

  @NotNull
  public final String key;

  private RemoteFeatureName(String key) {
    this.key = key;
  }
}
