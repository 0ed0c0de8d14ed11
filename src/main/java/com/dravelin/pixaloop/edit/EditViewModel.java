package com.dravelin.pixaloop.edit;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.dravelin.common.render.ltview.NavigationMode;
import com.dravelin.common.utils.android.lifecycle.SelfDisposableEvent;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.billing.PremiumStatusProvider;
import com.dravelin.pixaloop.edit.animate.AnimateUIModel;
import com.dravelin.pixaloop.edit.deeplink.NavigationStateDeepLinkConfig;
import com.dravelin.pixaloop.edit.effects_widget.EffectsWidgetUIModel;
import com.dravelin.pixaloop.edit.element.ElementController;
import com.dravelin.pixaloop.edit.element.ElementUIModel;
import com.dravelin.pixaloop.edit.mask_brush.BrushUiModel;
import com.dravelin.pixaloop.edit.mask_brush.MaskBrushController;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.features.FeatureItem;
import com.dravelin.pixaloop.features.MusicModel;
import com.dravelin.pixaloop.features.SessionStepCaption;
import com.dravelin.pixaloop.features.UserAudioInfoModel;
import com.dravelin.pixaloop.toolbar.ToolbarItem;
import com.dravelin.pixaloop.util.TreeNode;
import com.dravelin.pixaloop.features.FeatureItemsRepository;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.features.ProFeaturesConfiguration;
import com.dravelin.pixaloop.features.ProFeaturesConfigurationProvider;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.features.ToolbarModel;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.render.OverlayInfoProvider;
import com.dravelin.pixaloop.render.PixaloopAnimator;
import com.dravelin.pixaloop.render.active_renderer.ActiveRenderer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import unnamed.EditConsumer;
import unnamed.ProjectRepositoryFunction;

/**
 * The edit screen's state: the edit model (the project with its current session step and the
 * toolbar navigation), the controllers that turn gestures into session steps, and the live data
 * the screen shows. Loads the active project when its id is published.
 */
public class EditViewModel extends ViewModel {
  public final Context context;
  /** The context the edit controllers are built with. */
  public final Context editContext;
  public final ProjectRepository projectRepository;
  public final AnalyticsEventManager analyticsEventManager;
  public final PremiumStatusProvider premiumStatusProvider;
  /** The toolbar's feature tree and the pro status of its items. */
  public final FeatureItemsRepository featuresProvider;
  public final OverlayInfoProvider overlayInfoProvider;
  public final RemoteAssetsManager remoteAssetsManager;
  public final ProFeaturesConfigurationProvider proFeaturesConfigurationProvider;
  public final ActiveRenderer activeRenderer;
  public final PixaloopAnimator animator;
  @Nullable public NavigationStateDeepLinkConfig deepLinkConfig;
  public ProFeaturesConfiguration proFeaturesConfiguration;

  public final BehaviorSubject<EditModel> editModelSubject = BehaviorSubject.create();
  public final CompositeDisposable disposables = new CompositeDisposable();
  /** The controllers that take the photo's gestures, in dispatch order. */
  public final List<EditGestureListener> editGestureListeners = new ArrayList<>();
  public MaskBrushController maskBrushController;
  public ElementController elementController;

  public final MutableLiveData<SliderInfo> sliderInfo = new MutableLiveData<>();
  public final MutableLiveData<UndoRedoInfo> undoRedoInfo = new MutableLiveData<>();
  public final MutableLiveData<Boolean> audioModified = new MutableLiveData<>();
  public final MutableLiveData<BrushUiModel> brushUiModel = new MutableLiveData<>();
  public final MutableLiveData<ToolbarModel> toolbarItems = new MutableLiveData<>();
  public final MutableLiveData<SelfDisposableEvent<String>> toastMessage = new MutableLiveData<>();
  public final MutableLiveData<SelfDisposableEvent<Integer>> loadErrorEvent = new MutableLiveData<>();
  public final MutableLiveData<SelfDisposableEvent<String>> titleEvent = new MutableLiveData<>();
  public final MutableLiveData<AnimateUIModel> animateUIModelLiveData = new MutableLiveData<>();
  public final MutableLiveData<NavigationMode> navigationModeLiveData = new MutableLiveData<>();
  public final MutableLiveData<ElementUIModel> elementUIModelLiveData = new MutableLiveData<>();
  public final MutableLiveData<EffectsWidgetUIModel> effectsWidgetUIModelLiveData = new MutableLiveData<>();
  public final MutableLiveData<Boolean> applyButtonStateLiveData = new MutableLiveData<>(false);
  public final MutableLiveData<Boolean> fpsMonitoringLiveData = new MutableLiveData<>(false);

