package com.dravelin.libState;

/**
 * This enum class represents the possible blending modes this module supports.
 */
public enum BlendingMode {
  NORMAL(0),
  DARKEN(1),
  MULTIPLY(2),
  HARD_LIGHT(3),
  SOFT_LIGHT(4),
  LIGHTEN(5),
  SCREEN(6),
  COLOR_BURN(7),
  OVERLAY(8),
  PLUS_LIGHTER(9),
  PLUS_DARKER(10),
  COLOR(11),
  HUE(12),
  SATURATION(13),
  LUMINOSITY(14);

  /**
   * Each code is stored explicitly, so reordering the constants leaves it unchanged even though it
   * currently matches the ordinal.
   */
  public final int value;

  private BlendingMode(int value) {
    this.value = value;
  }
}
