/*
 * Bridges a lifecycle Observer into a coroutine ProducerScope. Each value the observer receives is
 * passed straight on to the scope's g method, in the order it arrives.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.channels.ProducerScope;

public final class ProducerObserver implements Observer {
    public final ProducerScope scope;

    public ProducerObserver(ProducerScope producerScope) {
        this.scope = producerScope;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.scope.g(obj);
    }
}
