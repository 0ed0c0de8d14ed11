package com.dravelin.pixaloop.util;

import android.os.Build;

/**
 * Whether the library runs under tests or on an automated test device, where onboarding,
 * progress animations and autoplay are skipped.
 */
public final class RuntimeUtil {
  private RuntimeUtil() {}

  public static boolean isRunningTests() {
    return "robolectric".equals(Build.FINGERPRINT) || isClassPresent("org.junit.Test");
  }

  public static boolean isTestEnvironment() {
    return isRunningTests();
  }

  public static boolean isAutomatedDevice() {
    return isRunningTests();
  }

  private static boolean isClassPresent(String name) {
    try {
      Class.forName(name);
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
