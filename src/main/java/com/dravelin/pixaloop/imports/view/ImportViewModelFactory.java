/*
 * Builds the ImportViewModel together with its two asset providers. The injected dependencies are
 * stored, and the installation id is kept as a session id. In create, the online-search endpoint
 * and app id are read from resources and app version data from ApplicationConfigProvider. These
 * feed an ApiKeyInterceptor added to a configured network, whose OkHttp client backs a Retrofit
 * OceanService wrapped in OceanRepository and OceanAssetsProvider. A GalleryProvider over the
 * content resolver supplies gallery albums. create ignores modelClass and always returns an
 * ImportViewModel, so callers pass ImportViewModel.class.
 */
package com.dravelin.pixaloop.imports.view;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravelin.common.utils.android.UriUtils;
import com.dravelin.networking.LtNetwork;
import com.dravelin.pixaloop.ApplicationConfigProvider;
import com.dravelin.pixaloop.PixaloopIdsProvider;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.features.ActiveProject;
import com.dravelin.pixaloop.imports.gallery.repository.ImageGalleryRepositoryImpl;
import com.dravelin.pixaloop.imports.ocean.repository.OceanRepository;
import com.dravelin.pixaloop.imports.ocean.repository.OceanService;
import com.dravelin.pixaloop.imports.view.provider.gallery.GalleryAssetsProvider;
import com.dravelin.pixaloop.imports.view.provider.gallery.GalleryProvider;
import com.dravelin.pixaloop.imports.view.provider.ocean.OceanAssetsProvider;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.remote_resources.RemoteDownloader;
import com.dravelin.pixaloop.util.NetworkStatusProvider;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ApiKeyInterceptor;

public class ImportViewModelFactory implements ViewModelProvider.Factory {

  public final ProjectRepository projectRepository;
  public final Context context;
  public final ActiveProject activeProject;
  public final AnalyticsEventManager analyticsEventManager;
  public final RemoteDownloader remoteDownloader;
  public final NetworkStatusProvider networkStatusProvider;
  /**
   * The installation id, passed to OceanAssetsProvider as its session id.
   */
  public final String sessionId;
  public final LtNetwork network;

  @Inject
  public ImportViewModelFactory(ProjectRepository projectRepository, Context context,
                                ActiveProject activeProject, AnalyticsEventManager
                                        analyticsEventManager, PixaloopIdsProvider ids,
                                RemoteDownloader remoteDownloader,
                                NetworkStatusProvider networkStatusProvider,
                                LtNetwork network) {
    this.projectRepository = projectRepository;
    this.context = context;
    this.activeProject = activeProject;
    this.analyticsEventManager = analyticsEventManager;
    this.remoteDownloader = remoteDownloader;
    this.networkStatusProvider = networkStatusProvider;
    this.sessionId = ids.getInstallationId();
    this.network = network;
  }

  @NonNull
  @Override
  public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // noinspection unchecked
    final Resources resources = context.getResources();
    final String baseUrl = (resources.getString(R.string.ocean_base_url));
    final String appId = resources.getString(R.string.ocean_app_id);
    final ApplicationConfigProvider configProvider = ApplicationConfigProvider.INSTANCE;
    final String applicationId = configProvider.getConfig().getApplicationId();
    // The version code as a decimal string, for example 120 becomes "120".
    final String appVersion =
            String.valueOf(configProvider.getConfig().getVersionCode());
    // The device's API level as a string, for example "29" on Android 10.
    final String clientVersion = String.valueOf(Build.VERSION.SDK_INT);

    final ApiKeyInterceptor interceptor =
            new ApiKeyInterceptor(applicationId, appVersion, clientVersion, appId);
    // The builder callback is a Kotlin function type and must return Unit, which is why the lambda
    // returns Unit.INSTANCE.
    final LtNetwork oceanNetwork =
            network.configure(builder -> {
              builder.addInterceptor(interceptor);
              return kotlin.Unit.INSTANCE;
            });
    final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    retrofitBuilder.baseUrl(baseUrl);
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
    // Using this client routes every OceanService request through the interceptor.
    retrofitBuilder.client(oceanNetwork.getOkHttpClient());
    final Retrofit oceanRetrofit = retrofitBuilder.build();

    final OceanService oceanService = oceanRetrofit.create(OceanService.class);
    // Page size, category label and session id come from resources and the stored installation id.
    final OceanAssetsProvider oceanAssetsProvider = new OceanAssetsProvider(
            new OceanRepository(oceanService, networkStatusProvider),
            resources.getInteger(R.integer.ocean_retrieve_page_size),
            resources.getString(R.string.import_ocean_category_online),
            sessionId);
    // Reads gallery images through the content resolver and is given a resource Uri for the
    // ic_onboarding_logo drawable.
    final GalleryAssetsProvider galleryAssetsProvider = new GalleryProvider(
            new ImageGalleryRepositoryImpl(context.getContentResolver()),
            resources.getInteger(R.integer.gallery_retrieve_page_size),
            context.getResources().getString(R.string.import_gallery_category),
            UriUtils.resourceToUri(context, R.drawable.ic_onboarding_logo)
    );

    // Unchecked cast; a caller that asked for a different class would get a ClassCastException
    // where it uses the result.
    return (T) new ImportViewModel(projectRepository, oceanAssetsProvider, galleryAssetsProvider,
            activeProject, context, analyticsEventManager, remoteDownloader);
  }
}
