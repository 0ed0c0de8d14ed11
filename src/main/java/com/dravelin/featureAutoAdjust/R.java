package com.dravelin.featureAutoAdjust;

public final class R {
  public static final class raw {
  }
}
