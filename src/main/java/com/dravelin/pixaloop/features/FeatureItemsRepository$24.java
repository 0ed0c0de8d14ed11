/*
 * Click handler for camera effects that stores the clicked effect name in the session state, or
 * clears it for the none id, and always returns a captioned step.
 */
package com.dravelin.pixaloop.features;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.dravelin.pixaloop.R;

import java.util.Optional;

class FeatureItemsRepository$24 implements FeatureItem.ItemClickedHandler {
    public FeatureItemsRepository$24() {
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.ItemClickedHandler
    @NonNull
    public Optional<SessionStep> onItemClick(@NonNull String str, @NonNull SessionState sessionState, @NonNull Resources resources) {
        SessionState.Builder builder = sessionState.toBuilder();
        // "camera_fx_none" becomes a null name; any other id is stored as it is.
        builder.cameraFxBuilder().setName(str.equals("camera_fx_none") ? null : str);
        SessionStep.Builder builder2 = SessionStep.builder();
        builder2.setSessionState(builder.build());
        builder2.setSessionStepCaption(new AutoValue_SessionStepCaption(resources.getString(R.string.camera_fx_caption)));
        // There is no equality check, so clicking the current effect again still records a step.
        return Optional.of(builder2.build());
    }
}
