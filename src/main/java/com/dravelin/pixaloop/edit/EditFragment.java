/*
 * Hosts the edit screen. onCreate obtains the fragment-scoped EditViewModel and the
 * activity-scoped MusicImportViewModel, and onViewCreated wires the toolbar, slider, buttons and
 * render view to them. The animate, mask brush, element and effects widget controllers are built
 * for each view from streams of viewModel.editModelSubject and the render view's navigation model.
 * Their outputs flow back into that subject and into LiveData the fragment observes, and each
 * controller joins viewModel.editGestureListeners, which GestureListener feeds. onDestroyView
 * clears viewDisposables and that listener list, so every new view starts from an empty set.
 */
package com.dravelin.pixaloop.edit;

import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import com.dravelin.common.render.RenderEngine;
import com.dravelin.common.render.ltview.NavigationMode;
import com.dravelin.common.render.ltview.NavigationModel;
import com.dravelin.common.render.ltview.RenderView;
import com.dravelin.common.render.painter.ImmediateScrollGestureDetector;
import com.dravelin.common.render.utils.GenericGestureDetector;
import com.dravelin.common.utils.android.DimenUtils;
import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.common.utils.android.OnSingleClickListener;
import com.dravelin.common.utils.android.lifecycle.SelfDisposableEventObserver;
import com.dravelin.common.utils.ui.AnimationExt;
import com.dravelin.common.utils.ui.RotateGestureDetector;
import com.dravelin.pixaloop.ClientNavigator;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.analytics.ScreenAnalyticsObserver;
import com.dravelin.pixaloop.di.helper.PixaloopDaggerFragment;
import com.dravelin.pixaloop.edit.animate.AnimateController;
import com.dravelin.pixaloop.edit.animate.AnimateView;
import com.dravelin.pixaloop.edit.deeplink.NavigationStateDeepLinkConfig;
import com.dravelin.pixaloop.edit.effects_widget.DispersionWidgetControllerListener;
import com.dravelin.pixaloop.edit.effects_widget.EffectsWidgetController;
import com.dravelin.pixaloop.edit.effects_widget.EffectsWidgetView;
import com.dravelin.pixaloop.edit.effects_widget.SmokeWidgetControllerListener;
import com.dravelin.pixaloop.edit.element.ElementController;
import com.dravelin.pixaloop.edit.element.ElementView;
import com.dravelin.pixaloop.edit.mask_brush.EffectsMaskBrushControllerListener;
import com.dravelin.pixaloop.edit.mask_brush.ElementMaskBrushControllerListener;
import com.dravelin.pixaloop.edit.mask_brush.MaskBrushController;
import com.dravelin.pixaloop.edit.mask_brush.OverlayMaskBrushControllerListener;
import com.dravelin.pixaloop.edit.mask_brush.SkyMaskBrushControllerListener;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.imports.music.MusicImportViewModel;
import com.dravelin.pixaloop.imports.music.MusicImportViewModelFactory;
import com.dravelin.pixaloop.render.PixaloopAnimator;
import com.dravelin.pixaloop.toolbar.ToolbarContainerView;
import com.dravelin.pixaloop.ui.slider.Slider;
import com.dravelin.pixaloop.util.AnimationHelper;
import com.dravelin.pixaloop.util.BackPressListener;
import com.dravelin.pixaloop.util.FragmentsVisibilityUtils;
import com.dravelin.pixaloop.util.monitor.FpsMeasureListener;
import com.dravelin.pixaloop.util.monitor.FpsMonitor;
import com.dravelin.pixaloop.whatsNew.WhatsNewDialog;

import android.view.animation.AccelerateInterpolator;

import androidx.core.view.GravityCompat;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.dravelin.pixaloop.edit.element.ElementUIModel;
import com.dravelin.pixaloop.whatsNew.WhatsNewUiModel;
import com.dravelin.common.utils.android.UriUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import unnamed.RenderViewObserver;
import unnamed.EditFragmentObserver;
import unnamed.EditFragmentListener;
import unnamed.EditFragmentRunnable;
import unnamed.EditSessionStateProvider;
import unnamed.LiveDataPoster;
import unnamed.EditConsumer;
import unnamed.PixaloopAnimatorConsumer;
import unnamed.EditModelSubjectForwarder;
import unnamed.EditLongClickListener;
import timber.log.Timber;

