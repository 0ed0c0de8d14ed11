/*
 * Routes an event delivered to this subscriber to one static w0 method, passing along the held w0
 * instance and the event cast to a type that depends on the kind. The kind is fixed at
 * construction, so one class serves thirteen different routes, one for each case below.
 */
package unnamed;

import app.braze.a3;
import app.braze.b5;
import app.braze.b6;
import app.braze.d5;
import app.braze.i6;
import app.braze.j3;
import app.braze.j5;
import app.braze.k1;
import app.braze.k6;
import app.braze.n0;
import app.braze.p0;
import app.braze.w0;
import app.braze.w4;
import app.braze.z5;

import com.braze.events.IEventSubscriber;

public final class BrazeEventSubscriber2 implements IEventSubscriber {
    public final int kind;
    public final w0 dispatcher;

    public BrazeEventSubscriber2(w0 dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void trigger(Object obj) {
        // Kinds 0 to 11 each expect their own event class. A payload of any other class throws
        // ClassCastException before any w0 call is made.
        switch (this.kind) {
            case 0:
                w0.f(this.dispatcher, (b6) obj);
                return;
            case 1:
                w0.j(this.dispatcher, (j3) obj);
                return;
            case 2:
                w0.i(this.dispatcher, (k1) obj);
                return;
            case 3:
                w0.m(this.dispatcher, (k6) obj);
                return;
            case 4:
                w0.e(this.dispatcher, (a3) obj);
                return;
            case 5:
                w0.d(this.dispatcher, (b5) obj);
                return;
            case 6:
                w0.g(this.dispatcher, (z5) obj);
                return;
            case 7:
                w0.k(this.dispatcher, (i6) obj);
                return;
            case 8:
                w0.l(this.dispatcher, (p0) obj);
                return;
            case 9:
                w0.h(this.dispatcher, (d5) obj);
                return;
            case 10:
                w0.n(this.dispatcher, (j5) obj);
                return;
            case 11:
                w0.o(this.dispatcher, (n0) obj);
                return;
            // Any kind outside 0 to 11, negatives included, lands here and treats the event as w4.
            default:
                w0.b(this.dispatcher, (w4) obj);
                return;
        }
    }
}
