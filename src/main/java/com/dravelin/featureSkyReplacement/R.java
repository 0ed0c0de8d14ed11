package com.dravelin.featureSkyReplacement;

public final class R {
  public static final class drawable {
  }
}
