package com.dravelin.libNavigation;

public final class R {

  public static final class anim {
  }

  public static final class id {
  }

  public static final class navigation {
  }
}
