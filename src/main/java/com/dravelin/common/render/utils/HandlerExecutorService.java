/*
 * Adapts an Android Handler to Guava's listening executor service: tasks are posted to the
 * handler's thread, and shutdown quits its looper.
 */
package com.dravelin.common.render.utils;

import android.os.Handler;

import com.google.common.util.concurrent.AbstractListeningExecutorService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public class HandlerExecutorService extends AbstractListeningExecutorService {
    public final Handler handler;

    public HandlerExecutorService(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Handler.post returns false once the looper is quitting, and that is reported as
        // RejectedExecutionException.
        if (!handler.post(runnable)) {
            throw new RejectedExecutionException();
        }
    }

    /**
     * Neither waits nor tracks looper state; this method and the two status queries below always
     * return false.
     */
    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) {
        return false;
    }

    @Override
    public final boolean isShutdown() {
        return false;
    }

    @Override
    public final boolean isTerminated() {
        return false;
    }

    @Override
    public final void shutdown() {
        // Quitting the looper safely lets messages already queued run first. Later posts fail, so
        // execute throws.
        handler.getLooper().quitSafely();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        // quit drops queued messages without running them, and none are collected, so the returned
        // list is always empty.
        handler.getLooper().quit();
        return new ArrayList<>();
    }
}
