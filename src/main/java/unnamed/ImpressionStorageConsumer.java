/*
 * Routes RxJava consumer callbacks into ImpressionStorageClient's static methods, always passing
 * the client first. Kind 0 passes a CampaignImpressionList to c; any other kind passes a Throwable
 * to b.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.functions.Consumer;

public final class ImpressionStorageConsumer implements Consumer {
    public final int kind;
    public final ImpressionStorageClient impressionStorageClient;

    public ImpressionStorageConsumer(ImpressionStorageClient impressionStorageClient, int i) {
        this.kind = i;
        this.impressionStorageClient = impressionStorageClient;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ImpressionStorageClient.c(this.impressionStorageClient, (CampaignImpressionList) obj);
                return;
            // The default branch casts the value to Throwable, so this kind fits an error callback
            // rather than a stream of values.
            default:
                ImpressionStorageClient.b(this.impressionStorageClient, (Throwable) obj);
                return;
        }
    }
}
