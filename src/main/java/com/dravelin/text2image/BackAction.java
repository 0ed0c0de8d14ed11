/*
 * Back-press outcomes: close, close tabs or confirm. Each variant is a field-less class with a
 * shared INSTANCE, so the variants differ only by their class.
 */
package com.dravelin.text2image;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface BackAction {
    @StabilityInferred(parameters = 0)
    final class Close implements BackAction {
        @NotNull
        public static final BackAction.Close INSTANCE = new BackAction.Close();
    }

    @StabilityInferred(parameters = 0)
    final class CloseTabs implements BackAction {
        @NotNull
        public static final BackAction.CloseTabs INSTANCE = new BackAction.CloseTabs();
    }

    @StabilityInferred(parameters = 0)
    final class Confirm implements BackAction {
        @NotNull
        public static final BackAction.Confirm INSTANCE = new BackAction.Confirm();
    }
}
