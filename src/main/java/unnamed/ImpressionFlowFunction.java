/*
 * Adapts static methods of the in-app messaging impression and rate-limit classes to RxJava
 * callbacks, carrying two captured arguments in first and second. As a Function, the kind selects
 * the target method and the stream value becomes its last argument. As a MaybeOnSubscribe,
 * subscribe() ignores the kind and always treats first as a Task and second as an Executor.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.functions.Function;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class ImpressionFlowFunction implements Function, MaybeOnSubscribe {
    public final int kind;
    /**
     * The types of first and second depend on the kind and are recovered by casting. A mismatched
     * pairing of kind and arguments throws ClassCastException when the callback runs.
     */
    public final Object first;
    public final Object second;

    public ImpressionFlowFunction(Object first, Object second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override // io.reactivex.MaybeOnSubscribe
    public final void subscribe(MaybeEmitter maybeEmitter) {
        InAppMessageStreamManager.w((Task) this.first, (Executor) this.second, maybeEmitter);
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ImpressionStorageClient.a((ImpressionStorageClient) this.first, (CampaignImpression) this.second, (CampaignImpressionList) obj);
            case 1:
                return ImpressionStorageClient.f((ImpressionStorageClient) this.first, (HashSet) this.second, (CampaignImpressionList) obj);
            case 2:
                return InAppMessageStreamManager.n((InAppMessageStreamManager) this.first, (Maybe) this.second, (CampaignImpressionList) obj);
            case 4:
                return InAppMessageStreamManager.s((InAppMessageStreamManager) this.first, (CampaignImpressionList) this.second, (InstallationIdResult) obj);
            // Kind 3 has no case of its own and lands here, as does any value above 4. It calls
            // RateLimiterClient.c with first as a proto RateLimit and second as a model RateLimit.
            default:
                return RateLimiterClient.c((RateLimitProto.RateLimit) this.first, (RateLimit) this.second, (RateLimitProto.Counter) obj);
        }
    }
}
