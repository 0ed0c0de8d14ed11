/*
 * Holds the export screen's state as LiveData fed by RxJava streams. The constructor picks the
 * supported encoder resolutions, seeds exportModelSubject with a default ExportModel and selects
 * the first destination. It then subscribes to the open-project ids, the premium status and the
 * action state machine, delivering results on the main thread to consumers whose subscriptions all
 * sit in disposables until onCleared. Choosing a destination or crop rebuilds the toolbar lists
 * and recomputes the export duration, which is pushed back into exportModelSubject as a new
 * ExportModel. exportModelSubject must already hold a model before any duration update, because
 * updateDuration builds on its current value.
 */
package com.dravelin.pixaloop.export;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.primitives.Longs;
import com.dravelin.common.utils.android.lifecycle.SelfDisposableEvent;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.analytics.ExportsTracker;
import com.dravelin.pixaloop.billing.PremiumStatus;
import com.dravelin.pixaloop.billing.PremiumStatusProvider;
import com.dravelin.pixaloop.features.MusicModel;
import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.features.ProjectWithImage;
import com.dravelin.pixaloop.util.ImageLoader;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import java.io.File;
import com.dravelin.pixaloop.features.ProFeaturesConfigurationProvider;
import com.dravelin.pixaloop.imports.gallery.repository.GalleryRepository;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.render.PixaloopAnimator;
import com.dravelin.pixaloop.render.active_renderer.ActiveRenderer;
import com.dravelin.pixaloop.toolbar.ToolbarItem;
import com.dravelin.pixaloop.toolbar.ToolbarItemStyle;
import com.dravelin.pixaloop.util.ActionAcceptanceStateMachine;
import com.dravelin.pixaloop.video.ExportModel;

import androidx.core.util.Pair;

import io.reactivex.functions.BiFunction;
import com.dravelin.pixaloop.video.VideoEncoder;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import unnamed.CompatHelpers;
import unnamed.ExportViewConsumer;
import unnamed.LiveDataPoster;
import unnamed.ProjectRepositoryFunction;

public class ExportViewModel extends ViewModel {
  /**
   * Six seconds in nanoseconds: 6,000,000,000.
   */
  public static final long TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(6);
  /**
   * The two largest resolutions, 2K and 4K, as a set.
   */
  public static final ImmutableSet<VideoResolution> HIGH_RESOLUTIONS =
      ImmutableSet.of(VideoResolution._2K, VideoResolution._4K);
  /**
   * Null until the premium stream's first value reaches an active observer; selectDestination
   * reads null as not premium.
   */
  public final LiveData<Boolean> isPremium;
  /**
   * Holds a View visibility constant, set by selectDestination.
   */
  public final MutableLiveData<Integer> resolutionSelectorVisibility = new MutableLiveData<>();
  @SuppressLint({})
  public final Context context;
  /**
   * Owns every subscription made in the constructor and is cleared in onCleared.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final RemoteAssetsManager remoteAssetsManager;
  public final PixaloopAnimator animator;
  /**
   * At most three resolutions, largest first, fixed at construction.
   */
  public final List<VideoResolution> supportedResolutions;
  public final List<DestinationItem> destinationItems;
  public final AnalyticsEventManager analyticsEventManager;
  public final MutableLiveData<DurationConfig> durationConfig = new MutableLiveData<>();
  public final MutableLiveData<List<ToolbarItem>> toolbarItems = new MutableLiveData<>();
  public final MutableLiveData<CropToolbarItems> cropToolbarItems = new MutableLiveData<>();
  public final MutableLiveData<Integer> progress = new MutableLiveData<>();
  public final MutableLiveData<ExportViewState> viewState = new MutableLiveData<>();
  public final MutableLiveData<SelfDisposableEvent<Integer>> errorEvent = new MutableLiveData<>();
  public final MutableLiveData<CropWidgetState> cropWidgetState = new MutableLiveData<>();
  /**
   * Holds the current ExportModel from construction on; updateDuration reads its value and
   * replaces it with a rebuilt copy.
   */
  public final BehaviorSubject<ExportModel> exportModelSubject = BehaviorSubject.create();
  public final GalleryRepository galleryRepository;
  /**
   * Null only until the constructor's selectDestination call.
   */
  public DestinationItem selectedDestination;
  /**
   * Set by updateCropToolbar; updateDuration dereferences it, so it must be set before any
   * duration update.
   */
  public CropItem selectedCrop;
  /**
   * May be null; onCleared and updateCropToolbar skip it when it is.
   */
  public CropController cropController;
  public boolean hasPendingExport;
  /**
   * Disposed in onCleared if it is still active.
   */
  public Disposable durationDisposable = null;
  public Uri outputUri = null;
  public ExportsTracker exportsTracker;
  public final ProFeaturesConfigurationProvider proFeaturesConfigurationProvider;
  public ActiveRenderer activeRenderer;
  public Bitmap previewBitmap;
  public final ActionAcceptanceStateMachine actionAcceptanceStateMachine;
  public final MutableLiveData actionStateLiveData;

