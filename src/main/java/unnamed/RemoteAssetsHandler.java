/*
 * Provides the steps of the remote assets loading pipeline as Rx callbacks bound to one
 * RemoteAssetsManager. As a Function, each kind is one stage: falling back to the offline
 * descriptor on error, filtering a descriptor with a pair of PackFilter predicates, processing it,
 * retrying a failed download with the English descriptor, or saving and parsing downloaded JSON.
 * As a Consumer it hands every value, as a Map, to handleAssetsMap.
 */
package unnamed;

import com.dravelin.pixaloop.remote_resources.DownloadFileException;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.remote_resources.RemoteDownloader;
import com.dravelin.pixaloop.remote_resources.UrlManager;
import com.dravelin.pixaloop.remote_resources.model.AssetsConfigurationDescriptor;
import com.dravelin.pixaloop.util.Storage;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import timber.log.Timber;

public final class RemoteAssetsHandler implements Consumer, Function {
    public final int kind;

    public final RemoteAssetsManager manager;

    public RemoteAssetsHandler(RemoteAssetsManager remoteAssetsManager, int kind) {
        this.kind = kind;
        this.manager = remoteAssetsManager;
    }

    @Override
    public void accept(Object object) {
        // The switch has only a default branch, so every kind reaches handleAssetsMap.
        switch (this.kind) {
            default: {
                RemoteAssetsManager.handleAssetsMap(this.manager, (Map)object);
            }
        }
    }

    @Override
    public Object apply(Object object) {
        switch (this.kind) {
            // An online failure is logged with a fixed message but not the throwable itself. It is
            // then replaced by whatever loadOfflineDescriptor returns, so the stream continues
            // instead of failing.
            case 0: {
                Throwable throwable = (Throwable)object;
                RemoteAssetsManager remoteAssetsManager = this.manager;
                Objects.requireNonNull(remoteAssetsManager);
                Timber.tag("RemoteAssetsManager").e("Failed to fetch assets descriptor from online.");
                return remoteAssetsManager.loadOfflineDescriptor();
            }
            // Kinds 1 and 5 both filter the descriptor, but with different PackFilter pairs: kinds
            // 2 and 3 here, and kinds 0 and 1 for kind 5.
            case 1: {
                AssetsConfigurationDescriptor descriptor = (AssetsConfigurationDescriptor)object;
                RemoteAssetsManager remoteAssetsManager = this.manager;
                Objects.requireNonNull(remoteAssetsManager);
                return remoteAssetsManager.filterDescriptor(descriptor, Arrays.asList(new Predicate[]{new PackFilter(remoteAssetsManager, 2), new PackFilter(remoteAssetsManager, 3)}));
            }
            // Kind 2 and the default branch both call processDescriptor, so any kind outside 0 to
            // 5 acts like kind 2.
            case 2: {
                return RemoteAssetsManager.processDescriptor(this.manager, (AssetsConfigurationDescriptor)object);
            }
            case 3: {
                Throwable throwable = (Throwable)object;
                RemoteAssetsManager remoteAssetsManager = this.manager;
                Single<String> single;
                // non-English descriptors fall back to the English one when the server rejects the request
                if (!remoteAssetsManager.language.equals("en") && throwable instanceof DownloadFileException && ((DownloadFileException)throwable).reason.equals(DownloadFileException.Reason.SERVER_ERROR_RESPONSE_CODE)) {
                    RemoteDownloader remoteDownloader = remoteAssetsManager.downloader;
                    UrlManager urlManager = remoteAssetsManager.urlManager;
                    // The fallback URL is the base URI followed by the root and sub path segments,
                    // then "configuration" and "assets-en.json". It is downloaded through the
                    // manager's interceptor.
                    single = remoteDownloader.downloadFileAsyncWithInterceptor(urlManager.baseUriBuilder().appendPath(urlManager.paths.rootSegment).appendPath(urlManager.paths.subSegment).appendPath("configuration").appendPath("assets-en.json").build().toString(), 3145728, remoteAssetsManager.interceptor);
                } else {
                    single = Single.error(throwable);
                }
                return single;
            }
            case 4: {
                RemoteAssetsManager remoteAssetsManager = this.manager;
                String json = (String)object;
                // blockingGet makes the write finish before parsing starts. A non-null result is
                // treated as the write error and only logged as a warning with its message.
                Throwable throwable = Storage.writeFileAsync(remoteAssetsManager.storageManager.descriptorFile(), json.getBytes()).blockingGet();
                if (throwable != null) {
                    Timber.tag("AssetsStorageManager").w("Couldn't save AssetsDescriptor file. %s", throwable.getMessage());
                }
                // Parsing uses the manager's shared GSON instance. Malformed JSON makes fromJson
                // throw and fails this stage, even though the file was already written.
                return RemoteAssetsManager.GSON.fromJson(json, AssetsConfigurationDescriptor.class);
            }
            case 5: {
                AssetsConfigurationDescriptor descriptor = (AssetsConfigurationDescriptor)object;
                RemoteAssetsManager remoteAssetsManager = this.manager;
                Objects.requireNonNull(remoteAssetsManager);
                return remoteAssetsManager.filterDescriptor(descriptor, Arrays.asList(new Predicate[]{new PackFilter(remoteAssetsManager, 0), new PackFilter(remoteAssetsManager, 1)}));
            }
            default: {
                return RemoteAssetsManager.processDescriptor(this.manager, (AssetsConfigurationDescriptor)object);
            }
        }
    }
}
