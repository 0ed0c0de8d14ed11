package com.dravelin.pixaloop.util;

import java.util.Random;

/**
 * Seeded random numbers, so effects place their particles the same way on every frame.
 */
public final class RandomNumbersGenerator {
  private static final long SEED = 42L;
  private Random random = new Random(SEED);

  public void reset() {
    random = new Random(SEED);
  }

  public int nextInt(int bound) {
    return random.nextInt(bound);
  }

  public float nextFloat(float from, float to) {
    return from + random.nextFloat() * (to - from);
  }
}
