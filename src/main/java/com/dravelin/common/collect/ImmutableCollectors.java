/*
 * A single untyped collector turns a stream into a Guava ImmutableList, and toImmutableList casts
 * it to any element type.
 */
package com.dravelin.common.collect;

import com.google.common.collect.ImmutableList;

import java.util.function.BinaryOperator;
import java.util.stream.Collector;

import unnamed.ImmutableCollectorCombiner;

/** Stream collectors into Guava's immutable lists. */
public final class ImmutableCollectors {
  /**
   * Guava's builder is the container and build() the finisher. The combiner only runs for parallel
   * streams, and the double cast fits it to the builder type.
   */
  @SuppressWarnings("unchecked")
  public static final Collector<Object, ?, ImmutableList<Object>> LIST_COLLECTOR = Collector.of(
      ImmutableList::builder,
      ImmutableList.Builder::add,
      (BinaryOperator<ImmutableList.Builder<Object>>) (BinaryOperator<?>) ImmutableCollectorCombiner.LIST_COMBINER,
      ImmutableList.Builder::build);

  public static final Collector<Object, ?, ImmutableList<Object>> immutable = LIST_COLLECTOR;

  private ImmutableCollectors() {}

  @SuppressWarnings("unchecked")
  public static <T> Collector<T, ?, ImmutableList<T>> toImmutableList() {
    // Generics are erased, so one collector instance serves every T.
    return (Collector<T, ?, ImmutableList<T>>) (Collector<?, ?, ?>) LIST_COLLECTOR;
  }
}
