/*
 * Reacts to a Boolean signal by calling a method on an OnBackPressedDispatcher, but only when a
 * BuildCompat version check passes.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.core.os.BuildCompat;
import androidx.core.util.Consumer;

import java.util.Objects;

public final class BackPressConsumer implements Consumer {
    public final OnBackPressedDispatcher dispatcher;

    public BackPressConsumer(OnBackPressedDispatcher onBackPressedDispatcher) {
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(onBackPressedDispatcher);
        // When the check returns false, the signal is ignored and the dispatcher is left
        // untouched.
        if (BuildCompat.b()) {
            onBackPressedDispatcher.d();
        }
    }
}
