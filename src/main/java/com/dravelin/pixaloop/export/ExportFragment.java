/*
 * Runs the export screen. onCreate obtains the view model, onCreateView insists it is present, and
 * onViewCreated inflates nothing itself but binds the view model's LiveData and Rx streams to the
 * toolbars, the duration and resolution sliders, the export buttons, the crop panning gesture and
 * the render preview. onStart decides whether the export button is enabled from the storage
 * permission state, onStop halts the preview animator, and onDestroyView disposes the crop
 * subscription made for that view. The view model's animator and crop controller are shared by the
 * lifecycle callbacks, the gesture listener and the touch handlers.
 */
package com.dravelin.pixaloop.export;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.ViewModelProviders;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.dravelin.common.render.ltview.NavigationModel;
import com.dravelin.common.render.ltview.RenderView;
import com.dravelin.common.render.utils.GenericGestureDetector;
import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.common.utils.android.OnSingleClickListener;
import com.dravelin.common.utils.android.lifecycle.SelfDisposableEventObserver;
import com.dravelin.common.utils.math.MathUtils;
import com.dravelin.common.utils.ui.AnimationEndListener;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.analytics.ScreenAnalyticsObserver;
import com.dravelin.pixaloop.di.helper.PixaloopDaggerFragment;
import com.dravelin.pixaloop.render.PixaloopAnimator;
import com.dravelin.pixaloop.toolbar.ToolbarView;
import com.dravelin.pixaloop.video.ExportModel;
import com.dravelin.pixaloop.ui.slider.Slider;
import com.dravelin.pixaloop.ui.slider.SliderAnimator;
import com.dravelin.pixaloop.util.AnimationHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.subscribers.LambdaSubscriber;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import timber.log.Timber;

import unnamed.DurationObserver;
import unnamed.ExportClickListener;
import unnamed.ExportItemListener;
import unnamed.ExportObserver;
import unnamed.ExportSliderCallbacks;
import unnamed.ExportToolbarObserver;
import unnamed.GestureTouchListener;
import java.util.Collections;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import unnamed.ExportViewConsumer;

public class ExportFragment extends PixaloopDaggerFragment {
    public static final String INFINITY_SYMBOL = Character.toString((char) 0x221E);
    /**
     * Assigned in onCreate and read by every later callback, so it must not be touched before
     * onCreate has run.
     */
    public ExportViewModel viewModel;
    @Inject
    public AnalyticsEventManager analyticsEventManager;
    @Inject
    public ExportViewModelFactory viewModelFactory;
    /**
     * Registered as a field so the launcher exists before the fragment is created, as the Activity
     * Result API requires. Export is enabled only when no requested permission came back denied;
     * an empty result map also enables it.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            grants -> setExportEnabled(!grants.containsValue(false)));
    /**
     * Held in a field and attached to viewState in onViewCreated, unlike the other state
     * observers, which are created inline.
     */
    public final ExportStateObserver stateObserver = new ExportStateObserver(this, 0);
    public ExportListener listener;
    /**
     * Crop state subscription for the current view; replaced on each onViewCreated and cleared in
     * onDestroyView.
     */
    private Disposable cropSubscription;

    /**
     * Export view drawing delegate
     */
    public class DrawDelegate implements RenderView.DrawDelegate {
        @Override
        public final void draw(NavigationModel model) {
            viewModel.animator.applyNavigation(model);
        }
    }

