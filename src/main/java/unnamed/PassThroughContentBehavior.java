/*
 * Returns the received content unchanged, so none of it is consumed and all of it is left to the
 * view's default handling; a single shared INSTANCE is exposed.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

public final class PassThroughContentBehavior implements OnReceiveContentViewBehavior {
    public static final PassThroughContentBehavior INSTANCE = new PassThroughContentBehavior();

    @Override // androidx.core.view.OnReceiveContentViewBehavior
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfo) {
        return contentInfo;
    }
}
