/*
 * Enum of the two input kinds, text and image, carrying no data.
 */
package com.dravelin.featureRemote.data;

public enum InputType {
  TEXT,
  IMAGE;

  private InputType() {
  }
}
