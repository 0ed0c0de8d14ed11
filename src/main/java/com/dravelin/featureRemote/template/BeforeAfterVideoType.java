/*
 * Lists the before/after video styles: none, or slider.
 */
package com.dravelin.featureRemote.template;

public enum BeforeAfterVideoType {
  NONE,
  SLIDER;

  private BeforeAfterVideoType() {
  }
}
