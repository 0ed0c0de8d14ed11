/*
 * Whenever the view tree scrolls, passes the result of PipHintTrackerKt.a for the stored view to
 * the producer scope's g. Each scroll change therefore produces one new value in the scope.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.PipHintTrackerKt;

import kotlinx.coroutines.channels.ProducerScope;

public final class PipHintScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ProducerScope scope;
    public final View view;

    public PipHintScrollListener(ProducerScope producerScope, View view2) {
        this.scope = producerScope;
        this.view = view2;
    }

    public final void onScrollChanged() {
        this.scope.g(PipHintTrackerKt.a(this.view));
    }
}