  public ExportViewModel(
      Context context,
      PremiumStatusProvider premiumStatusProvider,
      ProjectRepository projectRepository,
      GalleryRepository galleryRepository,
      Observable<String> openProjectsIdsObservable,
      ExportDestinationItemsRepository destinationItemsRepository,
      AnalyticsEventManager analyticsEventManager,
      RemoteAssetsManager remoteAssetsManager,
      ProFeaturesConfigurationProvider proFeaturesConfigurationProvider,
      ActiveRenderer activeRenderer) {

    final Observable<PremiumStatus> premiumStatusObservable =
        premiumStatusProvider.getPremiumStatus();
    // Maps each PremiumStatus to its isPremium flag; the LiveData and the two subscriptions below
    // all use this stream.
    final Observable<Boolean> isPremiumObservable =
        new ObservableMap<>(premiumStatusObservable, PremiumStatus::isPremium);
    // LATEST keeps only the newest flag when the LiveData's observer falls behind.
    isPremium =
        LiveDataReactiveStreams.fromPublisher(
            isPremiumObservable.toFlowable(BackpressureStrategy.LATEST));

    this.context = context;
    this.galleryRepository = galleryRepository;
    this.analyticsEventManager = analyticsEventManager;
    this.remoteAssetsManager = remoteAssetsManager;
    this.proFeaturesConfigurationProvider = proFeaturesConfigurationProvider;
    this.activeRenderer = activeRenderer;

    // Throws NullPointerException at once if no repository is given; the destinations themselves
    // come from the enum, in declaration order.
    Objects.requireNonNull(destinationItemsRepository);
    destinationItems = Arrays.asList(DestinationItem.values());

    animator = new PixaloopAnimator(context, activeRenderer);

    // Runs while the field is still null, so it probes the codecs instead of returning a cached
    // list.
    supportedResolutions = findSupportedResolutions();

    // The last entry is the smallest kept resolution. For example, if 4K, 2K and 1080P are kept,
    // the crop starts at 1080P. An empty list makes getLast throw NoSuchElementException.
    final VideoResolution initialCropResolution =
        Iterables.getLast(supportedResolutions);
    final ExportModel.Builder builder = ExportModel.defaultBuilder();
    builder.setSelectedVideoResolution(initialCropResolution);
    builder.setCropRect(initialCropResolution.toRectF());
    // Must come before selectDestination, whose updateDuration call rebuilds the current model and
    // would fail on an empty subject.
    exportModelSubject.onNext(builder.build());
    // Selecting here fills the toolbar, crop toolbar, duration and resolution-selector LiveData
    // before any observer attaches.
    selectDestination(this.destinationItems.get(0));

    // Each project id is mapped through ProjectRepositoryFunction to a Single and flattened.
    // Because delayErrors is false, one failed lookup ends the stream. Each subscription to this
    // observable runs its own lookups.
    final Observable projectsObservable =
        new ObservableFlatMapSingle<>(
            openProjectsIdsObservable, new ProjectRepositoryFunction(projectRepository, 2), false);

    // Next values go to ExportViewConsumer variant 2 and errors to variant 3; completion and
    // subscription are no-ops.
    final LambdaObserver initialLoadObserver =
        new LambdaObserver<>(
            new ExportViewConsumer(this, 2),
            new ExportViewConsumer(this, 3),
            Functions.EMPTY_ACTION, Functions.emptyConsumer());
    // Values arrive on the main thread, where LiveData setValue is allowed.
    projectsObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(initialLoadObserver);
    disposables.add(initialLoadObserver);

    // Loads the project for export off the main thread, then delivers it on the main thread.
    final Observable exportProjectObservable =
        new ObservableFlatMapSingle<>(
            projectsObservable.observeOn(Schedulers.io()),
            (Function<Project, Single<ProjectWithImage>>) project ->
                ImageLoader.loadBitmap(Uri.fromFile(new File(project.getImagePath())), context, null)
                    // The loaded bitmap is paired with the project.
                    .map(bitmap -> new ProjectWithImage(project, bitmap)), false)
            .observeOn(AndroidSchedulers.mainThread());
    // Loaded ProjectWithImage values go to variant 4 and errors to variant 5.
    final LambdaObserver exportProjectObserver =
        new LambdaObserver<>(
            new ExportViewConsumer(this, 4),
            new ExportViewConsumer(this, 5),
            Functions.EMPTY_ACTION, Functions.emptyConsumer());
    exportProjectObservable.subscribe(exportProjectObserver);
    disposables.add(exportProjectObserver);

    // Premium flags reach ExportViewConsumer variant 0 on the main thread.
    disposables.add(isPremiumObservable.hide().observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ExportViewConsumer(this, 0)));

