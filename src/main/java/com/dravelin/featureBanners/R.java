package com.dravelin.featureBanners;

public final class R {
  public static final class drawable {
  }
}
