/*
 * Executor whose execute never runs the task and always throws NullPointerException.
 */
package com.dravelin.common.render.utils;

import java.util.concurrent.Executor;

public class HandlerExecutorAdapter implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        throw null;
    }
}
