/*
 * Runnable that hands one outcome of a wrapped retrofit call to a Callback, always passing
 * owner.this$0 as the call. With b set to 0 it delivers the stored Response, except that a true
 * result from owner.this$0.c.A() at run time replaces it with a failure carrying
 * IOException("Canceled"). With any other b it passes the stored Throwable to onFailure.
 */
package retrofit2;

import java.io.IOException;

public final class a implements Runnable {
    // Selects which body run() executes: 0 delivers a response, anything else a failure.
    public final int b;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 c;
    public final Callback d;
    /**
     * The payload is a Response when b is 0 and a Throwable otherwise; run() casts it according to
     * b, so a mismatched pair throws ClassCastException only when the task runs.
     */
    public final Object e;

    public a(DefaultCallAdapterFactory$ExecutorCallbackCall$1 owner, Callback callback, Object obj, int i) {
        this.b = i;
        this.c = owner;
        this.d = callback;
        this.e = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.b == 0) {
            DefaultCallAdapterFactory$ExecutorCallbackCall$1 owner = this.c;
            Callback callback = this.d;
            Response response = (Response) this.e;
            // A() is checked when the task runs, not when it is built, so a true result reached
            // between the two still turns the response into a failure.
            if (owner.this$0.c.A()) {
                callback.onFailure(owner.this$0, new IOException("Canceled"));
            } else {
                callback.onResponse(owner.this$0, response);
            }
        } else {
            DefaultCallAdapterFactory$ExecutorCallbackCall$1 owner = this.c;
            Callback callback = this.d;
            Throwable throwable = (Throwable) this.e;
            callback.onFailure(owner.this$0, throwable);
        }
    }
}
