/*
 * ListenerSet event that calls K(value, flag) on each Player.Listener it is invoked with, so one
 * instance gives every listener the same fixed arguments.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {
    public final int value;
    public final boolean flag;

    public PlayerStateEvent(int i, boolean z) {
        this.value = i;
        this.flag = z;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).K(this.value, this.flag);
    }
}