    /**
     * Gestures on the crop overlay: a confirmed single tap halts the preview, and scrolling pans
     * the crop within its allowed offsets.
     */
    public class GestureListener extends GenericGestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            viewModel.animator.stop();
            return true;
        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            CropController cropController = viewModel.cropController;
            // The crop controller is created in onViewCreated and may not yet have a navigation
            // model, in which case scrolling is consumed but changes nothing.
            if (cropController != null && cropController.navigationModel != null) {
                // Scroll distances are the previous position minus the current one, so they are
                // subtracted. For example, offset 5, distance -10 and max 12 gives 15, which is
                // clamped to 12.
                // The crop's offset inside the viewport bounds the content's translation.
                float offsetX = cropController.translationX - distanceX;
                float maxOffsetX = cropController.offsetX;
                cropController.translationX = MathUtils.clamp(offsetX, -maxOffsetX, maxOffsetX);
                float offsetY = cropController.translationY - distanceY;
                float maxOffsetY = cropController.offsetY;
                cropController.translationY = MathUtils.clamp(offsetY, -maxOffsetY, maxOffsetY);
                // The state is published only after both axes have been clamped.
                cropController.publishState();
            }
            return true;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Screen analytics are tied to this fragment's lifecycle under the screen name "export".
        ScreenAnalyticsObserver.register(this, analyticsEventManager, "export");

