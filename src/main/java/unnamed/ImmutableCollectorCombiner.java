/*
 * Merges two partial Guava builders when a stream collector combines results from parallel
 * substreams. LIST_COMBINER (type 0) appends the right list builder's contents to the left one,
 * and SET_COMBINER (any other type) does the same for sets. The left builder is mutated and
 * returned as the merged accumulator, and the right builder is only built and read.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.dravelin.common.collect.ImmutableCollectors;

import java.util.function.BinaryOperator;
import java.util.stream.Collector;

/**
 * Collection operation used for {@link Collector} while concatenating different parallelized streams.
 */
public final class ImmutableCollectorCombiner implements BinaryOperator {

    /**
     * Used for concatenating two different builders of list
     */
    public static final ImmutableCollectorCombiner LIST_COMBINER = new ImmutableCollectorCombiner(0);

    /**
     * Used for concatenating two different builders of set
     */
    public static final ImmutableCollectorCombiner SET_COMBINER = new ImmutableCollectorCombiner(1);

    public final int type;

    public ImmutableCollectorCombiner(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (type) {
            case 0: {
                ImmutableList.Builder left = (ImmutableList.Builder) first;
                ImmutableList.Builder right = (ImmutableList.Builder) second;
                Collector<Object, ?, ImmutableList<Object>> listCollector = ImmutableCollectors.LIST_COLLECTOR;
                // Order is kept with the left elements first, e.g. [a, b] and [c] give [a, b, c].
                left.addAll(right.build());
                return left;
            }
            default: {
                ImmutableSet.Builder left = (ImmutableSet.Builder) first;
                ImmutableSet.Builder right = (ImmutableSet.Builder) second;
                Collector<Object, ?, ImmutableList<Object>> listCollector = ImmutableCollectors.LIST_COLLECTOR;
                // Duplicates collapse in first-seen order, e.g. {a, b} and {b, c} give {a, b, c}.
                return left.addAll(right.build());
            }
        }
    }
}
