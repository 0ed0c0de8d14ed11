/*
 * Rx Consumer that forwards each emitted value to a static CampaignCacheClient method. With kind 0
 * it treats the value as a FetchEligibleCampaignsResponse and calls b; with any other kind it
 * treats the value as a Throwable and calls e.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;

public final class CampaignCacheConsumer implements Consumer {
    // 0 handles a fetched response, anything else an error.
    public final int kind;
    public final CampaignCacheClient client;

    public CampaignCacheConsumer(CampaignCacheClient campaignCacheClient, int i) {
        this.kind = i;
        this.client = campaignCacheClient;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            // A value of the wrong type for the kind throws ClassCastException inside accept.
            CampaignCacheClient.b(this.client, (FetchEligibleCampaignsResponse) obj);
        } else if (i != 1) {
            CampaignCacheClient.e(this.client, (Throwable) obj);
        } else {
            CampaignCacheClient.e(this.client, (Throwable) obj);
        }
    }
}
