/*
 * Maps each image input to the string key it is sent under.
 */
package com.dravelin.featureRemote.network;

import org.jetbrains.annotations.NotNull;

public enum InputKey {
  FACE_INPUT("source_face_image");

  @NotNull
  public final String key;

  private InputKey(String key) {
    this.key = key;
  }
}
