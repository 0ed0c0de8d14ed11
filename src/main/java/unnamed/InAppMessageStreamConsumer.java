/*
 * Binds one InAppMessageStreamManager to RxJava callbacks, so its static helpers can run as stream
 * steps with the manager as first argument. Kind 0 uses l as the consumer and B as the mapper, and
 * other kinds use f and o. The predicate ignores kind and always calls a on a ThickContent.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class InAppMessageStreamConsumer implements Consumer, Function, Predicate {
    public final InAppMessageStreamManager manager;
    public final int kind;

    public InAppMessageStreamConsumer(InAppMessageStreamManager inAppMessageStreamManager, int kind) {
        this.kind = kind;
        this.manager = inAppMessageStreamManager;
    }

    @Override
    public void accept(Object object) {
        // Both consumer branches take a FetchEligibleCampaignsResponse; only the helper differs, l
        // for kind 0 and f otherwise.
        switch (this.kind) {
            default: {
                InAppMessageStreamManager.f(this.manager, (FetchEligibleCampaignsResponse)object);
                break;
            }
            case 0: {
                InAppMessageStreamManager.l(this.manager, (FetchEligibleCampaignsResponse)object);
            }
        }
    }

    @Override
    public Object apply(Object object) {
        // The mapper's input type changes with kind: kind 0 expects a ThickContent and other kinds
        // expect a String. A mismatch throws ClassCastException.
        switch (this.kind) {
            default: {
                return InAppMessageStreamManager.o(this.manager, (String)object);
            }
            case 0: {
                return InAppMessageStreamManager.B(this.manager, (CampaignProto.ThickContent)object);
            }
        }
    }

    @Override
    public boolean test(Object object) {
        return InAppMessageStreamManager.a(this.manager, (CampaignProto.ThickContent)object);
    }
}
