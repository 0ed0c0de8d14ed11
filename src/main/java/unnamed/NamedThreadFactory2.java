/*
 * Acts as a ThreadFactory that gives every thread the same fixed name, so threads from one factory
 * share a name and cannot be told apart by it.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Both kinds create a plain, unstarted thread with the given name.
 */
public final class NamedThreadFactory2 implements ThreadFactory {
    public final int kind;
    public final String name;

    public NamedThreadFactory2(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The kind check does not change the result. A null name makes the Thread constructor
        // throw NullPointerException on either path.
        if (this.kind != 0) {
            String threadName = this.name;
            return new Thread(runnable, threadName);
        }
        String threadName = this.name;
        return new Thread(runnable, threadName);
    }
}