    // combineLatest emits only once both sources have a value. exportModelSubject already holds
    // one, so the first pair comes with the first premium status, and a new pair follows any
    // change to either source.
    disposables.add(
        Observable.combineLatest(isPremiumObservable.hide(), exportModelSubject.hide(),
                (BiFunction<Boolean, ExportModel, Pair<Boolean, ExportModel>>) Pair::new)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ExportViewConsumer(this, 1)));

    exportsTracker = ExportsTracker.getInstance(context);

    actionAcceptanceStateMachine = new ActionAcceptanceStateMachine();
    final MutableLiveData actionStateData = new MutableLiveData<>();
    // State changes are posted into actionStateData on the main thread.
    disposables.add(
        actionAcceptanceStateMachine
            .getStateChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LiveDataPoster(actionStateData, 7)));
    // actionStateLiveData is fed from the state machine's stateSubject.
    actionStateLiveData = actionStateData;
  }

  /**
   * Posts a one-shot export_load_error event and logs the throwable; because it uses setValue, it
   * must run on the main thread.
   */
  public static void onInitialLoadError(ExportViewModel model, Throwable throwable) {
    model.errorEvent.setValue(new SelfDisposableEvent<>(R.string.export_load_error));
    Timber.tag("ExportViewModel").e(throwable, "Failed during initial loading of project.");
  }

  @Override
  public final void onCleared() {
    animator.dispose();
    if (durationDisposable != null && !durationDisposable.isDisposed()) {
      durationDisposable.dispose();
    }
    disposables.clear();
    if (cropController != null) {
      cropController.disposables.clear();
    }
  }

  /**
   * Returns the cached list once the field is set. Otherwise it probes for a video/avc encoder at
   * each size from 4K down to 480P, keeps the supported ones in that order and returns at most the
   * first three. If only 1080P, 720P and 480P have encoders, all three come back; if all five do,
   * the result is 4K, 2K and 1080P.
   */
  public final List<VideoResolution> findSupportedResolutions() {
    if (supportedResolutions != null) {
      return supportedResolutions;
    }

    final ImmutableList<VideoResolution> sortedResolutions =
        ImmutableList
            .of(VideoResolution._4K, VideoResolution._2K, VideoResolution._1080P,
                VideoResolution._720P, VideoResolution._480P);

    final ImmutableList.Builder<VideoResolution> builder = new ImmutableList.Builder<>();
    for (VideoResolution resolution : sortedResolutions) {
      final MediaFormat format =
          MediaFormat.createVideoFormat("video/avc", resolution.width, resolution.height);
      // A resolution is kept only when the lookup returns an encoder.
      if (VideoEncoder.codecList.findEncoderForFormat(format) != null) {
        builder.add(resolution);
      }
    }

    final ImmutableList<VideoResolution> resolutions = builder.build();

    for (VideoResolution resolution : resolutions) {
      "".concat(resolution.toString());
    }
    final Timber.Forest forest = Timber.Forest;
    // Logs the full kept list, before the cut to three, at info level.
    forest.i(CompatHelpers.taggedMessageBuilder(forest, "ExportViewModel", "Supported resolutions: ")
        .append(resolutions.toString())
        .toString());

    // subList returns a view over the immutable list.
    return resolutions.size() > 3
        ? resolutions.subList(0, 3)
        : resolutions;
  }

  /**
   * Order matters: updateCropToolbar sets selectedCrop to the destination's first crop before
   * updateDuration reads it, so cropItems must not be empty. The crop list is flagged as new only
   * when the destination actually changed.
   */
  public final void selectDestination(DestinationItem destinationItem) {
    final DestinationItem oldDestination = selectedDestination;
    selectedDestination = destinationItem;
    // A null premium value, as before the first status arrives, counts as not premium.
    updateToolbarItems(isPremium.getValue() != null && isPremium.getValue());
    updateCropToolbar(selectedDestination.cropItems.get(0), selectedDestination != oldDestination);
    updateDuration(/*force*/true);
    // GONE with one resolution or none, INVISIBLE for GIF (the selector keeps its layout space),
    // VISIBLE otherwise.
    resolutionSelectorVisibility.setValue(
        findSupportedResolutions().size() <= 1 ? View.GONE :
            Objects.equals(destinationItem, DestinationItem.GIF) ? View.INVISIBLE
                : View.VISIBLE);
  }

  @UiThread
  public final void updateToolbarItems(boolean isPremium) {
    final List<ToolbarItem> items = new ArrayList<>();
    for (DestinationItem item : destinationItems) {
      final ToolbarItem.Builder builder = ToolbarItem.builder();
      builder.setId(item.name());
      builder.setStyle(ToolbarItemStyle.EXPORT_ICON);
      builder.setTitle(context.getString(item.title));
      builder.setIcon(item.icon);
      builder.setSelected(item == selectedDestination);
      builder.setLoading(false);
      builder.setPrimary(false);
      builder.setEnabled(true);
      builder.setDisplayDirtyDot(false);
      builder.setDisplaySelectorFrame(item == selectedDestination);
      if (item.isGif && !isPremium) {
        builder.setBadge(R.drawable.export_gif_pro_badge);
      }
      items.add(builder.build());
    }
    toolbarItems.setValue(items);
  }

  /**
   * The crop's own config takes precedence over the destination's. Without force, nothing happens
   * when that config equals the current one, so a change of music alone needs force to take
   * effect. The duration is the config's minimum unless enabled music is attached. With min 3 s,
   * max 15 s and 20 s of music the total is 15 s (15,000,000,000 ns); with 2 s of music it is 3 s.
   */
  public final void updateDuration(boolean force) {
    DurationConfig durationConfig =
        selectedCrop.durationConfig != null ? selectedCrop.durationConfig
            : selectedDestination.durationConfig;
    if (!force && durationConfig.equals(this.durationConfig.getValue())) {
      return;
    }

    ExportModel model = exportModelSubject.getValue();
    long durationNanos =
        TimeUnit.SECONDS.toNanos(durationConfig.getMinDuration());
    // Before a project is loaded the model has none, and the minimum duration is used.
    if (model != null && model.getProject() != null) {
      final MusicModel musicModel =
          model.getProject().getCurrentStep().getSessionState().getMusicModel();
      if (musicModel.hasAudioItem() && musicModel.getAudioModelItem()
          .isEnabled()) {
        // With music attached, the export lasts as long as the music, kept within the allowed range.
        durationNanos =
            TimeUnit.SECONDS.toNanos(
                Longs.constrainToRange(
                    musicModel.getUserAudioInfo().getDurationSeconds(),
                    durationConfig.getMinDuration(),
                    durationConfig.getMaxDuration()));
      }
    }

    // Needs a model in the subject; the constructor seeds one before the first call.
    exportModelSubject.onNext(
        model.toBuilder().setTotalDurationNs(durationNanos).build());
    // Published after the model, so the next non-forced call compares against this config.
    this.durationConfig.setValue(durationConfig);
  }

  /**
   * Sets selectedCrop first, rebuilds the crop buttons for the selected destination, then
   * refreshes the duration and the controller's aspect ratio. clear is passed on as
   * CropToolbarItems.isNewList.
   */
  public final void updateCropToolbar(CropItem cropItem, boolean clear) {
    final List<ToolbarItem> items = new ArrayList<>();
    selectedCrop = cropItem;
    for (CropItem item : selectedDestination.cropItems) {
      ToolbarItem.Builder builder = ToolbarItem.builder();
      builder.setId(item.name());
      builder.setStyle(ToolbarItemStyle.EXPORT_ICON);
      builder.setTitle(context.getString(item.titleRes));
      builder.setIcon(item.iconRes);
      builder.setSelected(selectedCrop == item);
      builder.setLoading(false);
      builder.setPrimary(false);
      builder.setEnabled(true);
      builder.setDisplayDirtyDot(false);
      builder.setDisplaySelectorFrame(selectedCrop == item);
      items.add(builder.build());
    }
    cropToolbarItems.setValue(new CropToolbarItems(items, clear));
    updateDuration(false);
    // Skipped while no controller is set.
    if (cropController != null) {
      cropController.setAspectRatio(selectedCrop.aspectRatio, true);
    }
  }

  /**
   * Pairs the crop buttons with whether they replace a list that belonged to another destination;
   * equals and hashCode cover both fields.
   */
  public static class CropToolbarItems {
    public final List<ToolbarItem> toolbarItems;
    public final boolean isNewList;

    public CropToolbarItems(List<ToolbarItem> toolbarItems, boolean isNewList) {
      this.toolbarItems = toolbarItems;
      this.isNewList = isNewList;
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      final CropToolbarItems that = (CropToolbarItems) o;
      return isNewList == that.isNewList
          && Objects.equals(toolbarItems, that.toolbarItems);
    }

    @Override
    public final int hashCode() {
      return Objects.hash(toolbarItems, isNewList);
    }

    @Override
    public final String toString() {
      return "CropToolbarItems{"
          + "toolbarItems=" + toolbarItems
          + ", isNewList=" + isNewList
          + '}';
    }
  }

  /**
   * Describes what the export screen should show; equals and hashCode cover all four fields.
   */
  public static class ExportViewState {
    public final UiAction uiAction;
    public final boolean showCancelButton;
    public final boolean showDismissButton;
    public final int progressPercent;

    /**
     * Parameter order differs from field order: progressPercent comes before showDismissButton.
     */
    public ExportViewState(
        UiAction uiAction, boolean showCancelButton, int progressPercent,
        boolean showDismissButton) {
      this.uiAction = uiAction;
      this.showCancelButton = showCancelButton;
      this.progressPercent = progressPercent;
      this.showDismissButton = showDismissButton;
    }

    /**
     * No buttons and zero progress.
     */
    public static ExportViewState forAction(UiAction action) {
      return new ExportViewState(action, false, 0, false);
    }

    /**
     * Error message with only the dismiss button shown.
     */
    public static ExportViewState errorState() {
      return new ExportViewState(
          UiAction.SHOW_ERROR_MESSAGE, false, 0, true);
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      final ExportViewState that = (ExportViewState) obj;
      return showCancelButton == that.showCancelButton
          && progressPercent == that.progressPercent
          && showDismissButton == that.showDismissButton
          && uiAction == that.uiAction;
    }

    @Override
    public final int hashCode() {
      return Objects.hash(uiAction, showCancelButton, progressPercent, showDismissButton);
    }

    @Override
    public final String toString() {
      return "ExportViewState{"
          + "uiAction=" + uiAction
          + ", showCancelButton=" + showCancelButton
          + ", progressPercent=" + progressPercent
          + ", showDismissButton=" + showDismissButton
          + '}';
    }

    public enum UiAction {
      NONE,
      SHOW_EXPORT_PROGRESS_DIALOG,
      SHOW_COMPLETE_MESSAGE,
      SHOW_ERROR_MESSAGE,
      SHOW_CANCELED_MESSAGE,
      LAUNCH_SHARING_INTENT
    }
  }
}
