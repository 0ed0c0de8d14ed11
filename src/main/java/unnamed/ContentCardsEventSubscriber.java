/*
 * Routes a Braze event to a static handler on ContentCardsFragment, passing the stored fragment
 * along. Variant 0 expects ContentCardsUpdatedEvent and any other variant expects
 * SdkDataWipeEvent. An instance must therefore be subscribed only to the event type its variant
 * casts to, or trigger throws ClassCastException.
 */
package unnamed;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class ContentCardsEventSubscriber implements IEventSubscriber {
    public final ContentCardsFragment fragment;
    public final int variant;

    public ContentCardsEventSubscriber(ContentCardsFragment contentCardsFragment, int i) {
        this.variant = i;
        this.fragment = contentCardsFragment;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.variant) {
            case 0:
                ContentCardsFragment.s(this.fragment, (ContentCardsUpdatedEvent) obj);
                return;
            default:
                ContentCardsFragment.t(this.fragment, (SdkDataWipeEvent) obj);
                return;
        }
    }
}
