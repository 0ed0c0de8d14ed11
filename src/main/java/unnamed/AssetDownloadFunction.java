/*
 * Maps an asset descriptor to a single Completable that downloads the thumbnail, the video and the
 * video's alpha file into three destination files fixed at construction. The downloads run in
 * sequence: thumbnail, then video, then alpha, and each starts only after the previous one
 * completes. If one errors, the later downloads are never started.
 */
package unnamed;

import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.remote_resources.model.AssetDescriptor;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;

public final class AssetDownloadFunction implements Function {
    public final File alphaFile;
    public final RemoteAssetsManager assetsManager;
    public final File thumbnailFile;
    public final File videoFile;

    @Override
    public final Object apply(Object obj) {
        RemoteAssetsManager remoteAssetsManager = this.assetsManager;
        File file = this.thumbnailFile;
        File file2 = this.videoFile;
        File file3 = this.alphaFile;
        AssetDescriptor assetDescriptor = (AssetDescriptor) obj;
        // Throws NullPointerException at once for a null manager, before any download is built.
        Objects.requireNonNull(remoteAssetsManager);
        Completable completable = remoteAssetsManager.downloadFile(assetDescriptor.thumbnailUrl, file);
        // Only the first video entry is used. An empty videos list throws
        // IndexOutOfBoundsException while apply runs, before any Completable is returned.
        AssetDescriptor.Video video = assetDescriptor.videos.get(0);
        // The video and alpha downloads are combined first and subscribed on the io scheduler, then joined to
        // the thumbnail download.
        return completable.andThen(remoteAssetsManager.downloadFile(video.url, file2).andThen(remoteAssetsManager.downloadFile(video.alphaUrl, file3)).subscribeOn(Schedulers.io()));
    }

    public AssetDownloadFunction(RemoteAssetsManager remoteAssetsManager, File file, File file2, File file3) {
        this.assetsManager = remoteAssetsManager;
        this.thumbnailFile = file;
        this.videoFile = file2;
        this.alphaFile = file3;
    }
}
