/*
 * Handles SoundPool load callbacks for a MultiAudioPlayer. It finds the track whose soundId
 * matches the loaded sample, marks it loaded and starts it if playback has already begun, and only
 * logs a failed load.
 */
package com.dravelin.pixaloop.audio;

import android.media.SoundPool;

import timber.log.Timber;

import unnamed.CompatHelpers;

public final class AudioLoadListener implements SoundPool.OnLoadCompleteListener {
  public final MultiAudioPlayer player;

  public AudioLoadListener(MultiAudioPlayer audioPlayer) {
    player = audioPlayer;
  }

  @Override
  public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    MultiAudioPlayer.AudioTrack track = null;
    for (MultiAudioPlayer.AudioTrack item : player.tracks.values()) {
      if (item.soundId == sampleId) {
        track = item;
        break;
      }
    }

    if (track != null) {
      if (status != 0) {
        Timber.Forest forest = Timber.Forest;
        forest.e(CompatHelpers.tagAndStartMessage(forest, "MultiAudioPlayer", "Failed to load audio: ")
            .append(track.item.getName()).toString());
        return;
      }
      track.loaded = true;
      // playTrack skips unloaded tracks, so a track that finishes loading after play() needs this
      // call to sound.
      if (player.playing) {
        player.playTrack(track);
      }
    }
  }
}
