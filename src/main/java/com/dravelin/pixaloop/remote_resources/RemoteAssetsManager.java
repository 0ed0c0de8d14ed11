package com.dravelin.pixaloop.remote_resources;

import android.content.Context;

import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.remote_resources.model.AssetDescriptor;
import com.dravelin.pixaloop.remote_resources.model.AssetsConfigurationDescriptor;
import com.dravelin.pixaloop.remote_resources.model.PackDescriptor;
import com.dravelin.pixaloop.util.Storage;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import okhttp3.Interceptor;
import unnamed.AssetDownloadFunction;
import unnamed.ConfigLoaderCallable;
import unnamed.RemoteAssetsHandler;
import unnamed.StorageFileTask;
import unnamed.TargetedAction;

/**
 * The downloadable assets (overlays, skies, elements): the assets configuration, fetched from the
 * CDN and kept on the device, and the packs the user downloaded.
 */
public class RemoteAssetsManager {
  public static final Gson GSON = new Gson();
  public static final Gson gson = GSON;
  public static final String CONFIGURATION_FILE_NAME = "assets";

  public final RemoteDownloader downloader;
  public final Context context;
  public final RemoteResourcesManagerConfiguration configuration;
  public final UrlManager urlManager;
  public final AssetsStorageManager storageManager;
  public final AnalyticsEventManager analyticsEventManager;
  public final String language;
  public final Interceptor interceptor;

  /**
   * Emits the id of each asset as its download completes.
   */
  public final PublishSubject<String> downloadSignal = PublishSubject.create();
  public final Set<String> downloadedAssets = new HashSet<>();

  /**
   * Asset id to its descriptor, for every asset of an installed or downloaded pack.
   */
  public final Map<String, AssetDescriptor> assets = new HashMap<>();

  public RemoteAssetsManager(RemoteDownloader downloader, Context context,
      RemoteResourcesManagerConfiguration configuration, UrlManager urlManager,
      AssetsStorageManager storageManager, AnalyticsEventManager analyticsEventManager) {
    this.downloader = downloader;
    this.context = context;
    this.configuration = configuration;
    this.urlManager = urlManager;
    this.storageManager = storageManager;
    this.analyticsEventManager = analyticsEventManager;
    this.language = Locale.getDefault().getLanguage();
    this.interceptor = chain -> chain.proceed(chain.request());
  }

  /**
   * The configuration kept on the device, or an empty one when none was saved yet.
   */
  public Single<AssetsConfigurationDescriptor> loadOfflineDescriptor() {
    return Single.fromCallable(() -> {
      File file = storageManager.descriptorFile();
      AssetsConfigurationDescriptor descriptor =
          file.exists() ? Storage.readJsonFromFile(file, GSON, AssetsConfigurationDescriptor.class)
              : null;
      return descriptor != null ? descriptor : new AssetsConfigurationDescriptor();
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Loads the assets of the configuration kept on the device.
   */
  public Single<Map<String, AssetDescriptor>> loadAssets() {
    return loadOfflineDescriptor()
        .map(new RemoteAssetsHandler(this, 5))
        .map(new RemoteAssetsHandler(this, 6))
        .doOnSuccess(new RemoteAssetsHandler(this, 0));
  }

  /**
   * Fetches the configuration from the CDN, saves it, and loads its assets. A failed fetch falls
   * back to the saved configuration.
   */
  public Single<Map<String, AssetDescriptor>> syncAssets() {
    return fetchConfiguration()
        .onErrorResumeNext(throwable -> loadOfflineDescriptor())
        .map(new RemoteAssetsHandler(this, 1))
        .map(new RemoteAssetsHandler(this, 2))
        .doOnSuccess(new RemoteAssetsHandler(this, 0));
  }

  /**
   * Downloads the configuration in the device language (English when that one is missing) and
   * saves it.
   */
  public Single<AssetsConfigurationDescriptor> fetchConfiguration() {
    return downloader
        .downloadFileAsyncWithInterceptor(urlManager.configurationUrl(CONFIGURATION_FILE_NAME),
            3145728, interceptor)
        .onErrorResumeNext(throwable -> (Single<String>) new RemoteAssetsHandler(this, 3).apply(throwable))
        .map(json -> (AssetsConfigurationDescriptor) new RemoteAssetsHandler(this, 4).apply(json));
  }

  /**
   * The packs of the configuration kept on the device.
   */
  public Single<List<PackDescriptor>> fetchPackDescriptors() {
    return loadOfflineDescriptor().map(descriptor -> descriptor.packs);
  }

  public String getDownloadName() {
    return storageManager.rootDirectory.getPath();
  }

  /**
   * Keeps the packs that pass any of the predicates.
   */
  public AssetsConfigurationDescriptor filterDescriptor(AssetsConfigurationDescriptor descriptor,
      List<Predicate<PackDescriptor>> predicates) {
    AssetsConfigurationDescriptor filtered = new AssetsConfigurationDescriptor();
    for (PackDescriptor pack : descriptor.packs) {
      for (Predicate<PackDescriptor> predicate : predicates) {
        if (predicate.test(pack)) {
          filtered.packs.add(pack);
          break;
        }
      }
    }
    return filtered;
  }

  public static Map<String, AssetDescriptor> processDescriptor(RemoteAssetsManager manager,
      AssetsConfigurationDescriptor descriptor) {
    Map<String, AssetDescriptor> map = new HashMap<>();
    for (PackDescriptor pack : descriptor.packs) {
      for (AssetDescriptor asset : pack.assets) {
        map.put(asset.id, asset);
      }
    }
    return map;
  }

  public static void handleAssetsMap(RemoteAssetsManager manager, Map<String, AssetDescriptor> map) {
    synchronized (manager.assets) {
      manager.assets.clear();
      manager.assets.putAll(map);
    }
  }

  public static boolean isPackInstalled(RemoteAssetsManager manager, PackDescriptor pack) {
    return pack.preinstalled;
  }

  /**
   * A pack counts as downloaded once each of its assets has its files on the device.
   */
  public static boolean isPackDownloaded(RemoteAssetsManager manager, PackDescriptor pack) {
    if (pack.assets.isEmpty()) {
      return false;
    }
    for (AssetDescriptor asset : pack.assets) {
      if (!manager.downloadedAssets.contains(asset.id)
          && !manager.thumbnailFile(asset.id).exists()) {
        return false;
      }
    }
    return true;
  }

  public File thumbnailFile(String assetId) {
    return new File(storageManager.packDirectory(assetId), "thumbnail.jpg");
  }

  /**
   * Downloads the thumbnail, video and alpha video of the asset.
   */
  public Completable downloadAssets(String assetId) {
    AssetDescriptor asset;
    synchronized (assets) {
      asset = assets.get(assetId);
    }
    if (asset == null) {
      return Completable.error(new IllegalArgumentException("Unknown asset: " + assetId));
    }
    File directory = storageManager.packDirectory(assetId);
    return Single.just(asset)
        .flatMapCompletable(new AssetDownloadFunction(this, thumbnailFile(assetId),
            new File(directory, "video.mp4"), new File(directory, "alpha.mp4")))
        .andThen(Completable.fromAction(new TargetedAction(this, assetId, 1)));
  }

  /**
   * Downloads url into file.
   */
  public Completable downloadFile(String url, File file) {
    return downloader.downloadFileAsync(url, context)
        .flatMapCompletable(bytes -> Storage.writeFileAsync(file, bytes));
  }
}
