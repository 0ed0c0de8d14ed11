/*
 * Keeps a sparkle when the model's density exceeds a fresh random draw between 0 and 1; the
 * sparkle itself is never inspected.
 */
package com.dravelin.pixaloop.render.sparkles;

import java.util.function.Predicate;

public final class SparkleFilter implements Predicate<SparklesProcessor.Sparkle> {
  public final SparklesProcessor processor;

  public SparkleFilter(SparklesProcessor processor) {
    this.processor = processor;
  }

  @Override
  public final boolean test(SparklesProcessor.Sparkle s) {
    return processor.model.density() > processor.random.nextFloat(0, 1.0f);
  }
}
