package com.dravelin.featureRemote;

public final class R {
  public static final class drawable {
  }

  public static final class raw {
  }
}
