package com.dravelin.photoleap.analytics;

public final class R {
  public static final class bool {
  }
}
