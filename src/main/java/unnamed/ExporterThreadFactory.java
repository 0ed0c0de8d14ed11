/*
 * Creates threads that all carry the name "ExporterThread", so names alone do not tell them apart.
 * Daemon status and priority follow the creating thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ExporterThreadFactory implements ThreadFactory {
    public static final ExporterThreadFactory INSTANCE = new ExporterThreadFactory();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "ExporterThread");
    }
}
