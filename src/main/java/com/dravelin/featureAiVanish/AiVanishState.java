package com.dravelin.featureAiVanish;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.libState.LayoutInstructions;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * One instance per component, so every injector sees the same mutable fields.
 */
@Singleton
@StabilityInferred(parameters = 0)
public final class AiVanishState {
    /**
     * Public and reassignable, so a new value replaces it for all holders.
     */
    @NotNull
    public LayoutInstructions layoutInstructions = new LayoutInstructions(null, null, null, 63);

    /**
     * Starts empty; contents are shared across every class that injects this state.
     */
    @NotNull
    public ArrayList items = new ArrayList<>();

    @Inject
    public AiVanishState() {
    }
}
