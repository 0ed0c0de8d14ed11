/*
 * Wires the app's object graph. A Builder collects services and modules created outside the graph,
 * checks that each one was set, and constructs AppComponentImpl, which builds a chain of providers
 * once, in dependency order. Three activity-level subcomponents (main, import and settings) are
 * created for each activity instance through factory providers that AppComponentImpl holds. Each
 * activity subcomponent in turn holds providers of factories for its fragments and dialogs.
 * Injection runs top-down: an activity gets a DispatchingAndroidInjector keyed by class, and that
 * injector later creates the child subcomponents, which copy shared app-level objects and newly
 * built view-model factories into the child's fields.
 */
package com.dravelin.pixaloop.di;

import android.app.Application;

import com.google.common.collect.ImmutableMap;
import com.dravelin.auth.UserAccessTokenManager;
import com.dravelin.auth.UserCredentialsManagerCoroutines;
import com.dravelin.auth.UserCredentialsManagerRx2;
import com.dravelin.networking.LtNetwork;
import com.dravelin.pixaloop.ClientNavigator;
import com.dravelin.pixaloop.PixaloopIdsProvider;
import com.dravelin.pixaloop.SecureSharingFileProvider;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.audio.AudioExtractor;
import com.dravelin.pixaloop.audio.MediaPlayerWrapper;
import com.dravelin.pixaloop.audio.trim.AudioBarsProvider;
import com.dravelin.pixaloop.audio.trim.AudioTrimFragment;
import com.dravelin.pixaloop.audio.trim.AudioTrimViewModelFactory;
import com.dravelin.pixaloop.billing.PremiumStatusProvider;
import com.dravelin.pixaloop.di.import_activity.AssetsFragmentModule_BindAssetsFragment;
import com.dravelin.pixaloop.di.import_activity.GalleryFragmentModule_BindGalleryFragment;
import com.dravelin.pixaloop.di.import_activity.ImportActivityModule_BindImportActivity;
import com.dravelin.pixaloop.di.import_activity.ImportFromShareIntentFragmentModule_BindImportFromShareIntentFragment;
import com.dravelin.pixaloop.di.import_activity.ImportRootFragmentModule_BindImportRootFragment;
import com.dravelin.pixaloop.di.main_activity.AudioGalleryFragmentModule_BindAudioGalleryFragment;
import com.dravelin.pixaloop.di.main_activity.AudioTrimFragmentModule_BindAudioTrimFragment;
import com.dravelin.pixaloop.di.main_activity.AutomateDialogModule_BindAutomateDialog;
import com.dravelin.pixaloop.di.main_activity.EditFragmentModule_BindEditFragment;
import com.dravelin.pixaloop.di.main_activity.ExportFragmentModule_BindExportFragment;
import com.dravelin.pixaloop.di.main_activity.HelpFragmentModule_BindHelpFragment;
import com.dravelin.pixaloop.di.main_activity.MainActivityModule_BindMainActivity;
import com.dravelin.pixaloop.di.main_activity.MusicAssetsFragmentModule_BindMusicAssetsFragment;
import com.dravelin.pixaloop.di.main_activity.MusicImportRootFragmentModule_BindImportMusicRootFragment;
import com.dravelin.pixaloop.di.main_activity.ProjectsFragmentModule_BindProjectsFragment;
import com.dravelin.pixaloop.di.main_activity.VideoGalleryFragmentModule_BindVideoGalleryFragment;
import com.dravelin.pixaloop.di.main_activity.WhatsNewDialogModule_BindWhatsNewDialog;
import com.dravelin.pixaloop.di.settings_activity.SettingsActivityModule_BindSettingsActivity;
import com.dravelin.pixaloop.di.settings_activity.SettingsFragmentModule_BindSettingsFragment;
import com.dravelin.pixaloop.edit.EditFragment;
import com.dravelin.pixaloop.edit.EditViewModelFactory;
import com.dravelin.pixaloop.export.ExportDestinationItemsRepository;
import com.dravelin.pixaloop.export.ExportDestinationItemsRepository_Factory;
import com.dravelin.pixaloop.export.ExportFragment;
import com.dravelin.pixaloop.export.ExportViewModelFactory;
import com.dravelin.pixaloop.export.ExportViewModelFactory_Factory;
import com.dravelin.pixaloop.features.ActiveProject;
import com.dravelin.pixaloop.features.ActiveProject_Factory;
import com.dravelin.pixaloop.features.FeatureItemsRepository;
import com.dravelin.pixaloop.features.FeatureItemsRepository_Factory;
import com.dravelin.pixaloop.features.ProFeaturesConfiguration;
import com.dravelin.pixaloop.features.ProFeaturesConfigurationProvider;
import com.dravelin.pixaloop.features.ProFeaturesConfigurationProvider_Factory;
import com.dravelin.pixaloop.help.repository.HelpItemsRepository;
import com.dravelin.pixaloop.help.repository.HelpItemsRepository_Factory;
import com.dravelin.pixaloop.help.view.HelpFragment;
import com.dravelin.pixaloop.help.view.HelpViewModelFactory;
import com.dravelin.pixaloop.help.view.HelpViewModelFactory_Factory;
import com.dravelin.pixaloop.imports.ImportActivity;
import com.dravelin.pixaloop.imports.gallery.repository.GalleryRepository;
import com.dravelin.pixaloop.imports.music.AudioGalleryFragment;
import com.dravelin.pixaloop.imports.music.MusicAssetsFragment;
import com.dravelin.pixaloop.imports.music.MusicImportRootFragment;
import com.dravelin.pixaloop.imports.music.MusicImportViewModelFactory;
import com.dravelin.pixaloop.imports.music.VideoGalleryFragment;
import com.dravelin.pixaloop.imports.view.AssetsFragment;
import com.dravelin.pixaloop.imports.view.GalleryFragment;
import com.dravelin.pixaloop.imports.view.ImportFromShareIntentFragment;
import com.dravelin.pixaloop.imports.view.ImportRootFragment;
import com.dravelin.pixaloop.imports.view.ImportViewModelFactory;
import com.dravelin.pixaloop.mainActivity.MainActivity;
import com.dravelin.pixaloop.mainActivity.MainActivityScreenLauncherHelper;
import com.dravelin.pixaloop.mainActivity.MainActivityViewModelFactory;
import com.dravelin.pixaloop.projects.db.ProjectDao;
import com.dravelin.pixaloop.projects.db.ProjectsDatabase;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.projects.view.AutomateDialog;
import com.dravelin.pixaloop.projects.view.ProjectsFragment;
import com.dravelin.pixaloop.projects.view.ProjectsViewModelFactory;
import com.dravelin.pixaloop.remote_resources.AssetsStorageManager;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager_Factory;
import com.dravelin.pixaloop.remote_resources.RemoteDownloader;
import com.dravelin.pixaloop.remote_resources.RemoteDownloader_Factory;
import com.dravelin.pixaloop.remote_resources.RemoteProjectsManager;
import com.dravelin.pixaloop.remote_resources.RemoteResourcesManagerConfiguration;
import com.dravelin.pixaloop.remote_resources.UrlManager;
import com.dravelin.pixaloop.render.OverlayInfoProvider;
import com.dravelin.pixaloop.render.OverlayInfoProvider_Factory;
import com.dravelin.pixaloop.render.active_renderer.ActiveRenderer;
import com.dravelin.pixaloop.render.active_renderer.ActiveRenderer_Factory;
import com.dravelin.pixaloop.render.active_renderer.RendererFactory_Factory;
import com.dravelin.pixaloop.settings.SettingsActivity;
import com.dravelin.pixaloop.settings.SettingsFragment;
import com.dravelin.pixaloop.util.NetworkStatusProviderImpl;
import com.dravelin.pixaloop.util.NetworkStatusProviderImpl_Factory;
import com.dravelin.pixaloop.whatsNew.WhatsNewDialog;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds no state of its own; all state lives in the nested AppComponentImpl and its subcomponents.
 * The empty constructor builds no graph, so the only route to one here is builder() followed by
 * build().
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {
  public DaggerAppComponent() {}

  // Each call returns a new Builder with every field null. Two builders that are both built
  // produce two independent graphs, each with its own memoized singletons.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // There is one instance per SettingsActivity being injected, created by
  // SettingsActivitySubcomponentFactory. It owns the provider of the settings fragment factory.
  // That is why createInjector here can map SettingsFragment while the app-level injector in
  // AppComponentImpl cannot.
  public static final class SettingsActivitySubcomponentImpl implements SettingsActivityModule_BindSettingsActivity.SettingsActivitySubcomponent {
    public final AppComponentImpl appComponentImpl;

    /**
     * The subcomponent keeps a reference to itself in a field so the anonymous Provider in
     * initialize can pass it to SettingsFragmentSubcomponentFactory. Inside that anonymous class,
     * the keyword this would name the Provider instead of this subcomponent.
     */
    public final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    /**
     * This provider is not memoized: every get() makes a new SettingsFragmentSubcomponentFactory
     * bound to this activity subcomponent. The field stays null until initialize runs inside the
     * constructor.
     */
    public Provider<SettingsFragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    public SettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      // initialize is called only after appComponentImpl is assigned. The provider it builds reads
      // that field and settingsActivitySubcomponentImpl each time get() is called later, so both
      // must already hold the right objects.
      initialize();
    }

    private void initialize() {
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public SettingsFragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory(appComponentImpl, settingsActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public final void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    /**
     * Only androidInjector is set. The activity receives a new DispatchingAndroidInjector built by
     * createInjector, so every call to this method builds a fresh map rather than sharing one.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      instance.androidInjector = createInjector();

      return instance;
    }

    /**
     * Builds the lookup table used to inject anything the settings activity hosts. It has four
     * class keys: the three activity classes, taken from the app component, plus SettingsFragment,
     * taken from this subcomponent. SettingsFragmentSubcomponentImpl calls this same method, so a
     * fragment gets the same table as its activity. ImmutableMap.of rejects a repeated key, so
     * listing a class twice would throw when the map is created.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
      AppComponentImpl appComponent = this.appComponentImpl;
      ImmutableMap injectorFactories = ImmutableMap.of(MainActivity.class, appComponent.mainActivitySubcomponentFactoryProvider, ImportActivity.class, appComponent.importActivitySubcomponentFactoryProvider, SettingsActivity.class, appComponent.settingsActivitySubcomponentFactoryProvider, SettingsFragment.class, settingsFragmentSubcomponentFactoryProvider);
      // No string keys are used, so the injector's string-keyed lookup has nothing in it and only
      // class keys can match.
      ImmutableMap stringKeyedFactories = ImmutableMap.of();
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedFactories);
    }
  }

  // A SettingsFragmentSubcomponentFactory creates one of these for each SettingsFragment. It holds
  // the app component, for the shared singletons, and the parent activity subcomponent, for the
  // injector table.
  public static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    public SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;
    }

    @Override
    public final void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // Calling the parent's createInjector gives the fragment a new injector over the same
      // four-entry table. Any object the fragment injects through it must therefore be one of
      // those four classes.
      instance.dispatchingInjector = settingsActivitySubcomponentImpl.createInjector();
      // This is the builder-supplied analytics instance itself, read from a plain field, so
      // nothing is created here.
      instance.analyticsEventManager = appComponentImpl.analyticsEventManager;
      // Each of the remaining get() calls goes through a DoubleCheck provider. Every
      // SettingsFragment therefore receives the same configuration, managers and repositories as
      // every other consumer of this app component, each created lazily on its first request.
      instance.remoteResourcesConfiguration = appComponentImpl.remoteResourcesManagerConfigurationProvider.get();
      instance.remoteAssetsManager = appComponentImpl.remoteAssetsManagerProvider.get();
      instance.remoteProjectsManager = appComponentImpl.remoteProjectsManagerProvider.get();
      instance.featureItemsRepository = appComponentImpl.featureItemsRepositoryProvider.get();
      instance.proFeaturesConfigurationProvider = appComponentImpl.proFeaturesConfigurationProviderProvider.get();

      return instance;
    }
  }

  // There is one instance per ImportActivity. It registers four import-screen fragment factories
  // and builds the ImportViewModelFactory instances that the activity and its fragments obtain
  // through createViewModelFactory.
  public static final class ImportActivitySubcomponentImpl implements ImportActivityModule_BindImportActivity.ImportActivitySubcomponent {
    public final AppComponentImpl appComponentImpl;

    /**
     * This self-reference has the same purpose as in the settings subcomponent: it lets the
     * anonymous providers below hand the outer subcomponent to the factories they create.
     */
    public final ImportActivitySubcomponentImpl importActivitySubcomponentImpl = this;

    public Provider<ImportRootFragmentModule_BindImportRootFragment.ImportRootFragmentSubcomponent.Factory> importRootFragmentSubcomponentFactoryProvider;

    public Provider<AssetsFragmentModule_BindAssetsFragment.AssetsFragmentSubcomponent.Factory> assetsFragmentSubcomponentFactoryProvider;

    public Provider<GalleryFragmentModule_BindGalleryFragment.GalleryFragmentSubcomponent.Factory> galleryFragmentSubcomponentFactoryProvider;

    public Provider<ImportFromShareIntentFragmentModule_BindImportFromShareIntentFragment.ImportFromShareIntentFragmentSubcomponent.Factory> importFromShareIntentFragmentSubcomponentFactoryProvider;

    public ImportActivitySubcomponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();
    }

    /**
     * Each anonymous provider creates a new factory on every get(). The factories receive both the
     * app component and this activity subcomponent. The fragment subcomponents they go on to
     * create keep only the activity subcomponent and reach app-level objects through its methods.
     */
    private void initialize() {
      this.importRootFragmentSubcomponentFactoryProvider = new Provider<ImportRootFragmentModule_BindImportRootFragment.ImportRootFragmentSubcomponent.Factory>() {
        @Override
        public ImportRootFragmentModule_BindImportRootFragment.ImportRootFragmentSubcomponent.Factory get() {
          return new ImportRootFragmentSubcomponentFactory(appComponentImpl, importActivitySubcomponentImpl);
        }
      };
      this.assetsFragmentSubcomponentFactoryProvider = new Provider<AssetsFragmentModule_BindAssetsFragment.AssetsFragmentSubcomponent.Factory>() {
        @Override
        public AssetsFragmentModule_BindAssetsFragment.AssetsFragmentSubcomponent.Factory get() {
          return new AssetsFragmentSubcomponentFactory(appComponentImpl, importActivitySubcomponentImpl);
        }
      };
      this.galleryFragmentSubcomponentFactoryProvider = new Provider<GalleryFragmentModule_BindGalleryFragment.GalleryFragmentSubcomponent.Factory>() {
        @Override
        public GalleryFragmentModule_BindGalleryFragment.GalleryFragmentSubcomponent.Factory get() {
          return new GalleryFragmentSubcomponentFactory(appComponentImpl, importActivitySubcomponentImpl);
        }
      };
      this.importFromShareIntentFragmentSubcomponentFactoryProvider = new Provider<ImportFromShareIntentFragmentModule_BindImportFromShareIntentFragment.ImportFromShareIntentFragmentSubcomponent.Factory>() {
        @Override
        public ImportFromShareIntentFragmentModule_BindImportFromShareIntentFragment.ImportFromShareIntentFragmentSubcomponent.Factory get() {
          return new ImportFromShareIntentFragmentSubcomponentFactory(appComponentImpl, importActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public final void inject(ImportActivity importActivity) {
      injectImportActivity(importActivity);
    }

    /**
     * The two assignments do not depend on each other. Both read only app-level providers and this
     * subcomponent's own fields, and initialize has already filled those fields.
     */
    private ImportActivity injectImportActivity(ImportActivity instance) {
      instance.androidInjector = createInjector();
      instance.viewModelFactory = createViewModelFactory();

      return instance;
    }

    /**
     * The table has seven entries, which matches the expected size given to the builder: three
     * activity classes and four import-screen fragments. builderWithExpectedSize only presizes
     * storage, so an eighth put would still work, while putting the same class twice makes build()
     * throw. All four import fragment subcomponents call this method, so each one gets the same
     * set of keys as its activity.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(7);
      builder.put(MainActivity.class, appComponentImpl.mainActivitySubcomponentFactoryProvider);
      builder.put(ImportActivity.class, appComponentImpl.importActivitySubcomponentFactoryProvider);
      builder.put(SettingsActivity.class, appComponentImpl.settingsActivitySubcomponentFactoryProvider);
      builder.put(ImportRootFragment.class, importRootFragmentSubcomponentFactoryProvider);
      builder.put(AssetsFragment.class, assetsFragmentSubcomponentFactoryProvider);
      builder.put(GalleryFragment.class, galleryFragmentSubcomponentFactoryProvider);
      builder.put(ImportFromShareIntentFragment.class, importFromShareIntentFragmentSubcomponentFactoryProvider);
      ImmutableMap injectorFactories = builder.build();
      ImmutableMap stringKeyedFactories = ImmutableMap.of();
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedFactories);
    }

    /**
     * Each call creates a new ImportViewModelFactory, so the activity and each fragment hold
     * different factory objects. The arguments taken from DoubleCheck providers are the same
     * singleton instances every time, so all of these factories see one ProjectRepository,
     * ActiveProject, RemoteDownloader, network status provider and LtNetwork. The context is read
     * from the context module on each call rather than through a cached provider.
     */
    public final ImportViewModelFactory createViewModelFactory() {
      return new ImportViewModelFactory(appComponentImpl.projectRepositoryProvider.get(), ContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), appComponentImpl.activeProjectProvider.get(), appComponentImpl.analyticsEventManager, appComponentImpl.idsProvider, appComponentImpl.remoteDownloaderProvider.get(), appComponentImpl.networkStatusProviderProvider.get(), appComponentImpl.okHttpClientProvider.get());
    }
  }

  // Holds only the activity subcomponent. Both values it injects come from that subcomponent, so
  // it needs no direct reference to the app component.
  public static final class ImportFromShareIntentFragmentSubcomponentImpl implements ImportFromShareIntentFragmentModule_BindImportFromShareIntentFragment.ImportFromShareIntentFragmentSubcomponent {
    public final ImportActivitySubcomponentImpl importActivitySubcomponentImpl;

    public ImportFromShareIntentFragmentSubcomponentImpl(
        ImportActivitySubcomponentImpl importActivitySubcomponentImpl) {
      this.importActivitySubcomponentImpl = importActivitySubcomponentImpl;
    }

    @Override
    public final void inject(ImportFromShareIntentFragment fragment) {
      injectImportFromShareIntentFragment(fragment);
    }

    private ImportFromShareIntentFragment injectImportFromShareIntentFragment(
        ImportFromShareIntentFragment instance) {
      // The fragment gets the import activity's seven-entry table. It can inject the other
      // import-screen fragments, but no main-activity fragments, which are absent from that table.
      instance.androidInjector = importActivitySubcomponentImpl.createInjector();
      // A separate ImportViewModelFactory is built for this fragment, even when other import
      // fragments in the same activity were injected earlier.
      instance.viewModelFactory = importActivitySubcomponentImpl.createViewModelFactory();

      return instance;
    }
  }

  // Wired the same way as the other import fragments: both the injector table and the view-model
  // factory come from the parent ImportActivitySubcomponentImpl.
  public static final class GalleryFragmentSubcomponentImpl implements GalleryFragmentModule_BindGalleryFragment.GalleryFragmentSubcomponent {
    public final ImportActivitySubcomponentImpl importActivitySubcomponentImpl;

    public GalleryFragmentSubcomponentImpl(
        ImportActivitySubcomponentImpl importActivitySubcomponentImpl) {
      this.importActivitySubcomponentImpl = importActivitySubcomponentImpl;
    }

    @Override
    public final void inject(GalleryFragment fragment) {
      injectGalleryFragment(fragment);
    }

    private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
      instance.androidInjector = importActivitySubcomponentImpl.createInjector();
      // Each injection creates its own ImportViewModelFactory. A GalleryFragment and an
      // AssetsFragment in the same activity therefore hold different factory objects, backed by
      // the same singletons.
      instance.viewModelFactory = importActivitySubcomponentImpl.createViewModelFactory();

      return instance;
    }
  }

  // Another import-screen child that delegates both of its injected values to the parent import
  // activity subcomponent.
  public static final class AssetsFragmentSubcomponentImpl implements AssetsFragmentModule_BindAssetsFragment.AssetsFragmentSubcomponent {
    public final ImportActivitySubcomponentImpl importActivitySubcomponentImpl;

    public AssetsFragmentSubcomponentImpl(
        ImportActivitySubcomponentImpl importActivitySubcomponentImpl) {
      this.importActivitySubcomponentImpl = importActivitySubcomponentImpl;
    }

    @Override
    public final void inject(AssetsFragment fragment) {
      injectAssetsFragment(fragment);
    }

    private AssetsFragment injectAssetsFragment(AssetsFragment instance) {
      instance.androidInjector = importActivitySubcomponentImpl.createInjector();
      // Because the parent builds the factory fresh, re-injecting the same AssetsFragment instance
      // would replace its factory with a new object.
      instance.viewModelFactory = importActivitySubcomponentImpl.createViewModelFactory();

      return instance;
    }
  }

  // The root fragment of the import flow is wired exactly like its siblings. Only its key in the
  // parent's createInjector tells it apart.
  public static final class ImportRootFragmentSubcomponentImpl implements ImportRootFragmentModule_BindImportRootFragment.ImportRootFragmentSubcomponent {
    public final ImportActivitySubcomponentImpl importActivitySubcomponentImpl;

    public ImportRootFragmentSubcomponentImpl(
        ImportActivitySubcomponentImpl importActivitySubcomponentImpl) {
      this.importActivitySubcomponentImpl = importActivitySubcomponentImpl;
    }

    @Override
    public final void inject(ImportRootFragment fragment) {
      injectImportRootFragment(fragment);
    }

    private ImportRootFragment injectImportRootFragment(ImportRootFragment instance) {
      instance.androidInjector = importActivitySubcomponentImpl.createInjector();
      instance.viewModelFactory = importActivitySubcomponentImpl.createViewModelFactory();

      return instance;
    }
  }

  // The largest subcomponent. There is one per MainActivity, and it holds providers for eleven
  // fragment and dialog factories. Every child subcomponent calls back into createInjector here,
  // so all main-screen children get tables with the same fourteen keys.
  public static final class MainActivitySubcomponentImpl implements MainActivityModule_BindMainActivity.MainActivitySubcomponent {
    public final AppComponentImpl appComponentImpl;

    /**
     * The self-reference lets the eleven anonymous providers in initialize pass this subcomponent,
     * not the Provider object, to the factories they build.
     */
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    public Provider<ProjectsFragmentModule_BindProjectsFragment.ProjectsFragmentSubcomponent.Factory> projectsFragmentSubcomponentFactoryProvider;

    public Provider<EditFragmentModule_BindEditFragment.EditFragmentSubcomponent.Factory> editFragmentSubcomponentFactoryProvider;

    public Provider<ExportFragmentModule_BindExportFragment.ExportFragmentSubcomponent.Factory> exportFragmentSubcomponentFactoryProvider;

    public Provider<HelpFragmentModule_BindHelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

    public Provider<WhatsNewDialogModule_BindWhatsNewDialog.WhatsNewDialogSubcomponent.Factory> whatsNewDialogSubcomponentFactoryProvider;

    public Provider<AutomateDialogModule_BindAutomateDialog.AutomateDialogSubcomponent.Factory> automateDialogSubcomponentFactoryProvider;

    public Provider<MusicImportRootFragmentModule_BindImportMusicRootFragment.MusicImportRootFragmentSubcomponent.Factory> musicImportRootFragmentSubcomponentFactoryProvider;

    public Provider<MusicAssetsFragmentModule_BindMusicAssetsFragment.MusicAssetsFragmentSubcomponent.Factory> musicAssetsFragmentSubcomponentFactoryProvider;

    public Provider<VideoGalleryFragmentModule_BindVideoGalleryFragment.VideoGalleryFragmentSubcomponent.Factory> videoGalleryFragmentSubcomponentFactoryProvider;

    public Provider<AudioTrimFragmentModule_BindAudioTrimFragment.AudioTrimFragmentSubcomponent.Factory> audioTrimFragmentSubcomponentFactoryProvider;

    public Provider<AudioGalleryFragmentModule_BindAudioGalleryFragment.AudioGalleryFragmentSubcomponent.Factory> audioGalleryFragmentSubcomponentFactoryProvider;

    public MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();
    }

    /**
     * Eleven providers are assigned here. Each get() creates a new factory that carries both the
     * app component and this subcomponent. All eleven must be set before createInjector runs,
     * because ImmutableMap.Builder rejects null values; running initialize from the constructor
     * guarantees this.
     */
    private void initialize() {
      this.projectsFragmentSubcomponentFactoryProvider = new Provider<ProjectsFragmentModule_BindProjectsFragment.ProjectsFragmentSubcomponent.Factory>() {
        @Override
        public ProjectsFragmentModule_BindProjectsFragment.ProjectsFragmentSubcomponent.Factory get() {
          return new ProjectsFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.editFragmentSubcomponentFactoryProvider = new Provider<EditFragmentModule_BindEditFragment.EditFragmentSubcomponent.Factory>() {
        @Override
        public EditFragmentModule_BindEditFragment.EditFragmentSubcomponent.Factory get() {
          return new EditFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.exportFragmentSubcomponentFactoryProvider = new Provider<ExportFragmentModule_BindExportFragment.ExportFragmentSubcomponent.Factory>() {
        @Override
        public ExportFragmentModule_BindExportFragment.ExportFragmentSubcomponent.Factory get() {
          return new ExportFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.helpFragmentSubcomponentFactoryProvider = new Provider<HelpFragmentModule_BindHelpFragment.HelpFragmentSubcomponent.Factory>() {
        @Override
        public HelpFragmentModule_BindHelpFragment.HelpFragmentSubcomponent.Factory get() {
          return new HelpFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.whatsNewDialogSubcomponentFactoryProvider = new Provider<WhatsNewDialogModule_BindWhatsNewDialog.WhatsNewDialogSubcomponent.Factory>() {
        @Override
        public WhatsNewDialogModule_BindWhatsNewDialog.WhatsNewDialogSubcomponent.Factory get() {
          return new WhatsNewDialogSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.automateDialogSubcomponentFactoryProvider = new Provider<AutomateDialogModule_BindAutomateDialog.AutomateDialogSubcomponent.Factory>() {
        @Override
        public AutomateDialogModule_BindAutomateDialog.AutomateDialogSubcomponent.Factory get() {
          return new AutomateDialogSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.musicImportRootFragmentSubcomponentFactoryProvider = new Provider<MusicImportRootFragmentModule_BindImportMusicRootFragment.MusicImportRootFragmentSubcomponent.Factory>() {
        @Override
        public MusicImportRootFragmentModule_BindImportMusicRootFragment.MusicImportRootFragmentSubcomponent.Factory get() {
          return new MusicImportRootFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.musicAssetsFragmentSubcomponentFactoryProvider = new Provider<MusicAssetsFragmentModule_BindMusicAssetsFragment.MusicAssetsFragmentSubcomponent.Factory>() {
        @Override
        public MusicAssetsFragmentModule_BindMusicAssetsFragment.MusicAssetsFragmentSubcomponent.Factory get() {
          return new MusicAssetsFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.videoGalleryFragmentSubcomponentFactoryProvider = new Provider<VideoGalleryFragmentModule_BindVideoGalleryFragment.VideoGalleryFragmentSubcomponent.Factory>() {
        @Override
        public VideoGalleryFragmentModule_BindVideoGalleryFragment.VideoGalleryFragmentSubcomponent.Factory get() {
          return new VideoGalleryFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.audioTrimFragmentSubcomponentFactoryProvider = new Provider<AudioTrimFragmentModule_BindAudioTrimFragment.AudioTrimFragmentSubcomponent.Factory>() {
        @Override
        public AudioTrimFragmentModule_BindAudioTrimFragment.AudioTrimFragmentSubcomponent.Factory get() {
          return new AudioTrimFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.audioGalleryFragmentSubcomponentFactoryProvider = new Provider<AudioGalleryFragmentModule_BindAudioGalleryFragment.AudioGalleryFragmentSubcomponent.Factory>() {
        @Override
        public AudioGalleryFragmentModule_BindAudioGalleryFragment.AudioGalleryFragmentSubcomponent.Factory get() {
          return new AudioGalleryFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public final void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * The fields are copied in a fixed order, but none depends on another. premiumStatusProvider,
     * clientNavigator, analyticsEventManager and userCredentialsManager are the builder's own
     * instances. The view-model factory is built fresh by createViewModelFactory.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      instance.androidInjector = createInjector();
      instance.premiumStatusProvider = appComponentImpl.premiumStatusProvider;
      instance.clientNavigator = appComponentImpl.clientNavigator;
      instance.viewModelFactory = createViewModelFactory();
      instance.analyticsEventManager = appComponentImpl.analyticsEventManager;
      instance.userCredentialsManager = appComponentImpl.userCredentialsManager;
      return instance;
    }

    /**
     * The table has fourteen entries: three activities plus eleven children, which exactly matches
     * the expected size of 14. A child whose provider is assigned in initialize but never put here
     * could not be injected through this table, because the dispatching injector finds factories
     * only by these class keys.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(14);
      builder.put(MainActivity.class, appComponentImpl.mainActivitySubcomponentFactoryProvider);
      builder.put(ImportActivity.class, appComponentImpl.importActivitySubcomponentFactoryProvider);
      builder.put(SettingsActivity.class, appComponentImpl.settingsActivitySubcomponentFactoryProvider);
      builder.put(ProjectsFragment.class, projectsFragmentSubcomponentFactoryProvider);
      builder.put(EditFragment.class, editFragmentSubcomponentFactoryProvider);
      builder.put(ExportFragment.class, exportFragmentSubcomponentFactoryProvider);
      builder.put(HelpFragment.class, helpFragmentSubcomponentFactoryProvider);
      builder.put(WhatsNewDialog.class, whatsNewDialogSubcomponentFactoryProvider);
      builder.put(AutomateDialog.class, automateDialogSubcomponentFactoryProvider);
      builder.put(MusicImportRootFragment.class, musicImportRootFragmentSubcomponentFactoryProvider);
      builder.put(MusicAssetsFragment.class, musicAssetsFragmentSubcomponentFactoryProvider);
      builder.put(VideoGalleryFragment.class, videoGalleryFragmentSubcomponentFactoryProvider);
      builder.put(AudioTrimFragment.class, audioTrimFragmentSubcomponentFactoryProvider);
      builder.put(AudioGalleryFragment.class, audioGalleryFragmentSubcomponentFactoryProvider);
      ImmutableMap injectorFactories = builder.build();
      ImmutableMap stringKeyedFactories = ImmutableMap.of();
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedFactories);
    }

    /**
     * Only MainActivity uses this factory. The context is read twice from the context module: once
     * for the view-model factory and once for the new MainActivityScreenLauncherHelper, which also
     * receives the premium status provider. Every other argument comes from a DoubleCheck
     * provider, so those are the app-wide instances.
     */
    private MainActivityViewModelFactory createViewModelFactory() {
      return new MainActivityViewModelFactory(ContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), appComponentImpl.projectRepositoryProvider.get(), appComponentImpl.activeProjectProvider.get(), appComponentImpl.featureItemsRepositoryProvider.get(), appComponentImpl.remoteAssetsManagerProvider.get(), appComponentImpl.proFeaturesConfigurationProviderProvider.get(), new MainActivityScreenLauncherHelper(ContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), appComponentImpl.premiumStatusProvider), appComponentImpl.remoteProjectsManagerProvider.get());
    }
  }

  // The video gallery, music assets, music import root and audio gallery children are wired
  // identically: each gets a main-activity injector plus a newly built
  // MusicImportViewModelFactory.
  public static final class VideoGalleryFragmentSubcomponentImpl implements VideoGalleryFragmentModule_BindVideoGalleryFragment.VideoGalleryFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public VideoGalleryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final void inject(VideoGalleryFragment fragment) {
      injectVideoGalleryFragment(fragment);
    }

    private VideoGalleryFragment injectVideoGalleryFragment(VideoGalleryFragment instance) {
      instance.androidInjector = mainActivitySubcomponentImpl.createInjector();
      // A new AudioExtractor is created for each injection. It receives the same analytics manager
      // instance that is passed to the view-model factory, so both objects hold one shared
      // analytics manager.
      instance.viewModelFactory = new MusicImportViewModelFactory(ContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), appComponentImpl.analyticsEventManager, new AudioExtractor(appComponentImpl.analyticsEventManager));
      return instance;
    }
  }

  // Same shape as the video gallery child. Each MusicAssetsFragment receives its own
  // MusicImportViewModelFactory and AudioExtractor.
  public static final class MusicAssetsFragmentSubcomponentImpl implements MusicAssetsFragmentModule_BindMusicAssetsFragment.MusicAssetsFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public MusicAssetsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final void inject(MusicAssetsFragment fragment) {
      injectMusicAssetsFragment(fragment);
    }

    private MusicAssetsFragment injectMusicAssetsFragment(MusicAssetsFragment instance) {
      instance.androidInjector = mainActivitySubcomponentImpl.createInjector();
      // Nothing here is cached. Injecting two MusicAssetsFragment instances yields two factories
      // and two extractors, while the context source and the analytics manager are shared.
      instance.viewModelFactory = new MusicImportViewModelFactory(ContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), appComponentImpl.analyticsEventManager, new AudioExtractor(appComponentImpl.analyticsEventManager));
      return instance;
    }
  }

  // The music import root child differs from the import activity's root fragment: it hangs off the
  // main activity subcomponent, so its table holds the fourteen main-screen keys rather than the
  // seven import-screen keys.
  public static final class MusicImportRootFragmentSubcomponentImpl implements MusicImportRootFragmentModule_BindImportMusicRootFragment.MusicImportRootFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public MusicImportRootFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final void inject(MusicImportRootFragment fragment) {
      injectMusicImportRootFragment(fragment);
    }

    private MusicImportRootFragment injectMusicImportRootFragment(MusicImportRootFragment instance) {
      instance.androidInjector = mainActivitySubcomponentImpl.createInjector();
      // The same MusicImportViewModelFactory construction is used for the edit, audio trim and
      // music gallery children, so changing its constructor means updating each of those injection
      // methods.
      instance.viewModelFactory = new MusicImportViewModelFactory(ContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), appComponentImpl.analyticsEventManager, new AudioExtractor(appComponentImpl.analyticsEventManager));
      return instance;
    }
  }

  // The dialog subcomponents differ from the fragment ones in how the injector is set: it goes
  // through the members injector of the dagger.android dialog base class instead of a direct field
  // write.
  public static final class AutomateDialogSubcomponentImpl implements AutomateDialogModule_BindAutomateDialog.AutomateDialogSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public AutomateDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final void inject(AutomateDialog dialog) {
      injectAutomateDialog(dialog);
    }

    private AutomateDialog injectAutomateDialog(AutomateDialog instance) {
      // DaggerAppCompatDialogFragment_MembersInjector sets the androidInjector field declared on
      // the dialog base class. The value is a new injector over the main activity's fourteen-entry
      // table. analyticsEventManager is then written directly on the dialog.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.createInjector());
      instance.analyticsEventManager = appComponentImpl.analyticsEventManager;
      return instance;
    }
  }

  // Wired like AutomateDialog: a base-class injector and the shared analytics manager, with no
  // view-model factory.
  public static final class WhatsNewDialogSubcomponentImpl implements WhatsNewDialogModule_BindWhatsNewDialog.WhatsNewDialogSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public WhatsNewDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final void inject(WhatsNewDialog dialog) {
      injectWhatsNewDialog(dialog);
    }

    private WhatsNewDialog injectWhatsNewDialog(WhatsNewDialog instance) {
      // The injector field is set through the base class's members injector first, and then the
      // dialog's own analytics field is written.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.createInjector());
      instance.analyticsEventManager = appComponentImpl.analyticsEventManager;
      return instance;
    }
  }

  // The help child receives an app-wide view-model factory instead of building one, which sets it
  // apart from most main-screen children.
  public static final class HelpFragmentSubcomponentImpl implements HelpFragmentModule_BindHelpFragment.HelpFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public HelpFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final void inject(HelpFragment fragment) {
      injectHelpFragment(fragment);
    }

    private HelpFragment injectHelpFragment(HelpFragment instance) {
      instance.androidInjector = mainActivitySubcomponentImpl.createInjector();
      // helpViewModelFactoryProvider is a DoubleCheck provider, so every HelpFragment in every
      // MainActivity receives the same HelpViewModelFactory instance. The music, projects and edit
      // factories, by contrast, are new on each injection.
      instance.viewModelFactory = appComponentImpl.helpViewModelFactoryProvider.get();
      // clientNavigator is the builder-supplied instance, the same object MainActivity and
      // EditFragment receive.
      instance.clientNavigator = appComponentImpl.clientNavigator;
      return instance;
    }
  }

  public static final class ExportFragmentSubcomponentImpl implements ExportFragmentModule_BindExportFragment.ExportFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public ExportFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final void inject(ExportFragment fragment) {
      injectExportFragment(fragment);
    }

    /**
     * The export child also reuses one app-wide view-model factory, plus the shared analytics
     * manager.
     */
    private ExportFragment injectExportFragment(ExportFragment instance) {
      instance.androidInjector = mainActivitySubcomponentImpl.createInjector();
      // ExportViewModelFactory is memoized and built from ten providers, the ones passed to
      // ExportViewModelFactory_Factory in initialize. The first ExportFragment injection creates
      // it, and every later one reuses it.
      instance.viewModelFactory = appComponentImpl.exportViewModelFactoryProvider.get();
      instance.analyticsEventManager = appComponentImpl.analyticsEventManager;
      return instance;
    }
  }

  public static final class EditFragmentSubcomponentImpl implements EditFragmentModule_BindEditFragment.EditFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public EditFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final void inject(EditFragment fragment) {
      injectEditFragment(fragment);
    }

    /**
     * The edit child is the only main-screen child given two view-model factories plus the
     * navigator and analytics manager.
     */
    private EditFragment injectEditFragment(EditFragment instance) {
      instance.androidInjector = mainActivitySubcomponentImpl.createInjector();
      // The music factory is built the same way as for the music children, with a new
      // AudioExtractor.
      instance.musicImportViewModelFactory = new MusicImportViewModelFactory(ContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), appComponentImpl.analyticsEventManager, new AudioExtractor(appComponentImpl.analyticsEventManager));
      // EditViewModelFactory takes ten arguments, among them the ActiveProject and ActiveRenderer
      // singletons. ActiveProject was itself created from the same activeRendererProvider, so the
      // factory receives the one renderer instance directly and also holds the project built from
      // it.
      instance.editViewModelFactory = new EditViewModelFactory(ContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), appComponentImpl.projectRepositoryProvider.get(), appComponentImpl.activeProjectProvider.get(), appComponentImpl.analyticsEventManager, appComponentImpl.featureItemsRepositoryProvider.get(), appComponentImpl.overlayInfoProviderProvider.get(), appComponentImpl.remoteAssetsManagerProvider.get(), appComponentImpl.premiumStatusProvider, appComponentImpl.proFeaturesConfigurationProviderProvider.get(), appComponentImpl.activeRendererProvider.get());
      instance.analyticsEventManager = appComponentImpl.analyticsEventManager;
      instance.clientNavigator = appComponentImpl.clientNavigator;
      return instance;
    }
  }

  public static final class ProjectsFragmentSubcomponentImpl implements ProjectsFragmentModule_BindProjectsFragment.ProjectsFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public ProjectsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final void inject(ProjectsFragment fragment) {
      injectProjectsFragment(fragment);
    }

    /**
     * The projects child builds a new ProjectsViewModelFactory for each injection, from app-wide
     * singletons.
     */
    private ProjectsFragment injectProjectsFragment(ProjectsFragment instance) {
      instance.androidInjector = mainActivitySubcomponentImpl.createInjector();
      // Eight arguments, in this order: project repository, active project, context, premium
      // status, analytics, remote assets, remote projects, and overlay info. All except context,
      // premium status and analytics come from DoubleCheck providers.
      instance.viewModelFactory = new ProjectsViewModelFactory(appComponentImpl.projectRepositoryProvider.get(), appComponentImpl.activeProjectProvider.get(), ContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), appComponentImpl.premiumStatusProvider, appComponentImpl.analyticsEventManager, appComponentImpl.remoteAssetsManagerProvider.get(), appComponentImpl.remoteProjectsManagerProvider.get(), appComponentImpl.overlayInfoProviderProvider.get());
      instance.analyticsEventManager = appComponentImpl.analyticsEventManager;
      return instance;
    }
  }

  public static final class AudioTrimFragmentSubcomponentImpl implements AudioTrimFragmentModule_BindAudioTrimFragment.AudioTrimFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public AudioTrimFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final void inject(AudioTrimFragment fragment) {
      injectAudioTrimFragment(fragment);
    }

    /**
     * The audio trim child gets two view-model factories and the shared analytics manager.
     */
    private AudioTrimFragment injectAudioTrimFragment(AudioTrimFragment instance) {
      instance.androidInjector = mainActivitySubcomponentImpl.createInjector();
      instance.analyticsEventManager = appComponentImpl.analyticsEventManager;
      // AudioBarsProvider and MediaPlayerWrapper are created with no arguments and are not shared:
      // each AudioTrimFragment injection gets its own pair, held by its own
      // AudioTrimViewModelFactory.
      instance.viewModelFactory = new AudioTrimViewModelFactory(ContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), new AudioBarsProvider(), new MediaPlayerWrapper());
      // A second factory, for music import, is built here too, with its own AudioExtractor,
      // separate from the one any other child receives.
      instance.musicImportViewModelFactory = new MusicImportViewModelFactory(ContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), appComponentImpl.analyticsEventManager, new AudioExtractor(appComponentImpl.analyticsEventManager));
      return instance;
    }
  }

  public static final class AudioGalleryFragmentSubcomponentImpl implements AudioGalleryFragmentModule_BindAudioGalleryFragment.AudioGalleryFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public AudioGalleryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final void inject(AudioGalleryFragment fragment) {
      injectAudioGalleryFragment(fragment);
    }

    /**
     * Wired like the other music children. The injector table here also lists AudioTrimFragment,
     * so the audio gallery's own injector could create the trim subcomponent.
     */
    private AudioGalleryFragment injectAudioGalleryFragment(AudioGalleryFragment instance) {
      instance.androidInjector = mainActivitySubcomponentImpl.createInjector();
      instance.viewModelFactory = new MusicImportViewModelFactory(ContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), appComponentImpl.analyticsEventManager, new AudioExtractor(appComponentImpl.analyticsEventManager));
      return instance;
    }
  }

  // dagger.android uses this factory when a SettingsActivity needs injection. create checks the
  // activity for null and otherwise only builds a new subcomponent. The activity is not stored, so
  // each activity's injection state lives only in the returned subcomponent.
  public static final class SettingsActivitySubcomponentFactory implements SettingsActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public SettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(SettingsActivity instance) {
      // Passing a null activity throws NullPointerException before any subcomponent is built.
      Objects.requireNonNull(instance);
      return new SettingsActivitySubcomponentImpl(appComponentImpl);
    }
  }

  // This factory is bound to the one settings activity subcomponent that created it, so every
  // fragment it serves shares that parent.
  public static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    public SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.settingsActivitySubcomponentImpl = settingsActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(SettingsFragment instance) {
      // As with the activity factories, the fragment is checked for null and is not kept.
      Objects.requireNonNull(instance);
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, settingsActivitySubcomponentImpl);
    }
  }

  // Each create call builds a new ImportActivitySubcomponentImpl with its own four fragment
  // factory providers.
  public static final class ImportActivitySubcomponentFactory implements ImportActivityModule_BindImportActivity.ImportActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public ImportActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(ImportActivity instance) {
      Objects.requireNonNull(instance);
      return new ImportActivitySubcomponentImpl(appComponentImpl);
    }
  }

  // The returned subcomponent is bound to the activity subcomponent captured when this factory was
  // made. Fragments hosted by different ImportActivity instances therefore get different parents.
  public static final class ImportRootFragmentSubcomponentFactory implements ImportRootFragmentModule_BindImportRootFragment.ImportRootFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final ImportActivitySubcomponentImpl importActivitySubcomponentImpl;

    public ImportRootFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ImportActivitySubcomponentImpl importActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.importActivitySubcomponentImpl = importActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(ImportRootFragment instance) {
      Objects.requireNonNull(instance);
      // Only the activity subcomponent is passed on, because the import fragment subcomponents
      // read app-level objects through it.
      return new ImportRootFragmentSubcomponentImpl(importActivitySubcomponentImpl);
    }
  }

  // This factory serves AssetsFragment under the import activity. It has the same binding rules as
  // the root fragment factory.
  public static final class AssetsFragmentSubcomponentFactory implements AssetsFragmentModule_BindAssetsFragment.AssetsFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final ImportActivitySubcomponentImpl importActivitySubcomponentImpl;

    public AssetsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ImportActivitySubcomponentImpl importActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.importActivitySubcomponentImpl = importActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(AssetsFragment instance) {
      Objects.requireNonNull(instance);
      return new AssetsFragmentSubcomponentImpl(importActivitySubcomponentImpl);
    }
  }

  // The GalleryFragment factory, structured like its import siblings.
  public static final class GalleryFragmentSubcomponentFactory implements GalleryFragmentModule_BindGalleryFragment.GalleryFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final ImportActivitySubcomponentImpl importActivitySubcomponentImpl;

    public GalleryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ImportActivitySubcomponentImpl importActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.importActivitySubcomponentImpl = importActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(GalleryFragment instance) {
      Objects.requireNonNull(instance);
      return new GalleryFragmentSubcomponentImpl(importActivitySubcomponentImpl);
    }
  }

  // The share-intent fragment factory, structured like its import siblings.
  public static final class ImportFromShareIntentFragmentSubcomponentFactory implements ImportFromShareIntentFragmentModule_BindImportFromShareIntentFragment.ImportFromShareIntentFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final ImportActivitySubcomponentImpl importActivitySubcomponentImpl;

    public ImportFromShareIntentFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ImportActivitySubcomponentImpl importActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.importActivitySubcomponentImpl = importActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(ImportFromShareIntentFragment instance) {
      Objects.requireNonNull(instance);
      return new ImportFromShareIntentFragmentSubcomponentImpl(importActivitySubcomponentImpl);
    }
  }

  // Each create call builds a new MainActivitySubcomponentImpl, so each MainActivity gets eleven
  // new child factory providers.
  public static final class MainActivitySubcomponentFactory implements MainActivityModule_BindMainActivity.MainActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(MainActivity instance) {
      Objects.requireNonNull(instance);
      return new MainActivitySubcomponentImpl(appComponentImpl);
    }
  }

  // The main-screen child factories that follow all share this shape: they capture both parents
  // and pass both to the new child subcomponent.
  public static final class ProjectsFragmentSubcomponentFactory implements ProjectsFragmentModule_BindProjectsFragment.ProjectsFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public ProjectsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(ProjectsFragment instance) {
      Objects.requireNonNull(instance);
      // A new ProjectsFragmentSubcomponentImpl is created for each fragment. It is bound to the
      // same MainActivitySubcomponentImpl as all its siblings from this factory.
      return new ProjectsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  // The edit fragment factory, structured like the projects one.
  public static final class EditFragmentSubcomponentFactory implements EditFragmentModule_BindEditFragment.EditFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public EditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(EditFragment instance) {
      Objects.requireNonNull(instance);
      return new EditFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  // The export fragment factory, structured like the projects one.
  public static final class ExportFragmentSubcomponentFactory implements ExportFragmentModule_BindExportFragment.ExportFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public ExportFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(ExportFragment instance) {
      Objects.requireNonNull(instance);
      return new ExportFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  // The help fragment factory, structured like the projects one.
  public static final class HelpFragmentSubcomponentFactory implements HelpFragmentModule_BindHelpFragment.HelpFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public HelpFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(HelpFragment instance) {
      Objects.requireNonNull(instance);
      return new HelpFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  // The dialog factories take a dialog parameter but otherwise behave like the fragment factories.
  public static final class WhatsNewDialogSubcomponentFactory implements WhatsNewDialogModule_BindWhatsNewDialog.WhatsNewDialogSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public WhatsNewDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(WhatsNewDialog dialog) {
      // A null dialog throws here rather than later in injection.
      Objects.requireNonNull(dialog);
      return new WhatsNewDialogSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  // The automate dialog factory, structured like the what's-new one.
  public static final class AutomateDialogSubcomponentFactory implements AutomateDialogModule_BindAutomateDialog.AutomateDialogSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public AutomateDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(AutomateDialog dialog) {
      Objects.requireNonNull(dialog);
      return new AutomateDialogSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  // The music children's factories, starting here, all pass both parents to their subcomponents.
  public static final class MusicImportRootFragmentSubcomponentFactory implements MusicImportRootFragmentModule_BindImportMusicRootFragment.MusicImportRootFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public MusicImportRootFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(MusicImportRootFragment instance) {
      Objects.requireNonNull(instance);
      return new MusicImportRootFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  public static final class MusicAssetsFragmentSubcomponentFactory implements MusicAssetsFragmentModule_BindMusicAssetsFragment.MusicAssetsFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public MusicAssetsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(MusicAssetsFragment instance) {
      Objects.requireNonNull(instance);
      return new MusicAssetsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  public static final class VideoGalleryFragmentSubcomponentFactory implements VideoGalleryFragmentModule_BindVideoGalleryFragment.VideoGalleryFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public VideoGalleryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(VideoGalleryFragment instance) {
      Objects.requireNonNull(instance);
      return new VideoGalleryFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  // The audio trim factory is reachable from the main activity's table, so any main-screen child
  // injector can create it.
  public static final class AudioTrimFragmentSubcomponentFactory implements AudioTrimFragmentModule_BindAudioTrimFragment.AudioTrimFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public AudioTrimFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(AudioTrimFragment instance) {
      Objects.requireNonNull(instance);
      return new AudioTrimFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  // The last child factory. It is listed in MainActivitySubcomponentImpl.createInjector under
  // AudioGalleryFragment.
  public static final class AudioGalleryFragmentSubcomponentFactory implements AudioGalleryFragmentModule_BindAudioGalleryFragment.AudioGalleryFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public AudioGalleryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public final AndroidInjector create(AudioGalleryFragment instance) {
      Objects.requireNonNull(instance);
      return new AudioGalleryFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  // The root of the graph. It holds the builder-supplied instances as plain fields and the
  // provider chain built in initialize. Subcomponents read these fields directly, so every
  // provider must be assigned before any activity is injected; this holds because initialize runs
  // inside the constructor.
  public static final class AppComponentImpl implements AppComponent {
    public final ContextModule contextModule;

    public final AnalyticsEventManager analyticsEventManager;

    public final PixaloopIdsProvider idsProvider;

    public final UserCredentialsManagerCoroutines userCredentialsManager;

    public final PremiumStatusProvider premiumStatusProvider;

    public final SecureSharingFileProvider sharingFileProvider;

    public final ClientNavigator clientNavigator;

    /**
     * This self-reference lets the anonymous activity factory providers pass the outer component
     * rather than themselves.
     */
    public final AppComponentImpl appComponentImpl = this;

    /**
     * Not memoized: each get() makes a new MainActivitySubcomponentFactory. The three activity
     * factory providers are the only entries in getDispatchingAndroidInjector, and they are
     * repeated in every activity-level table.
     */
    public Provider<MainActivityModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    public Provider<ImportActivityModule_BindImportActivity.ImportActivitySubcomponent.Factory> importActivitySubcomponentFactoryProvider;

    public Provider<SettingsActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

    /**
     * A plain factory, not wrapped in DoubleCheck, so each get() asks the context module again.
     * Most providers below take it as their context source.
     */
    public ContextModule_ProvideContextFactory provideContextProvider;

    /**
     * Memoized. The DAO provider and the project repository provider both read it, so they share
     * one database object.
     */
    public Provider<ProjectsDatabase> appDatabaseProvider;

    public Provider<ProjectDao> projectDaoProvider;

    public Provider<ProjectRepository> projectRepositoryProvider;

    /**
     * Wraps the builder's token manager so the LtNetwork factory can receive it as a provider.
     */
    public InstanceFactory providesUserAccessTokenManagerProvider;

    public Provider<LtNetwork> okHttpClientProvider;

    public Provider<RemoteDownloader> remoteDownloaderProvider;

    public Provider<RemoteResourcesManagerConfiguration> remoteResourcesManagerConfigurationProvider;

    /**
     * Also not memoized, so the URL manager and the storage manager each obtain the locale value
     * through their own get() calls.
     */
    public ActivityModule_ProvideDeviceLocaleProviderFactory provideDeviceLocaleProvider;

    public Provider<UrlManager> urlManagerProvider;

    public Provider<AssetsStorageManager> assetsStorageManagerProvider;

    public InstanceFactory analyticsEventManagerProvider;

    public Provider<RemoteAssetsManager> remoteAssetsManagerProvider;

    /**
     * A raw Provider holding the memoized renderer factory. Only activeRendererProvider reads it.
     */
    public Provider rendererFactoryProvider;

    public Provider<ActiveRenderer> activeRendererProvider;

    public Provider<ActiveProject> activeProjectProvider;

    public Provider<ProFeaturesConfigurationProvider> proFeaturesConfigurationProviderProvider;

    /**
     * Derived from proFeaturesConfigurationProviderProvider through an ActivityModule method.
     * Within this component, only featureItemsRepositoryProvider consumes it.
     */
    public Provider<ProFeaturesConfiguration> provideProFeaturesConfigurationProvider;

    public Provider<OverlayInfoProvider> overlayInfoProviderProvider;

    public Provider<FeatureItemsRepository> featureItemsRepositoryProvider;

    public Provider<RemoteProjectsManager> remoteProjectsManagerProvider;

    /**
     * Wraps the builder's premium status instance as a provider for
     * ExportViewModelFactory_Factory. Other consumers read the premiumStatusProvider field
     * directly.
     */
    public InstanceFactory premiumStatusProviderProvider;

    /**
     * A memoized gallery repository. Here it feeds only the export view-model factory.
     */
    public Provider<GalleryRepository> provideGalleryRepositoryProvider;

    public Provider<ExportDestinationItemsRepository> exportDestinationItemsRepositoryProvider;

    public Provider<ExportViewModelFactory> exportViewModelFactoryProvider;

    public Provider<HelpItemsRepository> helpItemsRepositoryProvider;

    public Provider<HelpViewModelFactory> helpViewModelFactoryProvider;

    public Provider<NetworkStatusProviderImpl> networkStatusProviderProvider;

    public AppComponentImpl(ContextModule contextModuleParam, ProjectsModule projectsModuleParam,
        DatabaseModule databaseModuleParam, OkHttpModule okHttpModuleParam,
        UserCredentialsManagerCoroutines userCredentialsManagerParam,
        UserAccessTokenManager userAccessTokenManagerParam,
        SecureSharingFileProvider sharingFileProviderParam,
        ClientNavigator clientNavigatorParam,
        PremiumStatusProvider premiumStatusProviderParam,
        AnalyticsEventManager analyticsEventManagerParam,
        PixaloopIdsProvider idsProviderParam) {
      // The builder-supplied instances are stored first because subcomponents read these fields
      // when they inject. initialize itself works from the parameters.
      this.contextModule = contextModuleParam;
      this.analyticsEventManager = analyticsEventManagerParam;
      this.idsProvider = idsProviderParam;
      this.userCredentialsManager = userCredentialsManagerParam;
      this.premiumStatusProvider = premiumStatusProviderParam;
      this.sharingFileProvider = sharingFileProviderParam;
      this.clientNavigator = clientNavigatorParam;

      // Seven of the eleven constructor arguments are forwarded. The other four, the credentials
      // manager, sharing file provider, navigator and ids provider, are reached only through the
      // fields just assigned.
      initialize(contextModuleParam, projectsModuleParam, databaseModuleParam, okHttpModuleParam,
          userAccessTokenManagerParam, premiumStatusProviderParam, analyticsEventManagerParam);
    }

    private void initialize(final ContextModule contextModuleParam,
        final ProjectsModule projectsModuleParam, final DatabaseModule databaseModuleParam,
        final OkHttpModule okHttpModuleParam,
        final UserAccessTokenManager userAccessTokenManagerParam,
        PremiumStatusProvider premiumStatusProviderParam,
        AnalyticsEventManager analyticsEventManagerParam) {
      // The activity factory providers come first. They capture only appComponentImpl and do
      // nothing until get() is called, so their place in the order has no effect on the chain that
      // follows.
      this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivityModule_BindMainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public MainActivityModule_BindMainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.importActivitySubcomponentFactoryProvider = new Provider<ImportActivityModule_BindImportActivity.ImportActivitySubcomponent.Factory>() {
        @Override
        public ImportActivityModule_BindImportActivity.ImportActivitySubcomponent.Factory get() {
          return new ImportActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsActivitySubcomponentFactoryProvider = new Provider<SettingsActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory>() {
        @Override
        public SettingsActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory get() {
          return new SettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // From here on, the order is a dependency order. Each factory receives provider fields by
      // value when it is constructed, so a provider must be assigned before any line that passes
      // it. Moving the project DAO line above the database line, for example, would hand null to
      // the DAO factory.
      this.provideContextProvider = new ContextModule_ProvideContextFactory(contextModuleParam);
      // DoubleCheck.provider wraps a factory so that the first get() creates the value and later
      // calls return that same object, with locking so that concurrent first calls still produce
      // one instance. Every DoubleCheck here therefore yields one object per AppComponentImpl.
      this.appDatabaseProvider = DoubleCheck.provider(new DatabaseModule_ProvideAppDatabaseFactory(databaseModuleParam));
      this.projectDaoProvider = DoubleCheck.provider(new DatabaseModule_ProvideProjectDaoFactory(databaseModuleParam, appDatabaseProvider));
      // The project repository needs the database, the DAO and the context provider. All three are
      // assigned above.
      this.projectRepositoryProvider = DoubleCheck.provider(new ProjectsModule_ProvideProjectRepositoryFactory(projectsModuleParam, appDatabaseProvider, projectDaoProvider, provideContextProvider));
      // InstanceFactory returns the given object on every get(). The cast matches the raw field
      // type.
      this.providesUserAccessTokenManagerProvider = (InstanceFactory) InstanceFactory.create(userAccessTokenManagerParam);
      // The LtNetwork client is built lazily from the token manager provider. The remote
      // downloader on the next line depends on it.
      this.okHttpClientProvider = DoubleCheck.provider(new OkHttpModule_ProvideOkHttpClientFactory(okHttpModuleParam, providesUserAccessTokenManagerProvider));
      this.remoteDownloaderProvider = DoubleCheck.provider(new RemoteDownloader_Factory(okHttpClientProvider));
      // The remote resources configuration is built from the context alone. The URL manager, the
      // storage manager, the remote assets manager and the remote projects manager all read it, so
      // it must stay above them.
      this.remoteResourcesManagerConfigurationProvider = DoubleCheck.provider(new ActivityModule_ProvideRemoteAssetsManagerConfigurationFactory(provideContextProvider));
      this.provideDeviceLocaleProvider = new ActivityModule_ProvideDeviceLocaleProviderFactory(provideContextProvider);
      // The URL manager combines the memoized configuration with the unmemoized locale provider.
      this.urlManagerProvider = DoubleCheck.provider(new ActivityModule_ProvideUrlManagerFactory(remoteResourcesManagerConfigurationProvider, provideDeviceLocaleProvider));
      this.assetsStorageManagerProvider = DoubleCheck.provider(new ActivityModule_ProvideStorageManagerFactory(provideContextProvider, remoteResourcesManagerConfigurationProvider, provideDeviceLocaleProvider));
      this.analyticsEventManagerProvider = (InstanceFactory) InstanceFactory.create(analyticsEventManagerParam);
      // The remote assets manager takes six inputs, all assigned above. The renderer factory,
      // overlay info, feature items, remote projects and export factory all depend on it, so it
      // must precede them.
      this.remoteAssetsManagerProvider = DoubleCheck.provider(new RemoteAssetsManager_Factory(remoteDownloaderProvider, provideContextProvider, remoteResourcesManagerConfigurationProvider, urlManagerProvider, assetsStorageManagerProvider, analyticsEventManagerProvider));
      // Renderer chain: RendererFactory, then ActiveRenderer, then ActiveProject, each memoized.
      // ActiveProject and every consumer of activeRendererProvider therefore share one
      // ActiveRenderer.
      this.rendererFactoryProvider = DoubleCheck.provider(new RendererFactory_Factory(provideContextProvider, projectRepositoryProvider, remoteAssetsManagerProvider));
      this.activeRendererProvider = DoubleCheck.provider(new ActiveRenderer_Factory(rendererFactoryProvider));
      this.activeProjectProvider = DoubleCheck.provider(new ActiveProject_Factory(provideContextProvider, activeRendererProvider));
      // The pro-features provider takes no inputs. The derived configuration on the next line
      // reads it.
      this.proFeaturesConfigurationProviderProvider = DoubleCheck.provider(ProFeaturesConfigurationProvider_Factory.create());
      this.provideProFeaturesConfigurationProvider = DoubleCheck.provider(new ActivityModule_ProvideProFeaturesConfigurationFactory(proFeaturesConfigurationProviderProvider));
      // Overlay info needs only remote assets. It must precede the feature items and remote
      // projects lines, which take it as an input.
      this.overlayInfoProviderProvider = DoubleCheck.provider(new OverlayInfoProvider_Factory(remoteAssetsManagerProvider));
      // The feature items repository takes five inputs, including the derived pro-features
      // configuration rather than its provider.
      this.featureItemsRepositoryProvider = DoubleCheck.provider(new FeatureItemsRepository_Factory(provideProFeaturesConfigurationProvider, remoteAssetsManagerProvider, overlayInfoProviderProvider, provideContextProvider, analyticsEventManagerProvider));
      // The remote projects manager takes seven inputs: repository, configuration, assets,
      // downloader, overlay, context and analytics.
      this.remoteProjectsManagerProvider = DoubleCheck.provider(new ActivityModule_ProvideRemoteProjectsManagerFactory(projectRepositoryProvider, remoteResourcesManagerConfigurationProvider, remoteAssetsManagerProvider, remoteDownloaderProvider, overlayInfoProviderProvider, provideContextProvider, analyticsEventManagerProvider));
      this.premiumStatusProviderProvider = (InstanceFactory) InstanceFactory.create(premiumStatusProviderParam);
      this.provideGalleryRepositoryProvider = DoubleCheck.provider(new ActivityModule_ProvideGalleryRepositoryFactory(provideContextProvider));
      this.exportDestinationItemsRepositoryProvider = DoubleCheck.provider(ExportDestinationItemsRepository_Factory.create());
      // The export view-model factory comes after all ten of its inputs, including the gallery and
      // export destination repositories created just above.
      this.exportViewModelFactoryProvider = DoubleCheck.provider(new ExportViewModelFactory_Factory(provideContextProvider, premiumStatusProviderProvider, projectRepositoryProvider, provideGalleryRepositoryProvider, activeProjectProvider, exportDestinationItemsRepositoryProvider, analyticsEventManagerProvider, remoteAssetsManagerProvider, proFeaturesConfigurationProviderProvider, activeRendererProvider));
      this.helpItemsRepositoryProvider = DoubleCheck.provider(new HelpItemsRepository_Factory(provideContextProvider));
      // The help factory depends only on the help items repository, which is assigned on the line
      // before.
      this.helpViewModelFactoryProvider = DoubleCheck.provider(new HelpViewModelFactory_Factory(helpItemsRepositoryProvider));
      // The network status provider is placed last. Its only consumer,
      // ImportActivitySubcomponentImpl.createViewModelFactory, runs after construction.
      this.networkStatusProviderProvider = DoubleCheck.provider(new NetworkStatusProviderImpl_Factory(provideContextProvider));
    }

    @Override
    public final ProjectRepository getProjectRepository() {
      // The first call may create the repository. Later calls return the same instance.
      return projectRepositoryProvider.get();
    }

    @Override
    public final SecureSharingFileProvider getSharingFileProvider() {
      // Returns the exact object the builder received.
      return sharingFileProvider;
    }

    @Override
    public final ActiveRenderer getActiveRenderer() {
      // The renderer is created on the first call and reused afterward, and it is the same
      // instance held by ActiveProject.
      return activeRendererProvider.get();
    }

    /**
     * The top-level table lists only the three activity classes. Fragments are absent, so they
     * must be injected through their activity's injector. A new injector and map are built on
     * every call.
     */
    @Override
    public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
      ImmutableMap injectorFactories = ImmutableMap.of(MainActivity.class, mainActivitySubcomponentFactoryProvider, ImportActivity.class, importActivitySubcomponentFactoryProvider, SettingsActivity.class, settingsActivitySubcomponentFactoryProvider);
      ImmutableMap stringKeyedFactories = ImmutableMap.of();
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedFactories);
    }
  }

  // Collects eleven inputs through chained setters that each return this. Call order is free, and
  // a setter called twice keeps the last value.
  public static final class Builder implements AppComponent.Builder {
    public PixaloopIdsProvider idsProvider;

    public ContextModule contextModule;

    public AnalyticsEventManager analyticsEventManager;

    public DatabaseModule databaseModule;

    public UserCredentialsManagerCoroutines userCredentialsManagerCoroutines;

    public UserCredentialsManagerRx2 userCredentialsManagerRx2;

    public Application application;

    public UserAccessTokenManager userAccessTokenManager;

    public SecureSharingFileProvider sharingFileProvider;

    public ClientNavigator clientNavigator;

    public PremiumStatusProvider premiumStatusProvider;

    @Override
    public final AppComponent.Builder idsProvider(PixaloopIdsProvider idsProviderParam) {
      // Most setters reject null at once. contextModule, databaseModule and
      // userCredentialsManagerRx2 accept null here, and a missing value for them is caught only in
      // build.
      Objects.requireNonNull(idsProviderParam);
      this.idsProvider = idsProviderParam;
      return this;
    }

    @Override
    public final AppComponent.Builder contextModule(ContextModule contextModuleParam) {
      // Accepts null without a check. A null value here makes build fail on its contextModule
      // check.
      this.contextModule = contextModuleParam;
      return this;
    }

    @Override
    public final AppComponent.Builder analyticsEventManager(AnalyticsEventManager analyticsEventManagerParam) {
      Objects.requireNonNull(analyticsEventManagerParam);
      this.analyticsEventManager = analyticsEventManagerParam;
      return this;
    }

    @Override
    public final AppComponent.Builder databaseModule(DatabaseModule databaseModuleParam) {
      // Accepts null like contextModule. build requires a non-null value.
      this.databaseModule = databaseModuleParam;
      return this;
    }

    @Override
    public final AppComponent.Builder userCredentialsManagerCoroutines(UserCredentialsManagerCoroutines userCredentialsManagerParam) {
      Objects.requireNonNull(userCredentialsManagerParam);
      this.userCredentialsManagerCoroutines = userCredentialsManagerParam;
      return this;
    }

    @Override
    public final AppComponent.Builder clientNavigator(ClientNavigator clientNavigatorParam) {
      Objects.requireNonNull(clientNavigatorParam);
      this.clientNavigator = clientNavigatorParam;
      return this;
    }

    @Override
    public final AppComponent.Builder userCredentialsManagerRx2(UserCredentialsManagerRx2 userCredentialsManagerParam) {
      // Accepts null here, but build's first check requires a non-null value.
      this.userCredentialsManagerRx2 = userCredentialsManagerParam;
      return this;
    }

    @Override
    public final AppComponent.Builder userAccessTokenManager(UserAccessTokenManager userAccessTokenManagerParam) {
      Objects.requireNonNull(userAccessTokenManagerParam);
      this.userAccessTokenManager = userAccessTokenManagerParam;
      return this;
    }

    @Override
    public final AppComponent.Builder premiumStatusProvider(PremiumStatusProvider premiumStatusProviderParam) {
      Objects.requireNonNull(premiumStatusProviderParam);
      this.premiumStatusProvider = premiumStatusProviderParam;
      return this;
    }

    @Override
    public final AppComponent.Builder application(Application applicationParam) {
      Objects.requireNonNull(applicationParam);
      this.application = applicationParam;
      return this;
    }

    @Override
    public final AppComponent.Builder sharingFileProvider(SecureSharingFileProvider sharingFileProviderParam) {
      Objects.requireNonNull(sharingFileProviderParam);
      this.sharingFileProvider = sharingFileProviderParam;
      return this;
    }

    /**
     * Every field must be non-null, or build throws before anything is created. ProjectsModule and
     * OkHttpModule cannot be set on the builder and are created fresh here. Calling build twice on
     * one builder gives two graphs that share the supplied instances but have separate memoized
     * singletons.
     */
    @Override
    public final AppComponent build() {
      // The checks run in this fixed order, so when several inputs are missing, the first missing
      // one in this list is the one reported.
      Preconditions.checkBuilderRequirement(userCredentialsManagerRx2, UserCredentialsManagerRx2.class);
      Preconditions.checkBuilderRequirement(userCredentialsManagerCoroutines, UserCredentialsManagerCoroutines.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(userAccessTokenManager, UserAccessTokenManager.class);
      Preconditions.checkBuilderRequirement(sharingFileProvider, SecureSharingFileProvider.class);
      Preconditions.checkBuilderRequirement(clientNavigator, ClientNavigator.class);
      Preconditions.checkBuilderRequirement(premiumStatusProvider, PremiumStatusProvider.class);
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      Preconditions.checkBuilderRequirement(analyticsEventManager, AnalyticsEventManager.class);
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      Preconditions.checkBuilderRequirement(idsProvider, PixaloopIdsProvider.class);
      // The constructor argument order is fixed: context module, projects module, database module,
      // OkHttp module, credentials, token manager, sharing, navigator, premium, analytics, ids.
      return new AppComponentImpl(contextModule, new ProjectsModule(), databaseModule, new OkHttpModule(), userCredentialsManagerCoroutines, userAccessTokenManager, sharingFileProvider, clientNavigator, premiumStatusProvider, analyticsEventManager, idsProvider);
    }
  }
}
