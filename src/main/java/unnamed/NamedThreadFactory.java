/*
 * Creates threads at the highest Java thread priority under one fixed name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Daemon status is inherited from the thread that calls newThread, since it is never set
        // here.
        Thread thread = new Thread(runnable, this.name);
        // Every thread from this factory gets the same
        // name.
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
