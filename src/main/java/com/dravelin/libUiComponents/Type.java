/*
 * Enumerates four button types: tint, action, destructive and white.
 */
package com.dravelin.libUiComponents;

public enum Type {
  Tint,
  Action,
  Destructive,
  White
}
