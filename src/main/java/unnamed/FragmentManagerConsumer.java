/*
 * Forwards activity-level signals to a FragmentManager, one kind per variant: configuration
 * changes, an integer level, multi-window mode changes and picture-in-picture mode changes. Each
 * branch acts only when the manager's U() check returns true. Each forwarding call passes false as
 * its second argument. When the check fails, the signal is dropped.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final FragmentManager fragmentManager;
    /**
     * Variant 0 expects a Configuration, 1 an Integer, 2 a MultiWindowModeChangedInfo and any
     * other value a PictureInPictureModeChangedInfo; a mismatched argument throws
     * ClassCastException.
     */
    public final int variant;

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                FragmentManager fragmentManager2 = this.fragmentManager;
                Configuration configuration = (Configuration) obj;
                if (fragmentManager2.U()) {
                    fragmentManager2.j(configuration, false);
                    return;
                }
                return;
            case 1:
                fragmentManager2 = this.fragmentManager;
                Integer level = (Integer) obj;
                // Only the exact level 80 is forwarded, so 60 or 81 do nothing. A null Integer
                // throws NullPointerException on unboxing, but only once the first check has
                // passed.
                if (fragmentManager2.U() && level.intValue() == 80) {
                    fragmentManager2.o(false);
                    return;
                }
                return;
            case 2:
                fragmentManager2 = this.fragmentManager;
                MultiWindowModeChangedInfo multiWindowInfo = (MultiWindowModeChangedInfo) obj;
                if (fragmentManager2.U()) {
                    fragmentManager2.p(multiWindowInfo.a, false);
                    return;
                }
                return;
            default:
                fragmentManager2 = this.fragmentManager;
                PictureInPictureModeChangedInfo pictureInPictureInfo = (PictureInPictureModeChangedInfo) obj;
                if (fragmentManager2.U()) {
                    fragmentManager2.u(pictureInPictureInfo.a, false);
                    return;
                }
                return;
        }
    }

    public FragmentManagerConsumer(FragmentManager fragmentManager2, int i) {
        this.variant = i;
        this.fragmentManager = fragmentManager2;
    }
}
