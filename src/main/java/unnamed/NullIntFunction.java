/*
 * A shared, stateless IntFunction that ignores its argument and always returns null.
 */
package unnamed;

import java.util.function.IntFunction;

public final class NullIntFunction implements IntFunction {

    public static final NullIntFunction INSTANCE = new NullIntFunction();

    @Override
    public final Object apply(int value) {
        return null;
    }
}
