package com.dravelin.photoleap.auth;

public final class R {
  public static final class drawable {
  }

  public static final class string {
  }

  public static final class style {
  }
}
