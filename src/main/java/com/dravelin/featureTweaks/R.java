package com.dravelin.featureTweaks;

public final class R {
  public static final class string {
  }
}
