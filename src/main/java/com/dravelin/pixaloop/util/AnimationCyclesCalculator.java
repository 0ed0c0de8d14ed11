package com.dravelin.pixaloop.util;

/**
 * The length of one animation cycle from the animation speed: speed 0 gives the slowest cycle,
 * speed 1 the fastest.
 */
public final class AnimationCyclesCalculator {
  public static final float MIN_CYCLE_SECONDS = 1f;
  public static final float MAX_CYCLE_SECONDS = 8f;

  private AnimationCyclesCalculator() {}

  public static float getCycleDurationSeconds(float speed) {
    float clamped = Math.max(0f, Math.min(1f, speed));
    return MAX_CYCLE_SECONDS - (MAX_CYCLE_SECONDS - MIN_CYCLE_SECONDS) * clamped;
  }

  /**
   * Cycles per second at the given speed.
   */
  public static float calculateCycles(float speed) {
    return 1f / getCycleDurationSeconds(speed);
  }
}
