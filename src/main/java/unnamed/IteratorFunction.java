/*
 * Maps an input to an iterator for Guava code, with the kind choosing how. Kind 0 passes a
 * Collection to Multimaps.a, kinds 1 and 2 iterate an Iterable directly, and kind 3 or any larger
 * value iterates a Map's keys.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Multimaps;

import java.util.Collection;
import java.util.Map;

public final class IteratorFunction implements Function {
    public final int kind;
    /**
     * Uses kind 2, which behaves exactly like kind 1.
     */
    public static final IteratorFunction ITERATOR = new IteratorFunction(2);
    public static final IteratorFunction KEY_ITERATOR = new IteratorFunction(3);

    public IteratorFunction(int i) {
        this.kind = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return Multimaps.a((Collection) obj);
            case 1:
                return ((Iterable) obj).iterator();
            case 2:
                return ((Iterable) obj).iterator();
            default:
                return ((Map) obj).keySet().iterator();
        }
    }
}
