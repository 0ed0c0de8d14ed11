/*
 * Plays one looping music track through a MediaPlayer, read either from a bundled asset or from a
 * file in internal storage. Both load methods reset the player, set looping attributes and a
 * prepared listener, set the data source and volume, and prepare synchronously only if the player
 * was prepared before or the caller asks to play. The prepared flag guards MediaPlayer.stop in
 * resetPlayer. isCurrent compares a model with currentModel by item name, and for MyBeat models by
 * label too.
 */
package com.dravelin.pixaloop.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.storage.FilePath;
import com.dravelin.common.storage.StorageType;
import com.dravelin.common.utils.FileUtil;
import com.dravelin.common.utils.media.models.ReadableSource;
import com.dravelin.pixaloop.features.AudioModelItem;
import com.dravelin.pixaloop.features.FeatureItemIDs;
import com.dravelin.pixaloop.features.MusicModel;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import timber.log.Timber;

import unnamed.MusicPreparedListener;

public class MusicPlayer implements DisposableResource {

  @Nullable public MusicModel currentModel;

  public final Context appContext;
  public final MediaPlayer player;

  public boolean prepared = false;

  public MusicPlayer(@Nonnull Context context) {
    Objects.requireNonNull(context);

    appContext = context.getApplicationContext();
    player = new MediaPlayer();
    // Starts from a default-built model so that isCurrent has something to compare against.
    currentModel = MusicModel.builder().build();
  }

  public final boolean isCurrent(MusicModel model) {
    AudioModelItem item = model.getAudioModelItem();
    String id = item.getName();

    boolean isSameId =
        currentModel.hasAudioItem()
            && currentModel.getAudioModelItem().getName().equals(id);

    if (!isSameId) return false;

    // loadFromFile reads the file path from the label, so for MyBeat models a same-named item with
    // a different label counts as a different track.
    if (currentModel.isMyBeat()) {
      return currentModel.getAudioModelItem().getLabel().equals(item.getLabel());
    }
    return true;
  }

  public final synchronized void loadFromAssets(@Nonnull AudioModelItem item, boolean shouldPlay) {
    String id = item.getName();

    FeatureItemIDs.Music music = FeatureItemIDs.Music.fromItemId(id);
    String soundPath = music.path;
    float volume = item.getVolume();

    // Read before resetPlayer clears prepared, so a player that was prepared is prepared again
    // with the new source.
    boolean isPlaying = prepared;
    try {
      try (AssetFileDescriptor assetFileDescriptor =
          appContext.getAssets().openFd(soundPath)) {

        // The descriptor is still open here, which setDataSource and prepare need.
        resetPlayer();
        configurePlayer(id);
        player.setDataSource(assetFileDescriptor);
        player.setVolume(volume, volume);
        // Otherwise the player stays initialized but unprepared until something prepares it.
        if (isPlaying || shouldPlay) {
          player.prepare();
        }
      }
    } catch (IOException e) {
      Timber.tag("MusicPlayer").e(e, "Error loading music resource: [%s].", id);
      throw new RuntimeException(e);
    }
  }

  @Override
  public final void dispose() {
    player.release();
  }

  public final synchronized void loadFromFile(AudioModelItem item, boolean shouldPlay) {
    String id = item.getName();
    float volume = item.getVolume();

    boolean isPlaying = prepared;
    try {
      // The label holds a file path, which is split into a file name and a parent folder for
      // FileUtil.
      String path = item.getLabel().get();
      File file = new File(path);
      FilePath.Builder builder = FilePath.builder();
      builder.setStorageType(StorageType.INTERNAL_STORAGE);
      builder.setFileName(file.getName());
      FilePath filePath = builder.build();
      try (ReadableSource source =
          FileUtil.openReadableSource(appContext, filePath, file.getParentFile())) {
        FileDescriptor fileDescriptor = source.fileDescriptor;
        synchronized (this) {
          resetPlayer();
          configurePlayer(id);
          player.setDataSource(fileDescriptor);
          player.setVolume(volume, volume);
          if (isPlaying || shouldPlay) {
            player.prepare();
          }
        }
      }
    } catch (IOException e) {
      Timber.tag("MusicPlayer").e(e, "Error loading music resource: [%s].", id);
      throw new RuntimeException(e);
    }
  }

  public final void configurePlayer(String id) {
    player.setAudioAttributes(
        new AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build());
    // Looping keeps the track repeating until it is stopped, and the listener receives the item
    // name.
    player.setLooping(true);

    player.setOnPreparedListener(
        new MusicPreparedListener(this, id));
  }

  public final void resetPlayer() {
    synchronized (this) {
      // MediaPlayer.stop is only issued on a prepared player; reset() then returns the player to
      // idle either way.
      if (prepared) {
        player.stop();
        prepared = false;
      }
    }

    player.reset();
  }
}
