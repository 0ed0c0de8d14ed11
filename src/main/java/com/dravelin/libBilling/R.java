package com.dravelin.libBilling;

public final class R {
  public static final class string {
  }

  public static final class integer {
  }
}
