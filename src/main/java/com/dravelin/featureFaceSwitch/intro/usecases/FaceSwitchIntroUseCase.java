/*
 * Holds the state for the face-switch intro: the injected prefs, a state flow of the intro UI
 * model, a channel and a public introHandled flag. The constructor only stores the prefs and
 * creates the flow and channel; nothing here reads the prefs or changes the flag.
 */
package com.dravelin.featureFaceSwitch.intro.usecases;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.featureFaceSwitch.intro.models.FaceSwitchIntroUiModel;
import com.dravelin.libUtil.prefs.FaceSwitchPrefs;

import javax.inject.Inject;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class FaceSwitchIntroUseCase {

    @NotNull
    public final FaceSwitchPrefs prefs;

    @NotNull
    public final MutableStateFlow<FaceSwitchIntroUiModel> uiState;

    /**
     * Built by ChannelKt.a and cast straight to BufferedChannel, so the cast fails at construction
     * if that call returns another channel type.
     */
    @NotNull
    public final BufferedChannel channel;

    /**
     * Not set in the constructor, so it starts false; any code holding the instance can flip it.
     */
    public boolean introHandled;


    @Inject
    public FaceSwitchIntroUseCase(@NotNull FaceSwitchPrefs faceSwitchPrefs) {
        this.prefs = faceSwitchPrefs;
        // The UI state starts at None, so collectors see None until something emits a new model.
        FaceSwitchIntroUiModel.None initialValue = FaceSwitchIntroUiModel.None.INSTANCE;
        MutableStateFlow<FaceSwitchIntroUiModel> stateFlow = StateFlowKt.MutableStateFlow(initialValue);
        this.uiState = stateFlow;
        this.channel = (BufferedChannel) ChannelKt.a(1, null, 6);
    }
}
