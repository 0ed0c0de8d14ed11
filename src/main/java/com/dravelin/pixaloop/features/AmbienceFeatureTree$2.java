/*
 * Slider value handler for one ambient sound, keyed by name. describe turns that sound's volume
 * into a caption showing the title and a percentage. applyValue writes a slider value back into
 * the session's audio model, dropping the item when the value is near zero.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;

class AmbienceFeatureTree$2 implements FeatureItem.FeatureItemSlider.ValueUpdater {
    public final Context context;
    public final String name;
    public final String title;

    public AmbienceFeatureTree$2(String str, Context context, String str2) {
        this.name = str;
        this.context = context;
        this.title = str2;
    }

    @Override
    public final SessionStepCaption describe(EditModel editModel) {
        AudioModel audioModel = editModel.getSessionState().getAudioModel();
        String name = this.name;
        AudioModelItem findItem = audioModel.findItem(name);
        // A missing item reads as volume 0, so the caption shows 0%.
        float volume = findItem == null ? 0.0f : findItem.getVolume();
        // Volume 0.456 gives Math.round(45.6) = 46 as the percent.
        return new AutoValue_SessionStepCaption(this.context.getString(R.string.audio_step_caption, this.title, Integer.valueOf(Math.round(volume * 100.0f))));
    }

    @Override
    @Nullable
    public final SessionState applyValue(float f, EditModel editModel) {
        AudioModel audioModel = editModel.getSessionState().getAudioModel();
        String name = this.name;
        // Below 0.0001 the item is removed. Otherwise any existing item is removed before
        // appending, because withItemValue appends without replacing. The updated item therefore
        // ends up last in the list; for example, 0.5 with an item present yields one item at 0.5.
        return editModel.getSessionState().toBuilder().setAudioModel(f < 0.0001f ? audioModel.withoutItem(name) : audioModel.findItem(name) == null ? audioModel.withItemValue(name, f) : audioModel.withoutItem(name).withItemValue(name, f)).build();
    }
}
