package com.dravelin.featureSettings;

public final class R {
  public static final class string {
  }
}
