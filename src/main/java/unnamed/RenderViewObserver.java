/*
 * LiveData observer bound to a RenderView. With kind 0 it casts each emitted value to
 * NavigationMode and applies it; with any other kind it calls refresh().
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.dravelin.common.render.ltview.NavigationMode;
import com.dravelin.common.render.ltview.RenderView;

public final class RenderViewObserver implements Observer {
    // 0 applies a navigation mode, anything else refreshes the view.
    public final int kind;
    public final RenderView view;

    public RenderViewObserver(RenderView renderView, int kind) {
        this.kind = kind;
        this.view = renderView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        if (this.kind == 0) {
            this.view.setNavigationMode((NavigationMode) obj);
            return;
        }
        // The emitted value is not read in this branch, so null or a value of any type is
        // accepted.
        RenderView renderView = this.view;
        renderView.refresh();
    }
}
