package com.dravelin.libFocus;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Singleton
public final class LayerFocusState {
    public boolean enabled;
    /**
     * The focused layer's rotation while focusing, in degrees.
     */
    public float transitionDuration;
    public boolean animating;
    /**
     * Factor on the other layers' opacity; starts at 1.0, fully visible, not 0.
     */
    public float opacity = 1.0F;
    @NotNull
    public String focusedLayerId = "";
    @NotNull
    public PostFocusBehaviour postFocusBehaviour = PostFocusBehaviour.DEACTIVATE;
    @NotNull
    public OverlayBehaviour overlayBehaviour = OverlayBehaviour.KEEP_THE_SAME;

    public enum OverlayBehaviour {
        KEEP_THE_SAME,
        HIDE_WHILST_ANIMATING,
        ALWAYS_HIDE
    }

    public enum PostFocusBehaviour {
        DEACTIVATE,
        ACTIVE_ALL_LAYERS,
        ACTIVE_SINGLE_LAYER
    }

    @Inject
    public LayerFocusState() {
    }
}
