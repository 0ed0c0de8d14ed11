package com.dravelin.libUiComponents;

/**
 * PL specific style indicator for alert button
 */
public enum PLAlertButtonStyle {
  /**
   * The two roles an alert button can take in the PL style.
   */
  CONFIRM,
  DISMISS
}
