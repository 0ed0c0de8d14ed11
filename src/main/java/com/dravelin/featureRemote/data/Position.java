/*
 * Enum of two sides, left and right, carrying no data.
 */
package com.dravelin.featureRemote.data;

public enum Position {
  LEFT,
  RIGHT;

  private Position() {
  }
}
