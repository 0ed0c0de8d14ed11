package com.dravelin.libUiComponents;

/**
 * The type of action bar to display.
 */
public enum ActionBarMode {
  /**
   * These name the pair of actions the action bar offers.
   */
  CloseSave,
  AcceptReject
}
