/*
 * Registers a SavedStateHandle with the SavedStateRegistry. Each saveState() call returns the
 * Bundle that SavedStateHandle.a builds from the stored handle.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateBundleProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final SavedStateHandle savedStateHandle;

    public SavedStateBundleProvider(SavedStateHandle savedStateHandle, int i) {
        this.kind = i;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public final Bundle saveState() {
        // The switch has only a default branch, so every kind value gives the same result.
        switch (this.kind) {
            default:
                return SavedStateHandle.a(this.savedStateHandle);
        }
    }
}
