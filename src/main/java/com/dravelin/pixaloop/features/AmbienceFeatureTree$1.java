/*
 * Click handler that clears all ambient sound at once. If the session's audio model differs from
 * an empty AudioModel.builder() model, it returns a captioned step whose state holds an empty
 * model. Otherwise it returns no step.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;
import android.content.res.Resources;

import com.dravelin.pixaloop.R;

import java.util.Objects;
import java.util.Optional;

class AmbienceFeatureTree$1 implements FeatureItem.ItemClickedHandler {
    public final Context context;

    public AmbienceFeatureTree$1(Context context) {
        this.context = context;
    }

    @Override
    public final Optional<SessionStep> handleClick(String str, SessionState sessionState, Resources resources) {
        if (!Objects.equals(sessionState.getAudioModel(), AudioModel.builder().build())) {
            // Only the audio model is replaced; every other state field comes through toBuilder,
            // and the caption text is loaded from step_remove_audio.
            return Optional.of(SessionStep.builder().setSessionStepCaption(new AutoValue_SessionStepCaption(this.context.getString(R.string.step_remove_audio))).setSessionState(sessionState.toBuilder().setAudioModel(AudioModel.builder().build()).build()).build());
        }
        return Optional.empty();
    }
}
