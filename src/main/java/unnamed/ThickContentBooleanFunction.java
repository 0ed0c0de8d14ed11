/*
 * Applies one of two static InAppMessageStreamManager helpers to the stored ThickContent and an
 * emitted Boolean. Variant 0 selects one helper and any other value selects the other.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Function;

public final class ThickContentBooleanFunction implements Function {
    public final CampaignProto.ThickContent content;
    public final int variant;

    public ThickContentBooleanFunction(CampaignProto.ThickContent thickContent, int i) {
        this.variant = i;
        this.content = thickContent;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // The emitted value must be a Boolean, or the cast throws ClassCastException.
                return InAppMessageStreamManager.e(this.content, (Boolean) obj);
            default:
                return InAppMessageStreamManager.c(this.content, (Boolean) obj);
        }
    }
}
