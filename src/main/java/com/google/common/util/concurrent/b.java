/*
 * Runnable that performs one of two deferred actions chosen by the int passed to the constructor.
 * With type 1 it calls the stored Callable and lets a failure escape as an unchecked exception;
 * with any other type it closes the stored Closeable and only logs a failure, so run returns
 * normally.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Throwables;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class b implements Runnable
{
    /**
     * Action selector: 1 means call, every other value means close.
     */
    public final int b;
    public final Object c;

    public b(Object target, int type)
    {
        this.b = type;
        this.c = target;
    }

    @Override
    public final void run()
    {
        switch (b)
        {
            default:
                Closeable closeable = (Closeable)this.c;
                Logger logger = ClosingFuture.d;
                try
                {
                    closeable.close();
                }
                catch (RuntimeException | IOException e)
                {
                    ClosingFuture.d.log(Level.WARNING, "thrown by close()", e);
                }
                return;
            case 1:
                Callable callable = (Callable)this.c;
                try
                {
                    callable.call();
                    return;
                }
                catch (Exception e)
                {
                    // If these two calls return, the checked exception leaves run wrapped in a
                    // RuntimeException.
                    Platform.a(e);
                    Throwables.c(e);

                    throw new RuntimeException(e);
                }
        }
    }
}
