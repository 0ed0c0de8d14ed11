/*
 * Enumerates three prominence levels: primary, secondary and floating.
 */
package com.dravelin.libUiComponents;

public enum Prominence {
  Primary,
  Secondary,
  Floating
}