        // The factory supplies the view model's dependencies; the provider keeps the same instance
        // across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ExportViewModel.class);
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only an entering transition gets an end listener, so the preview starts once the enter
        // animation finishes; exit animations start nothing.
        return AnimationHelper.createAnimation(
                enter, nextAnim, this,
                enter ? new AnimationEndListener((java.util.function.Consumer<Animation>) animation -> viewModel.animator.start()) : null
        );
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fails fast if onCreate has not yet assigned the view model.
        Objects.requireNonNull(viewModel);
        return inflater.inflate(R.layout.fragment_export, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();

        FragmentActivity activity = requireActivity();
        int sdkVersion = Build.VERSION.SDK_INT;
        // From API 29 on no storage permission is requested.
        List<String> permissions = sdkVersion >= Build.VERSION_CODES.Q ? Collections.emptyList()
                : Collections.singletonList("android.permission.WRITE_EXTERNAL_STORAGE");
        // With an empty list allMatch is true, so on API 29 and later export is enabled at once.
        // Below that, a missing grant launches the request and the launcher's callback decides the
        // button state.
        if (permissions.stream().allMatch(permission -> ContextCompat.checkSelfPermission(activity,
                permission) == PackageManager.PERMISSION_GRANTED)) {
            setExportEnabled(true);
        } else {
            permissionLauncher.launch(permissions.toArray(new String[0]));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Stops the preview whenever the fragment is no longer visible; it restarts only through
        // the enter animation listener.
        this.viewModel.animator.stop();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The toolbar button's click handler is wrapped so that only a single click is acted on.
        toolbar.findViewById(R.id.toolbar_button).setOnClickListener(OnSingleClickListener.wrap(new ExportClickListener(this, 1)));
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.export_title);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ToolbarView toolbarView = (ToolbarView) getView().findViewById(R.id.export_toolbar);
        toolbarView.setToolbarItemClickListener(new ExportItemListener(this, 0));
        viewModel.toolbarItems.observe(getViewLifecycleOwner(), new ExportToolbarObserver(this, toolbarView, 0));
        ToolbarView cropToolbarView = (ToolbarView) getView().findViewById(R.id.export_crop_toolbar);
        cropToolbarView.setToolbarItemClickListener(new ExportItemListener(this, 1));
        viewModel.cropToolbarItems.observe(getViewLifecycleOwner(), new ExportToolbarObserver(this, cropToolbarView, 1));

        // The same integer resource sets the animation duration of the duration and resolution
        // sliders.
        int animationDuration = getResources().getInteger(R.integer.slider_animation_duration);

        Slider durationSlider = (Slider) getView().findViewById(R.id.duration_slider);
        TextView labelView = (TextView) getView().findViewById(R.id.duration_label);
        Group resolutionSelector = (Group) getView().findViewById(R.id.resolution_selection_group);
        viewModel.durationConfig.observe(getViewLifecycleOwner(),
                new DurationObserver(this, resolutionSelector, labelView, animationDuration, durationSlider));
        viewModel.resolutionSelectorVisibility.observe(getViewLifecycleOwner(), new ExportObserver(this, view, 2));

        // Which resolution views are hidden, and which side is pinned to the container, depends
        // only on the first supported resolution. Any other first value leaves the layout
        // untouched, and an empty list throws here.
        List<VideoResolution> resolutions = viewModel.findSupportedResolutions();
        if (Objects.equals(resolutions.get(0), VideoResolution._4K)) {
            view.findViewById(R.id.resolution_view_4).setVisibility(View.GONE);
            view.findViewById(R.id.resolution_view_7).setVisibility(View.GONE);
            applyConstraint(view, R.id.resolution_view_1, ConstraintSet.LEFT);
        } else if (Objects.equals(resolutions.get(0), VideoResolution._2K)) {
            view.findViewById(R.id.resolution_view_4).setVisibility(View.GONE);
            applyConstraint(view, R.id.resolution_view_7, ConstraintSet.LEFT);
            view.findViewById(R.id.resolution_view_5).setVisibility(View.GONE);
            view.findViewById(R.id.resolution_view_6).setVisibility(View.GONE);
            applyConstraint(view, R.id.resolution_view_3, ConstraintSet.RIGHT);
        } else if (Objects.equals(resolutions.get(0), VideoResolution._1080P)) {
            view.findViewById(R.id.resolution_view_2).setVisibility(View.GONE);
            view.findViewById(R.id.resolution_view_3).setVisibility(View.GONE);
            view.findViewById(R.id.resolution_view_5).setVisibility(View.GONE);
            view.findViewById(R.id.resolution_view_6).setVisibility(View.GONE);
            applyConstraint(view, R.id.resolution_view_1, ConstraintSet.RIGHT);
        } else if (Objects.equals(resolutions.get(0), VideoResolution._720P)) {
            view.findViewById(R.id.resolution_view_1).setVisibility(View.GONE);
            view.findViewById(R.id.resolution_view_2).setVisibility(View.GONE);
            view.findViewById(R.id.resolution_view_3).setVisibility(View.GONE);
            view.findViewById(R.id.resolution_view_5).setVisibility(View.GONE);
            view.findViewById(R.id.resolution_view_6).setVisibility(View.GONE);
            applyConstraint(view, R.id.resolution_view_7, ConstraintSet.RIGHT);
        }

        // Positions are spread evenly over 0..1 along the reversed list. With four resolutions the
        // reversed entries get 0, 1/3, 2/3 and 1, so the first entry of the original list sits at
        // 1.0.
        List<VideoResolution> coercedResolutions = Lists.reverse(resolutions);
        int size = coercedResolutions.size();

        ImmutableBiMap.Builder<VideoResolution, Float> builder = new ImmutableBiMap.Builder<>();
        for (int i = 0; i < size; i++) {
            builder.put(coercedResolutions.get(i), (float) i / (size - 1));
        }
        // The bimap lets the slider map a position back to a resolution and a resolution to its
        // position; buildOrThrow throws if a resolution or position repeats.
        ImmutableBiMap<VideoResolution, Float> resolutionsByPosition = builder.buildOrThrow();

        // Values keep insertion order, so the first step is the minimum (0) and the last is the
        // maximum.
        List<Float> steps = resolutionsByPosition.values().asList();
        float minValue = steps.iterator().next();
        float maxValue = Iterables.getLast(steps);
        Slider resolutionSlider = (Slider) getView().findViewById(R.id.export_resolution_slider);
        // Only the selected resolution is taken from each export model. LATEST backpressure keeps
        // the newest value when LiveData lags, and the LiveData is bound to the view lifecycle.
        Observable resolutionObservable = new ObservableMap<>(viewModel.exportModelSubject, ExportModel::getSelectedVideoResolution);
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
        LiveDataReactiveStreams.fromPublisher(resolutionObservable.toFlowable(strategy))
                .observe(getViewLifecycleOwner(), new ExportObserver(resolutionSlider, resolutionsByPosition, 3));
        // The animator is not stored. It is given the slider, the 0..1 range, the steps for
        // snapping and the position-to-resolution map.
        new SliderAnimator(
                resolutionSlider,
                getResources().getInteger(R.integer.slider_animation_duration),
                minValue,
                maxValue,
                new ExportSliderCallbacks(this, steps),
                new ExportCallbacks(this, resolutionsByPosition)
        );

        viewModel.progress.observe(getViewLifecycleOwner(), new ExportStateObserver(this, 2));
        viewModel.isPremium.observe(getViewLifecycleOwner(), new ExportStateObserver(this, 3));

        // Only the export button is wrapped against repeated clicks; save-as and cancel take each
        // click.
        getView().findViewById(R.id.export_button).setOnClickListener(OnSingleClickListener.wrap(new ExportClickListener(this, 0)));
        getView().findViewById(R.id.save_as_button).setOnClickListener(new ExportClickListener(this, 2));
        getView().findViewById(R.id.cancel_export_button).setOnClickListener(new ExportClickListener(this, 3));

        viewModel.viewState.observe(getViewLifecycleOwner(), stateObserver);
        RenderView renderView = (RenderView) getView().findViewById(R.id.render_view);
        ExportViewModel exportViewModel = this.viewModel;
        Observable<NavigationModel> navigationModelObservable = renderView.getCurrentNavigationModelObservable();
        // A new crop controller is made for each view from that view's render navigation stream,
        // then set to the selected crop's aspect ratio before its state is subscribed to.
        exportViewModel.cropController = new CropController(navigationModelObservable);
        exportViewModel.cropController.setAspectRatio(exportViewModel.selectedCrop.aspectRatio, true);
        // hide() exposes the subject only as a plain stream; LATEST backpressure delivers the
        // newest crop state.
        Flowable cropFlowable = exportViewModel.cropController.stateSubject.hide().toFlowable(strategy);
        // ON_ERROR_MISSING sends any stream error to RxJava's global error handler rather than to
        // this fragment.
        Disposable subscriber = cropFlowable.subscribe(new ExportViewConsumer(exportViewModel, 6),
                Functions.ON_ERROR_MISSING);
        // The subscription is held by the view model's disposables and is also disposed when the
        // view is destroyed.
        exportViewModel.disposables.add(subscriber);
        cropSubscription = subscriber;
        viewModel.cropWidgetState.observe(getViewLifecycleOwner(), new ExportStateObserver(this, 1));

        getView().findViewById(R.id.controls_container).setOnTouchListener((touched, event) -> {
            // Any touch on the controls stops the preview animation.
            viewModel.animator.stop();
            // Returning true consumes the touch, so nothing behind the controls receives it.
            return true;
        });

        // On a restored state the live render view is shown in place of the static picture.
        if (savedInstanceState != null) {
            getView().findViewById(R.id.render_view).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.static_picture_view).setVisibility(View.GONE);
        }

