/*
 * Immutable UI state for the mask brush: whether the control is visible, whether it is expanded,
 * and which painter mode it uses. Builder.build runs AutoValue's build and then checks the state
 * rules. Every model made through build is therefore in one of three states: hidden with no mode,
 * visible and collapsed with no mode, or visible, expanded and holding a mode.
 */
package com.dravelin.pixaloop.edit.mask_brush;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;
import com.dravelin.pixaloop.edit.PainterMode;

@AutoValue
public abstract class BrushUiModel {

    public abstract boolean isVisible();

    public abstract boolean isExpanded();

    @Nullable
    public abstract PainterMode getPainterMode();

    /**
     * Starts hidden and collapsed with the painter mode unset, which AutoValue accepts because the
     * mode is nullable, so builder().build() passes every check.
     */
    public static Builder builder() {
        AutoValue_BrushUiModel.Builder builder = new AutoValue_BrushUiModel.Builder();
        builder.visible = Boolean.FALSE;
        builder.setExpanded(false);
        return builder;
    }

    /**
     * Clears the mode and collapses in one build, since changing only one of them would fail the
     * first check in build.
     */
    public final BrushUiModel withoutPainterMode() {
        return toBuilder()
                .setPainterMode(null)
                .setExpanded(false)
                .build();
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract BrushUiModel autoBuild();

        public final BrushUiModel build() {
            BrushUiModel model = autoBuild();

            // expanded exactly when a painter mode is active
            Preconditions.checkState(model.isExpanded() != (model.getPainterMode() == null));
            // a painter mode requires it to be visible
            Preconditions.checkState(model.isVisible() || model.getPainterMode() == null);
            // cannot be expanded if it's not visible
            Preconditions.checkState(model.isVisible() || !model.isExpanded());
            // can't have painter mode if it's not visible and expanded
            Preconditions.checkState(model.getPainterMode() == null || (model.isVisible() && model.isExpanded()));
            return model;
        }

        public abstract Builder setExpanded(boolean value);

        public abstract Builder setPainterMode(@Nullable PainterMode painterMode);

        public abstract Builder setVisible();
    }
}
