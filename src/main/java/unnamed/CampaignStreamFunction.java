/*
 * Adapts an RxJava Function over campaign ThickContent to one of two static
 * InAppMessageStreamManager helpers. Each helper receives the stored manager and event name along
 * with the emitted content. Variant 0 selects one helper and every other value selects the other.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Function;

public final class CampaignStreamFunction implements Function {
    public final InAppMessageStreamManager streamManager;
    public final String eventName;
    public final int variant;

    public CampaignStreamFunction(InAppMessageStreamManager inAppMessageStreamManager, String str, int i) {
        this.variant = i;
        this.streamManager = inAppMessageStreamManager;
        this.eventName = str;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // The emitted item must be a ThickContent, or the cast throws ClassCastException.
                return InAppMessageStreamManager.b(this.streamManager, this.eventName, (CampaignProto.ThickContent) obj);
            default:
                return InAppMessageStreamManager.C(this.streamManager, this.eventName, (CampaignProto.ThickContent) obj);
        }
    }
}