  public EditViewModel(Context context, ProjectRepository projectRepository,
      BehaviorSubject<String> projectSubject, AnalyticsEventManager analyticsEventManager,
      PremiumStatusProvider premiumStatusProvider, FeatureItemsRepository featureItemsRepository,
      OverlayInfoProvider overlayInfoProvider, RemoteAssetsManager remoteAssetsManager,
      ProFeaturesConfigurationProvider proFeaturesConfigurationProvider,
      @Nullable NavigationStateDeepLinkConfig deepLinkConfig, ActiveRenderer activeRenderer) {
    this.context = context;
    this.editContext = context;
    this.projectRepository = projectRepository;
    this.analyticsEventManager = analyticsEventManager;
    this.premiumStatusProvider = premiumStatusProvider;
    this.featuresProvider = featureItemsRepository;
    this.overlayInfoProvider = overlayInfoProvider;
    this.remoteAssetsManager = remoteAssetsManager;
    this.proFeaturesConfigurationProvider = proFeaturesConfigurationProvider;
    this.deepLinkConfig = deepLinkConfig;
    this.activeRenderer = activeRenderer;
    this.proFeaturesConfiguration = proFeaturesConfigurationProvider.getConfiguration();
    animator = new PixaloopAnimator(context, activeRenderer);

    // Each published project id loads that project and starts its edit model.
    disposables.add(projectSubject
        .switchMapSingle(projectRepository::loadProject)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new EditConsumer(this, 2), new EditConsumer(this, 3)));
    // Slider, undo/redo and audio state follow the edit model.
    disposables.add(editModelSubject.subscribe(new EditConsumer(this, 5)));
    // The animator plays the current step's session.
    disposables.add(editModelSubject
        .map(editModel -> editModel.getProject().getCurrentStep())
        .distinctUntilChanged()
        .subscribe(new EditConsumer(this, 12)));
    // A step that enters the history (a captioned one) is stored as the project's current step,
    // where undo and redo load it from.
    disposables.add(editModelSubject
        .map(EditModel::getProject)
        .distinctUntilChanged()
        .filter(project -> project.getCurrentStep().getSessionStepCaption() != null)
        .concatMapCompletable(project ->
            (Completable) new ProjectRepositoryFunction(projectRepository, 1).apply(project))
        .subscribe(() -> { }, throwable -> timber.log.Timber.tag("EditViewModel").e(throwable,
            "failed to store a step")));
    // Nothing in this version disables the toolbar.
    disposables.add(Observable.combineLatest(editModelSubject, Observable.just(Boolean.TRUE), Pair::new)
        .subscribe(new EditConsumer(this, 10)));
  }

  /** A controller's step: the edit model moves to it (a captioned step enters the history). */
  public static void onSessionStep(EditViewModel viewModel, SessionStep step) {
    EditModel editModel = viewModel.editModelSubject.getValue();
    if (editModel != null) {
      viewModel.editModelSubject.onNext(editModel.withStep(step).build());
    }
  }

  /** Hands the current session to the animator again, as a change of session when asked. */
  public void updateRenderer(boolean isSessionChange) {
    EditModel editModel = editModelSubject.getValue();
    if (editModel != null) {
      animator.updateSession(editModel.getSessionState(), isSessionChange);
    }
  }

  /**
   * Loads the project's step at index and makes it the current step, then hands it to
   * onStepApplied (may be null).
   */
  public void moveToStep(int index, @Nullable Consumer<SessionStep> onStepApplied, boolean isUndo,
      EditModel editModel) {
    Project project = editModel.getProject();
    disposables.add(projectRepository.getCurrentStep(project.getId(), index)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(step -> {
          EditModel.Builder builder = editModel.withoutPreview();
          builder.projectBuilder().setCurrentStep(step).setCurrentStepIndex(index);
          editModelSubject.onNext(builder.build());
          if (onStepApplied != null) {
            onStepApplied.accept(step);
          }
        }, throwable -> timber.log.Timber.tag("EditViewModel").e(throwable,
            "failed to move to step %d of project %s", index, project.getId())));
  }

  /**
   * A toolbar item was clicked (in the drawer when fromDrawer): the step its handler makes, if
   * any, then the navigation the click leads to.
   */
  public void selectToolbarItem(ToolbarItem item, boolean fromDrawer) {
    EditModel editModel = editModelSubject.getValue();
    if (editModel == null) {
      return;
    }
    NavigationState navigation = editModel.getNavigationState();
    TreeNode<FeatureItem> node = NavigationState.findNodeById(navigation.getActiveNode(), item.getId());
    EditModel.Builder builder = editModel.toBuilder();
    SessionState sessionState = editModel.getSessionState();
    if (node != null) {
      Optional<SessionStep> step =
          node.value.getItemClickedHandler().onItemClick(item.getId(), editModel, context.getResources());
      if (step.isPresent()) {
        builder = editModel.withStep(step.get());
        sessionState = step.get().getSessionState();
      }
    }
    List<String> drawerIds = navigation.getDrawerNavigationState().getFeatureItemIds();
    NavigationState newNavigation = fromDrawer && drawerIds.contains(item.getId())
        ? navigation.withDrawerSelection(drawerIds, drawerIds.indexOf(item.getId()))
        : navigation.onItemTapped(item.getId(), sessionState);
    editModelSubject.onNext(builder.setNavigationState(newNavigation).build());
  }

  /** Leaving the preview drops the previewed item. */
  public void setPreviewing(boolean previewing) {
    EditModel editModel = editModelSubject.getValue();
    if (!previewing && editModel != null && editModel.getPreviewId() != null) {
      editModelSubject.onNext(editModel.withoutPreview().build());
    }
  }

  /** Sets the user's own audio as the session's music, as a step of the history. */
  public void applyUserAudio(UserAudioInfoModel userAudioInfo) {
    EditModel editModel = editModelSubject.getValue();
    if (editModel == null) {
      return;
    }
    SessionState sessionState = editModel.getSessionState();
    MusicModel musicModel = sessionState.getMusicModel().toBuilder().setUserAudioInfo(userAudioInfo).build();
    SessionStep step = SessionStep.builder()
        .setSessionState(sessionState.toBuilder().setMusicModel(musicModel).build())
        .setSessionStepCaption(SessionStepCaption.create(context.getString(R.string.music_name_my_beat)))
        .build();
    editModelSubject.onNext(editModel.withStep(step).build());
  }

  /** The toolbar's back: one level up the feature tree. */
  public void navigateBack() {
    EditModel editModel = editModelSubject.getValue();
    if (editModel != null) {
      NavigationState state = editModel.getNavigationState().navigateUp(editModel.getSessionState());
      editModelSubject.onNext(editModel.toBuilder().setNavigationState(state).build());
    }
  }

  /** True when the back press went up the toolbar rather than leaving the screen. */
  public boolean onBackPressed() {
    EditModel editModel = editModelSubject.getValue();
    if (editModel == null || editModel.getNavigationState().getActiveDepth() == 0) {
      return false;
    }
    navigateBack();
    return true;
  }

  @Override
  protected void onCleared() {
    disposables.dispose();
    editGestureListeners.forEach(EditGestureListener::clear);
    animator.dispose();
  }

  /** Reads the session state being edited, or null before a project is loaded. */
  public interface CurrentSessionStateProvider {
    @Nullable
    SessionState getCurrentSessionState();
  }

  /** The help video that the help button opens for a feature of the toolbar. */
  public static final class SelectedFeatureItemHelpInfo {
    public static final ImmutableMap<String, Integer> helpItemIds = ImmutableMap.of(
        "animate", R.id.help_video_animate,
        "animate_loop", R.id.help_video_loop);
  }

  /** The slider under the toolbar: shown or not, its value, range and pivot. */
  public static final class SliderInfo {
    public final boolean layout;
    public final float current;
    public final float min;
    public final float max;
    public final float pivot;

    public SliderInfo(boolean layout, float current, float min, float max, float pivot) {
      this.layout = layout;
      this.current = current;
      this.min = min;
      this.max = max;
      this.pivot = pivot;
    }
  }

  public static final class UndoRedoInfo {
    public final boolean canUndo;
    public final boolean canRedo;

    public UndoRedoInfo(boolean canUndo, boolean canRedo) {
      this.canUndo = canUndo;
      this.canRedo = canRedo;
    }
  }
}
