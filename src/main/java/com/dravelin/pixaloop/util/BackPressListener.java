package com.dravelin.pixaloop.util;

/**
 * A fragment that handles back itself. Returns true when it consumed the back press.
 */
public interface BackPressListener {
  boolean onBackPressed();
}