        RenderView playbackView = (RenderView) getView().findViewById(R.id.render_view);
        PixaloopAnimator animator = viewModel.animator;
        animator.sessionLiveData.observe(getViewLifecycleOwner(), new ExportObserver(this, playbackView, 0));
        animator.isPlayingLiveData.observe(getViewLifecycleOwner(), new ExportStateObserver(this, 4));
        viewModel.activeRenderer.getRenderSize().observe(getViewLifecycleOwner(), new ExportStateObserver(this, 5));
        viewModel.activeRenderer.getLoadingState().observe(getViewLifecycleOwner(), new ExportObserver(this, animator, 1));
        viewModel.errorEvent.observe(getViewLifecycleOwner(), new SelfDisposableEventObserver<>(new ExportStateObserver(this, 6)));
        viewModel.actionStateLiveData.observe(getViewLifecycleOwner(), new SelfDisposableEventObserver<>(new ExportStateObserver(this, 7)));

        // The gesture detector is attached to the navigation overlay, so taps and scrolls there
        // reach GestureListener.
        GenericGestureDetector genericGestureDetector = new GenericGestureDetector(requireContext(), new GestureListener());
        View cropOverlay = getView().findViewById(R.id.navigation_view);
        cropOverlay.setOnTouchListener(new GestureTouchListener(cropOverlay, genericGestureDetector));
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops the old crop controller's state from reaching the view model once
        // its view is gone; the next onViewCreated subscribes a fresh controller.
        if (cropSubscription != null) {
            cropSubscription.dispose();
            cropSubscription = null;
        }
        super.onDestroyView();
    }

    /**
     * Needs a live view; it is called from onStart and from the permission result callback.
     */
    public final void setExportEnabled(boolean value) {
        Button exportButton = getView().findViewById(R.id.export_button);
        exportButton.setEnabled(value);
    }

    /**
     * Sets the toolbar's first item offset to the export button's x position, but only when
     * position resource views would be wider than the fragment's view. The button's x is valid
     * only after layout, so an unlaid button defers the check to its next layout pass.
     */
    public final void updateFirstItemOffset(ToolbarView toolbarView, int position) {
        View exportButton = getView().findViewById(R.id.export_button);
        if (exportButton.isLaidOut()) {
            if (exceedsViewWidth(position)) {
                int offset = (int) exportButton.getX();
                toolbarView.setFirstItemOffset(offset);
            }
        } else {
            exportButton
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public final void onGlobalLayout() {
                                    // Removed on the first call so the offset is applied once per
                                    // request.
                                    exportButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    // Skipped while the fragment is being removed, since the view
                                    // may no longer match the layout that was measured.
                                    if (!isRemoving() && exceedsViewWidth(position)) {
                                        int offset = (int) exportButton.getX();
                                        toolbarView.setFirstItemOffset(offset);
                                    }
                                }
                            }
                    );
        }
    }

    public final void showLoadingState(View view, View progressBar, TextView labelView) {
        view.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        labelView.setVisibility(View.GONE);
    }

    /**
     * Total width of position views plus the gaps between them. For example, width 100, separation
     * 10 and position 3 give 300 + 20 = 320, which is compared against the view's width.
     */
    public final boolean exceedsViewWidth(int position) {
        int resolutionViewWidth = getResources().getDimensionPixelOffset(R.dimen.resolution_view_width);
        int resolutionViewsSeparation = getResources().getDimensionPixelOffset(R.dimen.resolution_views_separation);
        return (resolutionViewWidth * position + resolutionViewsSeparation * (position - 1)) > getView().getWidth();
    }

    /**
     * Returns the step nearest to value. An empty list returns -1, and on a tie the earlier step
     * wins because only a strictly smaller distance replaces it. For example, with steps 0, 0.5
     * and 1, value 0.7 gives 0.5, at distance 0.2 against 0.3.
     */
    public final float findClosestValue(List<Float> steps, float value) {
        float finalValue = -1F;
        float finalDistance = Float.MAX_VALUE;
        for (float step : steps) {
            float currentDistance = Math.abs(value - step);
            if (currentDistance < finalDistance) {
                finalDistance = currentDistance;
                finalValue = step;
            }
        }
        return finalValue;
    }

    public final void setPanelVisible(Boolean visible) {
        // Unboxing means a null value throws here.
        int visibility = visible.booleanValue() ? View.VISIBLE : View.GONE;
        getView().findViewById(R.id.controls_container).setVisibility(visibility);
    }

    /**
     * reason is used as a string resource id for the toast, after which this screen is popped off
     * the back stack.
     */
    public final void onRenderFailed(Integer reason) {
        Timber.tag("ExportFragment").w("Render loading failed, popping fragment");
        Toast toast = Toast.makeText(getActivity(), reason.intValue(), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        FragmentUtils.popBackStackSafely(getFragmentManager());
    }

    /**
     * Attaches the given side of the view to the same side of the resolution container.
     */
    public final void applyConstraint(View view, int id, int side) {
        ConstraintSet constraintSet = new ConstraintSet();
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.resolution_container);
        constraintSet.clone(constraintLayout);
        constraintSet.connect(id, side, R.id.resolution_container, side);
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * Callback for a request to start the export.
     */
    public interface ExportListener {
        void onExportRequested();
    }
}
