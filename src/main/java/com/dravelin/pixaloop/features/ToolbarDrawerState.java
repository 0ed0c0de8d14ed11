package com.dravelin.pixaloop.features;

/**
 * The state of the drawer below the toolbar.
 */
public enum ToolbarDrawerState {
  HIDDEN,
  COLLAPSED_DRAWER,
  EXPANDED,
  EDIT_MODE
}
