package com.dravelin.pixaloop.util;

import androidx.lifecycle.LiveData;

/**
 * Views a live data as a plain source for a mediator.
 */
public final class LiveDataUtils {
  private LiveDataUtils() {}

  public static <T> LiveData<T> asSource(LiveData<T> liveData) {
    return liveData;
  }
}
