package com.dravelin.pixaloop.render;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import com.dravelin.common.render.render_types.Size;

import com.dravelin.common.storage.FilePath;
import com.dravelin.common.storage.StorageType;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;

import java.io.File;

/**
 * What an overlay label (the id of a downloaded asset) stands for: its video on the device, and
 * that video's size.
 */
public class OverlayInfoProvider {
    public final RemoteAssetsManager remoteAssetsManager;

    public OverlayInfoProvider(RemoteAssetsManager remoteAssetsManager) {
        this.remoteAssetsManager = remoteAssetsManager;
    }

    public File videoFile(String label) {
        return new File(remoteAssetsManager.storageManager.packDirectory(label), "video.mp4");
    }

    /** Labeled overlays repeat and blend normally over the photo. */
    public OverlayInfo getOverlayInfo(String label) {
        return new OverlayInfo(FilePath.create(videoFile(label).getPath(), StorageType.INTERNAL_STORAGE),
                label, OverlayInfo.BlendMode.NORMAL, null, 0L, true, false);
    }

    /** The size of the asset's video; 0 x 0 when it can't be read. */
    public Size getVideoSize(Context context, String label) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile(label).getPath());
            int width = Integer.parseInt(retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            return Size.of(width, height);
        } catch (RuntimeException e) {
            return Size.of(0, 0);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing was opened.
            }
        }
    }

    public Size getAssetSize(Context context, String label) {
        return getVideoSize(context, label);
    }
}
