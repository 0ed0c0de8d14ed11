/*
 * Defers work until a view has been laid out, by running a callback once from a one-shot global
 * layout listener.
 */
package com.dravelin.pixaloop.util.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dravelin.common.utils.android.MainThreadUtils;

import java.util.Objects;
import java.util.function.Consumer;

public final class ViewUtils {

    /**
     * Runs the consumer once, on the next global layout of the view.
     */
    @MainThread
    public static <T extends View> void runOnGlobalLayout(@NonNull T view, @NonNull Consumer<? super T> consumer) {
        MainThreadUtils.assertMainThread();

        Objects.requireNonNull(view);

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Removing the listener before calling the consumer keeps it one-shot even if the
                // consumer triggers another layout; the observer is fetched again because a view's
                // observer can change once it is attached.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                consumer.accept(view);
            }
        });
    }
}
