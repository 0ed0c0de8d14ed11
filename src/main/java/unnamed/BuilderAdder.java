/*
 * Adds an element to a Guava immutable-collection builder: variant 0 casts the builder to
 * ImmutableList.Builder and any other variant casts it to ImmutableSet.Builder, so passing the
 * wrong kind of builder throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.function.BiConsumer;

public final class BuilderAdder implements BiConsumer {
    /**
     * Shared instances: variant 0 expects list builders and variant 1 expects set builders.
     */
    public static final BuilderAdder LIST_ADDER = new BuilderAdder(0);
    public static final BuilderAdder SET_ADDER = new BuilderAdder(1);
    public final int variant;

    public BuilderAdder(int variant) {
        this.variant = variant;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object builder, Object element) {
        switch (this.variant) {
            case 0:
                ((ImmutableList.Builder) builder).add(element);
                return;
            default:
                ((ImmutableSet.Builder) builder).add(element);
                return;
        }
    }
}
