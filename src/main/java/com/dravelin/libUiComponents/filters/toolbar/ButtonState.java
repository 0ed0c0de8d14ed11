package com.dravelin.libUiComponents.filters.toolbar;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred
public abstract class ButtonState {
    public final boolean selected;

    @StabilityInferred
    public static final class Loading extends ButtonState {
        /**
         * Shared instance; Loading always passes false, so it is never selected.
         */
        @NotNull
        public static final ButtonState.Loading instance = new ButtonState.Loading();

        public Loading() {
            super(false);
        }
    }

    @StabilityInferred
    public static final class Selected extends ButtonState {
        /**
         * Shadows the base field; both come from the same argument, so either getter agrees.
         */
        public final boolean selected;

        public Selected(boolean z) {
            super(z);
            this.selected = z;
        }

        @Override
        public final boolean getSelected() {
            return this.selected;
        }
    }

    @StabilityInferred
    public static final class Unselected extends ButtonState {
        /**
         * The flag is stored as passed, so an Unselected built with true reports selected.
         */
        public final boolean selected;

        public Unselected(boolean z) {
            super(z);
            this.selected = z;
        }

        @Override
        public final boolean getSelected() {
            return this.selected;
        }
    }

    public ButtonState(boolean z) {
        this.selected = z;
    }

    public boolean getSelected() {
        return this.selected;
    }

}
