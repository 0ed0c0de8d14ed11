package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.name);
        // A priority of 10 is Thread.MAX_PRIORITY. Every thread from this factory gets the same
        // name.
        thread.setPriority(10);
        return thread;
    }
}
