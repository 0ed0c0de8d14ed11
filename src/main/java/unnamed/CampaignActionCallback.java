/*
 * Rx Action that defers one of five static calls, each taking the stored target and argument. The
 * kind picks the call: 0 passes a campaign fetch response to CampaignCacheClient.d, and 1 to 3
 * pass a dismiss type, an action or an error reason to DisplayCallbacksImpl methods. Any other
 * kind passes a rate limit to RateLimiterClient.d.
 */
package unnamed;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Action;

public final class CampaignActionCallback implements Action {
    // Selects which action run() performs on target and argument.
    public final int kind;
    /**
     * The argument's runtime type must match what the chosen kind casts to; a wrong pairing fails
     * with ClassCastException only when run() executes.
     */
    public final Object target;
    public final Object argument;

    public CampaignActionCallback(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.kind) {
            case 0:
                CampaignCacheClient.d((CampaignCacheClient) this.target, (FetchEligibleCampaignsResponse) this.argument);
                return;
            case 1:
                DisplayCallbacksImpl.i((DisplayCallbacksImpl) this.target, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) this.argument);
                return;
            case 2:
                // This name is fully qualified because the in-app messaging model Action would
                // clash with the imported Rx Action interface.
                DisplayCallbacksImpl.j((DisplayCallbacksImpl) this.target, (com.google.firebase.inappmessaging.model.Action) this.argument);
                return;
            case 3:
                DisplayCallbacksImpl.f((DisplayCallbacksImpl) this.target, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) this.argument);
                return;
            // Any kind above 3 or below 0 lands here.
            default:
                RateLimiterClient.d((RateLimiterClient) this.target, (RateLimitProto.RateLimit) this.argument);
                return;
        }
    }
}
