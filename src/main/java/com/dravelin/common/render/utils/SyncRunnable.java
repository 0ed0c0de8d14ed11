/*
 * Runs a delegate and then opens a ConditionVariable, so a thread blocked on it learns that the
 * task ended.
 */
package com.dravelin.common.render.utils;

import android.os.ConditionVariable;

public class SyncRunnable implements Runnable {
    public final Runnable delegate;
    public final ConditionVariable doneSignal;

    public SyncRunnable(Runnable delegate, ConditionVariable doneSignal) {
        this.doneSignal = doneSignal;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        try {
            this.delegate.run();
        } finally {
            this.doneSignal.open();
        }
    }
}
