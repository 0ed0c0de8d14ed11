/*
 * Lets a RateLimiterClient and one RateLimit take part in RxJava chains, either as a Function over
 * proto RateLimit values or as a Predicate over counters. The kind picks the static
 * RateLimiterClient method. The client and the limit are always passed ahead of the stream value.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class RateLimitFilter implements Function, Predicate {
    public final int kind;
    public final RateLimiterClient rateLimiterClient;
    public final RateLimit type;

    public RateLimitFilter(RateLimiterClient rateLimiterClient, RateLimit rateLimit, int i) {
        this.kind = i;
        this.rateLimiterClient = rateLimiterClient;
        this.type = rateLimit;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // The two methods map kinds differently. apply() sends kind 0 to e and all other kinds to
        // a; test() sends kind 1 to b and all other kinds to i. So kind 0 used as a predicate
        // reaches i, and kind 1 used as a function reaches a.
        switch (this.kind) {
            case 0:
                return RateLimiterClient.e(this.rateLimiterClient, this.type, (RateLimitProto.RateLimit) obj);
            default:
                return RateLimiterClient.a(this.rateLimiterClient, this.type, (RateLimitProto.RateLimit) obj);
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 1:
                return RateLimiterClient.b(this.rateLimiterClient, this.type, (RateLimitProto.Counter) obj);
            default:
                return RateLimiterClient.i(this.rateLimiterClient, this.type, (RateLimitProto.Counter) obj);
        }
    }
}
