/*
 * Passes RxJava consumer values to RateLimiterClient's static methods, with the client first. Kind
 * 0 sends a proto RateLimit to h; any other kind sends a Throwable to f. A value of the wrong type
 * for its kind throws ClassCastException.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;

import io.reactivex.functions.Consumer;

public final class RateLimiterConsumer implements Consumer {
    public final int kind;
    public final RateLimiterClient rateLimiterClient;

    public RateLimiterConsumer(RateLimiterClient rateLimiterClient, int i) {
        this.kind = i;
        this.rateLimiterClient = rateLimiterClient;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RateLimiterClient.h(this.rateLimiterClient, (RateLimitProto.RateLimit) obj);
                return;
            default:
                RateLimiterClient.f(this.rateLimiterClient, (Throwable) obj);
                return;
        }
    }
}
