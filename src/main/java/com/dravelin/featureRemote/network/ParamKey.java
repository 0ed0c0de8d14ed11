/*
 * Maps request parameters to string keys; the encrypted-preset key equals the literal
 * DefaultTemplateProvider puts into each preset's values.
 */
package com.dravelin.featureRemote.network;

import org.jetbrains.annotations.NotNull;

public enum ParamKey {
  PROMPT("prompt"),
  SEED("seed"),
  ENCRYPTED_PRESET("encrypted_preset");

  @NotNull
  public final String key;

  private ParamKey(String key) {
    this.key = key;
  }
}
