/*
 * Builds the audio blender for a video export from a session's music and audio models. The music
 * item, when present, comes first, followed by the audio model's items. The combined list is
 * frozen and passed along with the application context.
 */
package com.dravelin.pixaloop.export;

import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.dravelin.pixaloop.audio.AudioBlender;
import com.dravelin.pixaloop.audio.AudioBlenderImpl;
import com.dravelin.pixaloop.features.AudioModel;
import com.dravelin.pixaloop.features.MusicModel;
import com.dravelin.pixaloop.features.SessionState;

import java.util.ArrayList;
import java.util.Objects;

/** Media encoder factory. */
public class MediaEncoderFactory {

  public static AudioBlender createAudioBlender(
      SessionState state, Context context) {
    final MusicModel musicModel = state.getMusicModel();
    final AudioModel audioModel = state.getAudioModel();

    ArrayList audioAssets = new ArrayList<>();

    if (musicModel.hasAudioItem()) {
      audioAssets.add(musicModel.getAudioModelItem());
    }

    // Comparing against a freshly built default model skips an untouched audio model; a model
    // equal to the defaults contributes nothing.
    if (!audioModel.equals(AudioModel.builder().build())) {
      audioAssets.addAll(audioModel.getItems());
    }

    return new AudioBlenderImpl(
        Objects.requireNonNull(context).getApplicationContext(), ImmutableList.copyOf(audioAssets));
  }
}
