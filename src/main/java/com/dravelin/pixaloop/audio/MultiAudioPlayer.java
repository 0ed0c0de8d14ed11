/*
 * Plays a set of looping ambient sounds through one SoundPool, keeping one AudioTrack per item
 * name in tracks. applyModel compares a new AudioModel with the loaded tracks: new names are
 * loaded from assets, existing ones take the new item and volume, and dropped ones are unloaded
 * or, with forcePlay, muted but kept. Loads finish asynchronously, so AudioLoadListener marks a
 * track loaded and starts it if play() has already run, while playTrack skips tracks still
 * loading. stop halts the streams but keeps the samples loaded.
 */
package com.dravelin.pixaloop.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.dravelin.common.render.DisposableResource;
import com.dravelin.pixaloop.features.AudioModel;
import com.dravelin.pixaloop.features.AudioModelItem;
import com.dravelin.pixaloop.features.FeatureItemIDs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import timber.log.Timber;

import unnamed.CompatHelpers;

public class MultiAudioPlayer implements DisposableResource {

  public final Context appContext;
  public SoundPool soundPool;
  public HashMap<String, AudioTrack> tracks = new HashMap<>();
  public boolean playing = false;

  @Nullable public AudioModel currentModel;

  public MultiAudioPlayer(@Nonnull Context context) {
    Objects.requireNonNull(context);
    appContext = context.getApplicationContext();
    // Allows up to 100 simultaneous streams, and a playing track holds one.
    soundPool =
        new SoundPool.Builder()
            .setMaxStreams(100)
            .setAudioAttributes(
                new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .build())
            .build();
      soundPool.setOnLoadCompleteListener(new AudioLoadListener(this));
  }

  public final void loadTrack(AudioModelItem item) {
    try {
      try (AssetFileDescriptor assetFileDescriptor =
          appContext.getAssets().openFd(FeatureItemIDs.getAmbientSoundPath(item))) {
        // load returns a sample id at once, but the sample becomes playable only when the load
        // listener reports success.
        int soundId = soundPool.load(assetFileDescriptor, 1);
        AudioTrack track = new AudioTrack(item, soundId);
        tracks.put(item.getName(), track);
      }
    } catch (IOException e) {
      Timber.Forest forest = Timber.Forest;
      forest.e(e, CompatHelpers.tagAndStartMessage(forest, "MultiAudioPlayer", "Error loading audio resource: ")
          .append(item.getName()).toString());
      throw new RuntimeException(e);
    }
  }

  public final synchronized void play() {
    if (playing) return;

    for (AudioTrack track : tracks.values()) {
      playTrack(track);
    }

    playing = true;
  }

  @Override
  public final void dispose() {
    soundPool.release();
  }

  public final void playTrack(AudioTrack track) {
    if (!track.loaded) return;
    // Plays at priority 1 with loop -1, so the sound repeats until stopped, at normal rate and
    // with the item's volume on both channels.
    int streamId =
        soundPool.play(
            track.soundId, track.item.getVolume(), track.item.getVolume(), 1, -1, 1.0F);
    track.streamId = streamId;
  }

  public final void updateVolume(AudioTrack track) {
    // A track without a stream has nothing to adjust; its current item volume is used when
    // playTrack next starts it.
    if (track.streamId == null) return;
    soundPool.setVolume(track.streamId, track.item.getVolume(), track.item.getVolume());
  }

  public final synchronized void applyModel(@Nonnull AudioModel model, boolean forcePlay) {
    Objects.requireNonNull(model);

    // An equal model returns early, so applying the same model again does nothing, even with
    // forcePlay.
    if (Objects.equals(currentModel, model)) {
      return;
    }

    currentModel = model;

    HashMap<String, AudioModelItem> items = new HashMap<>();
    ArrayList<AudioModelItem> orderedItems = new ArrayList<>();

    Iterator<AudioModelItem> iterator = model.getItems().listIterator(0);
    while (iterator.hasNext()) {
      AudioModelItem item = iterator.next();
      String key = item.getName();
      items.put(key, item);
      orderedItems.add(item);
    }

    HashSet<String> removedTrackIds = new HashSet<>(tracks.keySet());
    removedTrackIds.removeAll(items.keySet());

    if (!forcePlay) {
      for (String id : removedTrackIds) {
        AudioTrack t = tracks.get(id);
        // The stream is stopped and cleared before the sample is unloaded and the entry removed.
        if (t.streamId != null) {
          soundPool.stop(t.streamId);
          t.streamId = null;
        }
        soundPool.unload(t.soundId);
        tracks.remove(t.item.getName());
      }
    } else {
      // Keep playing but mute all tracks that are no longer in model
      for (String id : removedTrackIds) {
        AudioTrack t = tracks.get(id);
        // The item is replaced by a zero-volume copy, so a later playTrack also keeps this track
        // silent.
        t.item = t.item.toBuilder().setVolume(0.0f).build();
        updateVolume(t);
      }
    }

    for (Map.Entry<String, AudioModelItem> entry : items.entrySet()) {
      String key = entry.getKey();
      AudioModelItem item = entry.getValue();
      // New names start loading and sound only once the load completes while the player is
      // playing.
      if (!tracks.containsKey(key)) {
        loadTrack(item);
      } else {
        AudioTrack t = tracks.get(key);
        t.item = item;
        updateVolume(t);
      }
    }
  }

  public final synchronized void stop() {
    if (!playing) return;

    for (AudioTrack track : tracks.values()) {
      Integer streamId = track.streamId;
      if (streamId == null) continue;
      soundPool.stop(streamId);
      track.streamId = null;
    }

    playing = false;
  }

  /**
   * streamId is null whenever no stream is active; loaded is set by AudioLoadListener after a
   * successful load.
   */
  public static class AudioTrack {
    public Integer streamId;
    public AudioModelItem item;
    public final int soundId;
    public boolean loaded;

    public AudioTrack(AudioModelItem item, int soundId) {
      this.item = item;
      this.soundId = soundId;
    }
  }
}
