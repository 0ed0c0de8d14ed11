package com.dravelin.common.utils;

import androidx.annotation.NonNull;

import java.security.SecureRandom;
import java.util.regex.Pattern;

/**
 * A Universally Unique Lexicographically Sortable Identifier: 48 bits of milliseconds since the
 * epoch then 80 random bits, written as 26 characters of Crockford's base 32, so ids made later
 * sort after earlier ones.
 */
public final class ULID {
  private static final char[] ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ".toCharArray();
  private static final Pattern FORMAT = Pattern.compile("[0-7][0-9A-HJKMNP-TV-Z]{25}");
  private static final SecureRandom RANDOM = new SecureRandom();

  private final String value;

  private ULID(String value) {
    this.value = value;
  }

  public static ULID generate() {
    return random();
  }

  public static ULID randomULID() {
    return random();
  }

  public static ULID random() {
    char[] chars = new char[26];
    long time = System.currentTimeMillis();
    for (int i = 9; i >= 0; i--) {
      chars[i] = ALPHABET[(int) (time & 31)];
      time >>>= 5;
    }
    byte[] bytes = new byte[10];
    RANDOM.nextBytes(bytes);
    long high = 0;
    for (int i = 0; i < 5; i++) {
      high = (high << 8) | (bytes[i] & 0xff);
    }
    long low = 0;
    for (int i = 5; i < 10; i++) {
      low = (low << 8) | (bytes[i] & 0xff);
    }
    for (int i = 17; i >= 10; i--) {
      chars[i] = ALPHABET[(int) (high & 31)];
      high >>>= 5;
    }
    for (int i = 25; i >= 18; i--) {
      chars[i] = ALPHABET[(int) (low & 31)];
      low >>>= 5;
    }
    return new ULID(new String(chars));
  }

  /**
   * True for 26 characters of Crockford's base 32 whose first one keeps the time within 48 bits.
   */
  public static boolean isValid(String value) {
    return value != null && FORMAT.matcher(value.toUpperCase()).matches();
  }

  @NonNull
  @Override
  public String toString() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ULID && ((ULID) o).value.equals(value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }
}
