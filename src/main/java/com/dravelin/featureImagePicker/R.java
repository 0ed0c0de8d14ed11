package com.dravelin.featureImagePicker;

public final class R {
  public static final class xml {
  }
}
