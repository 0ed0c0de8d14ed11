package com.dravelin.pixaloop.util;

/**
 * Holds resources that must be released.
 */
public interface Disposable {
  void dispose();
}
