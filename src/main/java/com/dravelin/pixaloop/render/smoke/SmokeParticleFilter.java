/*
 * Keeps a smoke particle when the model's opacity exceeds a fresh random draw between 0 and 1; the
 * particle itself is never inspected.
 */
package com.dravelin.pixaloop.render.smoke;

import java.util.function.Predicate;

public final class SmokeParticleFilter implements Predicate<SmokeProcessor.SmokeParticle> {
  public final SmokeProcessor processor;

  public SmokeParticleFilter(SmokeProcessor processor) {
    this.processor = processor;
  }

  @Override
  public final boolean test(SmokeProcessor.SmokeParticle p) {
    return processor.model.opacity() > processor.random.nextFloat(0, 1f);
  }
}
