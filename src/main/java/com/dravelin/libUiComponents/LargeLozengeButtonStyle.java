/*
 * Lists the seven visual styles a large lozenge button can take.
 */
package com.dravelin.libUiComponents;

public enum LargeLozengeButtonStyle {
  Primary,
  PrimaryWhite,
  Secondary,
  SecondaryWhite,
  SecondaryDay,
  Link,
  Dark
}
