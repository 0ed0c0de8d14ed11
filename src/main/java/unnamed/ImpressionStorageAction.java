/*
 * Wraps a call on ImpressionStorageClient as an RxJava Action. Mode 0 passes the client and a
 * CampaignImpressionList to static method d, and any other mode passes them to e. Nothing happens
 * until run is called, so the call waits for whatever runs the Action.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.functions.Action;

public final class ImpressionStorageAction implements Action {
    public final int mode;
    public final ImpressionStorageClient storageClient;
    public final CampaignImpressionList campaignImpressions;

    public ImpressionStorageAction(ImpressionStorageClient impressionStorageClient, CampaignImpressionList campaignImpressionList, int i) {
        this.mode = i;
        this.storageClient = impressionStorageClient;
        this.campaignImpressions = campaignImpressionList;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ImpressionStorageClient.d(this.storageClient, this.campaignImpressions);
                return;
            default:
                ImpressionStorageClient.e(this.storageClient, this.campaignImpressions);
                return;
        }
    }
}
