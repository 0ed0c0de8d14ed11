/*
 * Callable holding two objects that call() does not use; call() executes throw null, so it always
 * fails with a NullPointerException.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ThrowingCallable implements Callable {
    public final Object first;
    public final Object second;

    public ThrowingCallable(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() {
        throw null;
    }
}