public class EditFragment extends PixaloopDaggerFragment
        implements RenderView.DrawDelegate, BackPressListener {
  public static final int UNSET_VALUE;

  static {
    UNSET_VALUE = 0;
  }

  public TextView titleText;
  public AnimationSet fadeAnimationSet;

  /**
   * Pixel height of the bottom toolbar, computed in onViewCreated; the drawer listener reads it to
   * size the drawer and to trim the viewport.
   */
  public int toolbarHeight;

  public MusicImportViewModel musicImportViewModel;

  public EditListener editListener;

  /**
   * The injected factories and managers are read in onCreate, so they must be set before it runs.
   */
  @Inject public EditViewModelFactory editViewModelFactory;

  @Inject public MusicImportViewModelFactory musicImportViewModelFactory;

  @Inject public AnalyticsEventManager analyticsEventManager;

  @Inject public ClientNavigator clientNavigator;

  /**
   * Created in onCreate and flagged as not running in onStop.
   */
  public FpsMonitor fpsMonitor;

  /** Controller subscriptions tied to the current view; cleared when the view is destroyed. */
  private final CompositeDisposable viewDisposables = new CompositeDisposable();

  /**
   * Obtained in onCreate and read by the callbacks and observers below, so none of them may run
   * before onCreate.
   */
  public EditViewModel viewModel;
  /**
   * The detectors are built last in onViewCreated, and all of them report to a single
   * GestureListener.
   */
  public GenericGestureDetector gestureDetector;
  public ScaleGestureDetector scaleGestureDetector;
  public RotateGestureDetector rotateGestureDetector;
  public ImmediateScrollGestureDetector scrollGestureDetector;

  /**
   * Assigned in onViewCreated before the drawer listener is created, because that listener's
   * constructor reads its collapsed height.
   */
  public ToolbarContainerView toolbarContainer;

  @Override
  public void onDrawFrame(NavigationModel model) {
    // Each drawn frame hands the render view's navigation model to the animator before posting
    // follow-up work to the render engine.
    viewModel.animator.applyNavigation(model);
    RenderEngine.getInstance().post(new EditFragmentRunnable(this, 0));
  }

  @Override
  public boolean onBackPressed() {
    // Child fragments get the back press first; because of the ||, viewModel.onBackPressed runs
    // only when none of them handled it.
    boolean isDialogFragmentHandled =
        FragmentsVisibilityUtils.dispatchBackPressed(getChildFragmentManager());
    boolean isHandled =
        isDialogFragmentHandled || viewModel.onBackPressed();

    // The analytics events are sent whether or not the press was handled.
    analyticsEventManager.sendBackPressedEvent();

    UUID.randomUUID();
    analyticsEventManager.sendNavigationEvent();

    return isHandled;
  }

  @Override
  public void onAttachFragment(Fragment childFragment) {
    super.onAttachFragment(childFragment);

    // Runs on every child attach, so a WhatsNewDialog restored by the child fragment manager gets
    // the click listener too, not only one shown by showElementModel.
    if (childFragment instanceof WhatsNewDialog) {
      ((WhatsNewDialog) childFragment).setPrimaryClickListener(new EditFragmentListener(this));
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    @Nullable NavigationStateDeepLinkConfig deepLinkConfig = null;
    // The deep link is read only on a fresh start; after recreation savedInstanceState is
    // non-null, so the config stays null.
    if (savedInstanceState == null
        && getArguments() != null
        && getArguments().containsKey("deep_link_config_key")) {
      deepLinkConfig =
          (NavigationStateDeepLinkConfig)
              getArguments().get("deep_link_config_key");
    }

    // Set on the factory before get, because ViewModelProvider uses the factory only when it has
    // to create the view model; an existing one is returned unchanged and ignores this config.
    editViewModelFactory.navigationStateDeepLinkConfig = deepLinkConfig;
    viewModel =
        new ViewModelProvider(this, editViewModelFactory).get(EditViewModel.class);

    // Scoped to the activity, so fragments of the same activity that ask for it share one
    // MusicImportViewModel.
    musicImportViewModel =
        new ViewModelProvider(requireActivity(), musicImportViewModelFactory)
            .get(MusicImportViewModel.class);

    ScreenAnalyticsObserver.register(this, analyticsEventManager, "edit");

    // The monitor's listener gets the session state from the view model and reports through
    // analytics.
    fpsMonitor = new FpsMonitor();
    fpsMonitor.listener =
        new FpsMeasureListener(new EditSessionStateProvider(viewModel), analyticsEventManager);
  }

  @Nullable
  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    return AnimationHelper.createAnimation(enter, nextAnim, this, null);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
    return inflater.inflate(R.layout.fragment_edit, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Controllers are rebuilt in every onViewCreated, so without these clears a new view would add
    // a second set of listeners and subscriptions next to the stale ones.
    // CompositeDisposable.clear disposes the subscriptions and leaves the container usable for the
    // next view.
    viewModel.editGestureListeners.forEach(EditGestureListener::clear);
    viewModel.editGestureListeners.clear();
    viewDisposables.clear();
  }

  @Override
  public void onStop() {
    super.onStop();

    // Playback stops together with the fragment, and the FPS monitor is flagged as not running.
    viewModel.animator.stop();

    fpsMonitor.running = false;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Toolbar
    // ---------------------------------------------------------------------------------------------
    Toolbar toolbar = this.getView().findViewById(R.id.toolbar);
    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

    // The cast above requires the host activity to be an AppCompatActivity. Each toolbar button
    // gets its own ControlClickListener code, wrapped by OnSingleClickListener.
    toolbar
        .findViewById(R.id.tabletDoneButton)
        .setOnClickListener(OnSingleClickListener.wrap(new ControlClickListener(this, 5)));
    toolbar
        .findViewById(R.id.applyMusicButton)
        .setOnClickListener(OnSingleClickListener.wrap(new ControlClickListener(this, 6)));
    toolbar
        .findViewById(R.id.removeMusicButton)
        .setOnClickListener(OnSingleClickListener.wrap(new ControlClickListener(this, 7)));

    toolbar
        .findViewById(R.id.shareButton)
        .setOnClickListener(OnSingleClickListener.wrap(new ControlClickListener(this, 8)));

    // Toolbar container
    // ---------------------------------------------------------------------------------------------
    toolbarContainer = getView().findViewById(R.id.editToolbarSliderLayout);

    DisplayMetrics metrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // toolbarHeight is the display height scaled by the toolbar_height_perc dimension, then held
    // between the min and max dimensions. For a 2000 px display and a value of 0.2 that gives 400
    // px, which stays 400 with bounds of 300 and 500; a value of 0.1 would give 200, which is
    // raised to 300.
    float height = metrics.heightPixels;
    int percSize =
        (int) (height * DimenUtils.getDimension(R.dimen.toolbar_height_perc, getResources()));
    int minSize = getResources().getDimensionPixelOffset(R.dimen.edit_toolbar_height_min);
    int maxSize = getResources().getDimensionPixelOffset(R.dimen.edit_toolbar_height_max);
    toolbarHeight = Math.min(Math.max(percSize, minSize), maxSize);
    // The same height sizes the container, the toolbar spacer and the top strip, so the three stay
    // equal.
    toolbarContainer.setToolbarHeight(toolbarHeight);
    getView().findViewById(R.id.edit_toolbar_spacer).getLayoutParams().height = toolbarHeight;
    getView().findViewById(R.id.topStrip).getLayoutParams().height = toolbarHeight;

    viewModel.toolbarItems.observe(
        getViewLifecycleOwner(), new EditFragmentObserver(this, 9));

    toolbarContainer.setToolbarItemClickListener(new EditFragmentListener(this));
    toolbarContainer.setToolbarItemLongClickListener(new EditFragmentListener(this));
    toolbarContainer.setToolbarBackClickListener(new EditFragmentListener(this));
    // Registered only after toolbarContainer is set and given its height, since the listener's
    // constructor reads the collapsed drawer height.
    toolbarContainer.setDrawerListener(new EditFragment$1(this));

    // Slider
    // ---------------------------------------------------------------------------------------------
    Slider slider = getView().findViewById(R.id.slider);
    slider.setOnChangeListener(new EditFragment$2(this));

    viewModel.sliderInfo.observe(getViewLifecycleOwner(), sliderInfo -> {
      // INVISIBLE hides the slider but keeps its layout space, so the views around it do not
      // shift.
      if (sliderInfo.layout) {
        slider.setVisibility(View.VISIBLE);
        slider.configure(sliderInfo.min, sliderInfo.max, sliderInfo.current, sliderInfo.pivot);
      } else {
        slider.setVisibility(View.INVISIBLE);
      }
    });

    // Edit title
    // ---------------------------------------------------------------------------------------------
    titleText = getView().findViewById(R.id.titleText);
    // The set plays a fade in and, after fade_out_offset, a fade out; passing true makes both
    // animations share the set's interpolator. The end listener fires once the longer of the two
    // has finished.
    fadeAnimationSet = new AnimationSet(true);
    Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
    fadeIn.setDuration(getResources().getInteger(R.integer.fade_duration));
    Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
    fadeOut.setDuration(getResources().getInteger(R.integer.fade_duration));
    fadeOut.setStartOffset(getResources().getInteger(R.integer.fade_out_offset));
    fadeAnimationSet.addAnimation(fadeIn);
    fadeAnimationSet.addAnimation(fadeOut);
    AnimationExt.setOnAnimationEndListener(
        fadeAnimationSet, new EditFragmentRunnable(this, 1));

    viewModel.titleEvent.observe(
        getViewLifecycleOwner(),
        new SelfDisposableEventObserver<>(new EditFragmentObserver(this, 10)));

    viewModel.undoRedoInfo.observe(
        getViewLifecycleOwner(), new EditFragmentObserver(this, 11));

    // Undo & Redo button
    // ---------------------------------------------------------------------------------------------
    View undoButton = getView().findViewById(R.id.edit_undo_button);
    undoButton.setOnClickListener(new ControlClickListener(this, 9));
    undoButton.setOnLongClickListener(new EditLongClickListener(this, 0));

    View redoButton = getView().findViewById(R.id.edit_redo_button);
    redoButton.setOnClickListener(new ControlClickListener(this, 10));
    redoButton.setOnLongClickListener(new EditLongClickListener(this, 1));

    // Brush control
    // ---------------------------------------------------------------------------------------------
    ImageView brushSettingImageView = getView().findViewById(R.id.mask_brush_extras);
    ImageView brushDrawImageView = getView().findViewById(R.id.mask_brush_paint_button);
    View brushEraseImageView = getView().findViewById(R.id.mask_brush_erase_button);
    // One listener instance serves the settings, paint and erase buttons.
    ControlClickListener brushControlClickListener = new ControlClickListener(this, 11);
    brushSettingImageView.setOnClickListener(brushControlClickListener);
    brushDrawImageView.setOnClickListener(brushControlClickListener);
    brushEraseImageView.setOnClickListener(brushControlClickListener);

    // Left & Right control
    // ---------------------------------------------------------------------------------------------
    getView().findViewById(R.id.animate_control_left).setOnClickListener(new ControlClickListener(this, 2));
    getView().findViewById(R.id.animate_control_right).setOnClickListener(new ControlClickListener(this, 3));

    // Set up renderer
    // ---------------------------------------------------------------------------------------------
    RenderView renderView = this.getView().findViewById(R.id.edit_render_view);
    renderView.setFeatureTouchDelegate(new EditFragmentListener(this));
    // FULL is only the starting mode; navigationModeLiveData later drives the render view through
    // RenderViewObserver.
    renderView.setNavigationMode(NavigationMode.FULL);

    // One navigation model stream from the render view is passed to all four controllers.
    Observable<NavigationModel> currentNavigationModelObservable =
        renderView.getCurrentNavigationModelObservable();

    // Animate controller
    // ---------------------------------------------------------------------------------------------
    Observable animateSessionObservable =
        viewModel.editModelSubject.map(EditModel::getSessionState);
    // Session and navigation state reach the animate controller as separate streams mapped from
    // editModelSubject, so each emission of the subject feeds both.
    Observable animateNavigationObservable =
        viewModel.editModelSubject.map(EditModel::getNavigationState);
    AnimateController animateController =
        new AnimateController(
            viewModel.editContext,
            animateSessionObservable,
            animateNavigationObservable,
            currentNavigationModelObservable);
    viewModel.editGestureListeners.add(animateController);
    // Every controller subscription goes into viewDisposables and logs its errors under its own
    // stream name.
    viewDisposables.add(
        animateController.stepSubject.subscribe(
            new EditConsumer(viewModel, 1), logError("animate edit model")));
    viewDisposables.add(
        animateController.uiModelSubject.hide().subscribe(
            new LiveDataPoster(viewModel.animateUIModelLiveData, 0),
            logError("animate ui model")));
    // The animate, mask brush, element and effects controllers all post to navigationModeLiveData,
    // so the latest emission from any of them sets the mode; distinctUntilChanged here only drops
    // repeated values from this one controller.
    viewDisposables.add(
        animateController.navigationModeSubject.distinctUntilChanged().subscribe(
            new LiveDataPoster(viewModel.navigationModeLiveData, 1),
            logError("animate navigation mode")));
    PixaloopAnimator editAnimator = viewModel.animator;
    viewDisposables.add(
        animateController.enabledSubject.distinctUntilChanged().subscribe(
            new PixaloopAnimatorConsumer(editAnimator, 0),
            logError("animate animator")));
    viewDisposables.add(
        animateController.refreshSubject.subscribe(
            new EditConsumer(viewModel, 0), logError("animate events")));

    // Mask brush controller
    // ---------------------------------------------------------------------------------------------
    Observable maskNavigationObservable =
        viewModel.editModelSubject.map(EditModel::getNavigationState);
    Observable maskSessionObservable =
        viewModel.editModelSubject.map(EditModel::getSessionState);
    // Stored on the view model and built before the element and effects controllers, which both
    // read its brush UI model stream. Its last argument is true whenever playback is not exactly
    // TRUE, including when the value is null.
    MaskBrushController maskBrushController =
        viewModel.maskBrushController =
            new MaskBrushController(
                viewModel.editContext,
                maskSessionObservable,
                maskNavigationObservable,
                currentNavigationModelObservable,
                Transformations.map(viewModel.animator.isPlayingLiveData, playing -> !Boolean.TRUE.equals(playing)));
    maskBrushController.listeners.add(new OverlayMaskBrushControllerListener());
    maskBrushController.listeners.add(new ElementMaskBrushControllerListener());
    maskBrushController.listeners.add(new EffectsMaskBrushControllerListener());
    maskBrushController.listeners.add(new SkyMaskBrushControllerListener());
    viewModel.editGestureListeners.add(viewModel.maskBrushController);
    viewDisposables.add(
        viewModel.maskBrushController.navigationModeSubject.distinctUntilChanged().subscribe(
            new LiveDataPoster(viewModel.navigationModeLiveData, 6),
            logError("mask navigation mode")));
    viewDisposables.add(
        viewModel.maskBrushController.observeBrushUiModel().subscribe(
            new EditConsumer(viewModel, 6), logError("mask updates")));
    // Only session steps that differ from the previous one reach the view model.
    viewDisposables.add(
        viewModel.maskBrushController.sessionStepSubject.distinctUntilChanged().subscribe(
            new EditConsumer(viewModel, 7), logError("mask brush state")));

    // Element controller
    // ---------------------------------------------------------------------------------------------
    ElementController elementController =
        viewModel.elementController =
            new ElementController(
                viewModel.editContext,
                viewModel.overlayInfoProvider,
                viewModel.editModelSubject,
                currentNavigationModelObservable,
                viewModel.maskBrushController.observeBrushUiModel(),
                Observable.just(false));
    // The element controller reads and writes the same editModelSubject, and its edit model output
    // is forwarded back into it; Observable.just(false) gives it a constant false as its last
    // input.
    viewModel.editGestureListeners.add(elementController);
    viewDisposables.add(
        viewModel.elementController.editModelSubject.subscribe(
            new EditModelSubjectForwarder(viewModel.editModelSubject, 1),
            logError("element edit model")));
    viewDisposables.add(
        viewModel.elementController.elementUiSubject.subscribe(
            new LiveDataPoster(viewModel.elementUIModelLiveData, 4),
            logError("element ui model")));
    viewDisposables.add(
        viewModel.elementController.navigationModeSubject.subscribe(
            new LiveDataPoster(viewModel.navigationModeLiveData, 5),
            logError("element navigation mode")));

    // Effects widget controller
    // ---------------------------------------------------------------------------------------------
    EffectsWidgetController effectsWidgetController =
        new EffectsWidgetController(
            viewModel.editContext,
            viewModel.editModelSubject,
            currentNavigationModelObservable,
            viewModel.maskBrushController.observeBrushUiModel());
    effectsWidgetController.listeners.add(new SmokeWidgetControllerListener());
    effectsWidgetController.listeners.add(new DispersionWidgetControllerListener());
    viewModel.editGestureListeners.add(effectsWidgetController);
    // Effects edit models are forwarded only when they differ from the previous one, so equal
    // models in a row emit on editModelSubject just once.
    viewDisposables.add(
        effectsWidgetController.editModelSubject.distinctUntilChanged().subscribe(
            new EditModelSubjectForwarder(viewModel.editModelSubject, 0),
            logError("effects edit model")));
    viewDisposables.add(
        effectsWidgetController.widgetModelSubject.distinctUntilChanged().subscribe(
            new LiveDataPoster(viewModel.effectsWidgetUIModelLiveData, 2),
            logError("effects ui model")));
    viewDisposables.add(
        effectsWidgetController.navigationModeSubject.subscribe(
            new LiveDataPoster(viewModel.navigationModeLiveData, 3),
            logError("effects navigation mode")));

    // Controller views
    // ---------------------------------------------------------------------------------------------
    Button applyButton = getView().findViewById(R.id.edit_apply_button);
    applyButton.setOnClickListener(OnSingleClickListener.wrap(new ControlClickListener(this, 4)));
    viewModel.applyButtonStateLiveData.observe(
        getViewLifecycleOwner(), visible -> {
          // Slides the apply button in or out only when its visibility changes.
          int visibility = visible ? View.VISIBLE : View.GONE;
          if (visibility != applyButton.getVisibility()) {
            Slide transition = new Slide(GravityCompat.END);
            transition.setDuration(getResources().getInteger(R.integer.projects_slide_duration));
            transition.setInterpolator(new AccelerateInterpolator());
            transition.addTarget(R.id.controlsPanel);
            // The delayed transition must begin before the visibility change, so that the Slide
            // animates that change.
            TransitionManager.beginDelayedTransition((ViewGroup) getView(), transition);
            applyButton.setVisibility(visibility);
          }
        });

    getView().findViewById(R.id.edit_undo_control).setOnClickListener(new ControlClickListener(this, 0));
    getView().findViewById(R.id.edit_redo_control).setOnClickListener(new ControlClickListener(this, 1));
    getView().findViewById(R.id.edit_play_button).setOnClickListener(new ControlClickListener(this, 1));
    getView().findViewById(R.id.edit_pause_button).setOnClickListener(new ControlClickListener(this, 2));

    ElementView elementView = getView().findViewById(R.id.element_view);
    viewModel.elementUIModelLiveData.observe(
        getViewLifecycleOwner(), this::showElementModel);

    AnimateView animateView = getView().findViewById(R.id.animate_view);
    viewModel.animateUIModelLiveData.observe(getViewLifecycleOwner(), model -> {
      animateView.model = model;
      // A hidden model uses GONE, so the view takes no layout space.
      animateView.setVisibility(model.isVisible() ? View.VISIBLE : View.GONE);
      animateView.invalidate();
    });

    EffectsWidgetView effectsWidgetView = getView().findViewById(R.id.effects_widget_view);
    viewModel.effectsWidgetUIModelLiveData.observe(
        getViewLifecycleOwner(), effectsWidgetView::setModel);

    viewModel.brushUiModel.observe(getViewLifecycleOwner(), new EditFragmentObserver(this, 3));

    RenderView navigationRenderView = getView().findViewById(R.id.edit_render_view);
    viewModel.navigationModeLiveData.observe(
        getViewLifecycleOwner(), new RenderViewObserver(navigationRenderView, 0));

    viewModel.toastMessage.observe(
        getViewLifecycleOwner(),
        new SelfDisposableEventObserver<>(new EditFragmentObserver(this, 4)));

    viewModel.fpsMonitoringLiveData.observe(
        getViewLifecycleOwner(), new EditFragmentObserver(this, 5));

    // Animator
    // ---------------------------------------------------------------------------------------------
    PixaloopAnimator animator = viewModel.animator;
    animator.isPlayingLiveData.observe(getViewLifecycleOwner(), new EditFragmentObserver(this, 6));

    // Playback state is the animator clock's progress, in percent. LATEST keeps only the newest
    // value when the main thread falls behind. doOnError logs the error, and the error still
    // continues downstream to the LiveData bridge.
    LiveDataReactiveStreams.fromPublisher(
            animator.clock.progressSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .doOnError(throwable -> Timber.tag("EditFragment").e(throwable, "Error while observing the playback state.")))
        .observe(getViewLifecycleOwner(), new EditFragmentObserver(this, 7));

    // isPlayingLiveData has two observers: the fragment's own observer and a RenderViewObserver on
    // the render view.
    animator.isPlayingLiveData.observe(
        getViewLifecycleOwner(), new RenderViewObserver(navigationRenderView, 1));
    animator.audioEnabledLiveData.observe(getViewLifecycleOwner(), new EditFragmentObserver(this, 8));

    viewModel.activeRenderer.getRenderSize()
        .observe(getViewLifecycleOwner(), new EditFragmentObserver(this, 0));

    viewModel.activeRenderer.getLoadingState()
        .observe(getViewLifecycleOwner(), new EditFragmentObserver(this, 1));

    viewModel.loadErrorEvent.observe(
        getViewLifecycleOwner(),
        new SelfDisposableEventObserver<>(new EditFragmentObserver(this, 2)));

    // Gestures
    // ---------------------------------------------------------------------------------------------
    GestureListener gestureListener = new GestureListener(viewModel);
    // One GestureListener receives the callbacks of all four detectors. Dispatch follows the order
    // the controllers were added: animate, mask brush, element, effects widget.
    gestureDetector = new GenericGestureDetector(getContext(), gestureListener);
    scaleGestureDetector = new ScaleGestureDetector(getContext(), gestureListener);
    rotateGestureDetector = new RotateGestureDetector(gestureListener);
    // getDimension returns pixels, so both scroll thresholds are in screen pixels.
    float scrollStartThreshold = getResources().getDimension(R.dimen.edit_scroll_start_threshold);
    float scrollMoveThreshold = getResources().getDimension(R.dimen.edit_scroll_move_threshold);
    scrollGestureDetector =
        new ImmediateScrollGestureDetector(scrollStartThreshold, scrollMoveThreshold, gestureListener);
  }

  public void showToast(Integer msgId) {
    // The toast is centred, and showing it also asks FragmentUtils.popBackStackSafely to pop the
    // parent fragment manager's back stack.
    Toast toast = Toast.makeText(getActivity(), msgId, Toast.LENGTH_LONG);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
    FragmentUtils.popBackStackSafely(getParentFragmentManager());
  }

  /** Logs an error of one of the controllers' streams. */
  public static Consumer<Throwable> logError(String stream) {
    // For the stream "animate ui model", the log line reads "Error while observing the animate ui
    // model" under the EditViewModel tag.
    return throwable -> Timber.tag("EditViewModel").e(throwable, "Error while observing the %s", stream);
  }

  /**
   * Shows the element model; a model that asks for the pro dialog (more elements than free
   * users may add) first shows the subscription offer.
   */
  public void showElementModel(ElementUIModel elementUIModel) {
    ElementView elementView = getView().findViewById(R.id.element_view);
    // Objects.equals treats a null or false result of consume() as no dialog; either way, the
    // element model is shown after this check.
    if (Objects.equals(Boolean.TRUE, elementUIModel.getDisplayProDialog().consume())) {
      WhatsNewUiModel.Builder builder = WhatsNewUiModel.newBuilder();
      builder.setTitle(getResources().getString(R.string.pro_dialog_title));
      builder.setSubTitle(getResources().getString(R.string.pro_dialog_subtitle));
      builder.setActionButtonText1(getResources().getString(R.string.pro_dialog_action));
      builder.setActionName1ToSubscriptionScreen();
      builder.setVideoUri(UriUtils.getResourceUri(getContext(), R.raw.pro_dialog_video));
      builder.setImageUri(UriUtils.getResourceUri(getContext(), R.raw.pro_dialog_image));
      builder.setSourceToInApp();
      builder.setDialogTypeToSubscription();
      builder.setNameToInApp();
      WhatsNewUiModel whatsNewUiModel = builder.build();
      // The second action button may only be set together with the first one.
      Preconditions.checkArgument(Strings.isNullOrEmpty(whatsNewUiModel.getActionButtonText2())
              || !Strings.isNullOrEmpty(whatsNewUiModel.getActionButtonText1()),
          "action button 2 cannot be active without button 1");
      Bundle bundle = new Bundle();
      bundle.putParcelable("whats_new_model_key", whatsNewUiModel);
      WhatsNewDialog whatsNewDialog = new WhatsNewDialog();
      whatsNewDialog.setArguments(bundle);
      // The dialog is added to the child fragment manager under the MULTIPLE_ELEMENTS tag, so
      // onAttachFragment gives it the click listener.
      FragmentUtils.showDialog(getChildFragmentManager(), whatsNewDialog, "MULTIPLE_ELEMENTS");
    }
    elementView.setModel(elementUIModel);
  }

  /*
   * Dispatches gestures to every active edit gesture listener of the view model.
   */
  public static class GestureListener extends GenericGestureDetector.SimpleOnGestureListener
          implements ScaleGestureDetector.OnScaleGestureListener,
          RotateGestureDetector.OnRotateGestureListener,
          ImmediateScrollGestureDetector.GestureListener {
    /**
     * Each callback walks viewModel.editGestureListeners and calls only the listeners whose
     * isActive() is true at that moment; inactive ones miss the event entirely.
     */
    public final EditViewModel viewModel;

    public GestureListener(EditViewModel viewModel) {
      this.viewModel = viewModel;
    }

    @Override
    public void onScrollStart() {
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onScrollStart();
        }
      }
    }

    @Override
    public void onScrollEnd() {
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onScrollEnd();
        }
      }
    }

    @Override
    public void onImmediateScroll(PointF start, PointF currentPosition) {
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onDrag(start, currentPosition);
        }
      }
    }

    @Override
    public void onTouchUp(MotionEvent event) {
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onTouchUp();
        }
      }
    }

    @Override
    public void onImmediateScrollEnd(@NonNull ImmediateScrollGestureDetector.ScrollEndReason reason) {
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onScrollEnded(reason);
        }
      }
    }

    @Override
    public boolean onRotateBegin(RotateGestureDetector detector) {
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onRotateBegin();
        }
      }
      return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
      new PointF(e.getX(), e.getY());
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onDown();
        }
      }
      return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      // getScaleFactor is the ratio to the previous scale event, so 1.1 means 10% larger than the
      // last event, not since the gesture began.
      float scaleFactor = detector.getScaleFactor();
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onScale(scaleFactor);
        }
      }
      // Returning true marks the event as handled, so the detector measures the next factor from
      // the current span.
      return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onScaleBegin();
        }
      }
      // Returning false here would make ScaleGestureDetector ignore the rest of the gesture.
      return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onScaleEnd();
        }
      }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      // The builder fields are reset and then filled from both events; the finger count comes from
      // the later event, e2.
      AutoValue_ScrollMotionData.Builder builder = new AutoValue_ScrollMotionData.Builder();
      builder.initialPosition = null;
      builder.currentPosition = null;
      builder.fingerCount = 0;
      builder.deltaY = builder.deltaX = 0.0f;
      builder.initialPosition = new PointF(e1.getX(), e1.getY());
      builder.currentPosition = new PointF(e2.getX(), e2.getY());
      builder.fingerCount = e2.getPointerCount();
      builder.deltaX = distanceX;
      builder.deltaY = distanceY;
      ScrollMotionData scrollMotionData = builder.build();
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onScroll(scrollMotionData);
        }
      }
      return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
      PointF point = new PointF(e.getX(), e.getY());
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onSingleTapConfirmed(point);
        }
      }
      return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      PointF point = new PointF(e.getX(), e.getY());
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onSingleTapUp(point);
        }
      }
      return true;
    }

    @Override
    public void onImmediateScrollStart(PointF pointF) {
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onPointerDown(pointF);
        }
      }
    }

    @Override
    public void onRotateEnd(RotateGestureDetector detector) {
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onRotateEnd();
        }
      }
    }

    @Override
    public boolean onRotate(RotateGestureDetector detector) {
      // The rotation delta is read directly from the detector's field and passed to each active
      // listener.
      float rotation = detector.rotationDelta;
      for (EditGestureListener listener : viewModel.editGestureListeners) {
        if (listener.isActive()) {
          listener.onRotate(rotation);
        }
      }
      return true;
    }
  }

  /**
   * Callbacks for cancelling or accepting an edit; the editListener field holds one such listener.
   */
  public interface EditListener {
    void onEditCanceled();

    void onEditAccepted();
  }
}
