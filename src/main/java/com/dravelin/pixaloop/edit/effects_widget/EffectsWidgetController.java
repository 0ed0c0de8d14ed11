/*
 * Drives the circular effects widget from three model streams and turns gestures into session
 * steps. Each combined emission caches the edit model, canvas rect, brush model and session state,
 * and asks the first applicable listener for a point and spread. It then publishes a widget model
 * in canvas coordinates and sets navigation to NONE while effects editing is active, and back to
 * FULL afterwards. Scroll and scale let that listener derive a new session state, which is sent as
 * an uncaptioned step; the end of a scroll sends a captioned one.
 */
package com.dravelin.pixaloop.edit.effects_widget;

import android.content.Context;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelin.common.render.ltview.NavigationMode;
import com.dravelin.common.render.ltview.NavigationModel;
import com.dravelin.common.utils.math.MathUtils;
import com.dravelin.pixaloop.edit.EditGestureListener;
import com.dravelin.pixaloop.edit.ScrollMotionData;
import com.dravelin.pixaloop.edit.mask_brush.BrushUiModel;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.features.SessionStepCaption;
import com.dravelin.pixaloop.util.RectUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


public class EffectsWidgetController implements EditGestureListener {
    public final Context appContext;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    public EditModel editModel = null;
    @Nullable
    public SessionState sessionState = null;
    @Nullable
    public BrushUiModel brushModel = null;
    /**
     * Mirrors the last mode sent on navigationModeSubject, so a mode is only emitted when it
     * changes; starts at FULL.
     */
    public NavigationMode navigationMode = NavigationMode.FULL;
    public RectF canvasRect;

    public final BehaviorSubject<EditModel> editModelSubject = BehaviorSubject.create();
    public final BehaviorSubject<NavigationMode> navigationModeSubject = BehaviorSubject.create();
    public final BehaviorSubject<SessionStep> sessionStepSubject = BehaviorSubject.create();
    public final BehaviorSubject<EffectsWidgetUIModel> widgetModelSubject = BehaviorSubject.create();


    /**
     * Set when a gesture produced a changed state, and cleared once onScrollEnd has pushed the
     * captioned step.
     */
    public boolean hasPendingChange = false;
    public final ArrayList<WidgetControllerListener> listeners;


    public EffectsWidgetController(
            Context context,
            Observable<EditModel> editModelObservable,
            Observable<NavigationModel> navModelObservable,
            Observable<BrushUiModel> brushUiModelObservable) {

        appContext = context.getApplicationContext();
        listeners = new ArrayList<>();

        // Observe model changes
        disposables.add(Observable.combineLatest(
            new Observable[]{
                editModelObservable.hide(),
                navModelObservable.distinctUntilChanged(),
                brushUiModelObservable.hide()},
            Arrays::asList,
            Flowable.bufferSize())
                .hide()
                .subscribe(x -> onInputsChanged(this, x))
        );

    }

    /**
     * Receives the combined [edit model, navigation model, brush model] list and updates the
     * widget model and the navigation mode.
     */
    public static void onInputsChanged(EffectsWidgetController controller, @NonNull Object input) {
        var inputArray = (List<Object>)input;
        controller.editModel = (EditModel)inputArray.get(0);
        NavigationModel navigationModel = (NavigationModel) inputArray.get(1);
        controller.canvasRect = RectUtil.transform(navigationModel.getTransformation(), navigationModel.getContent());
        controller.brushModel = (BrushUiModel)inputArray.get(2);
        // The session state is cached both in the field, which onScrollEnd later reuses, and in a
        // local.
        SessionState newSessionState = controller.sessionState = controller.editModel.getSessionState();

        EffectsWidgetUIInfo uiInfo;
        if (controller.findActiveListener() == null) {
            // With no applicable listener the widget still gets a position: the default point at
            // full spread.
            uiInfo = new AutoValue_EffectsWidgetUIInfo(EffectsWidgetUIInfo.DEFAULT_POINT, 1.0f);
        } else {
            uiInfo = controller.findActiveListener().createUiInfo(newSessionState);
        }
        var canvasRect = controller.canvasRect;
        // Example: a canvas with left 100, top 50, size 800 by 600, point (0.75, 0.5) and spread 1
        // gives center (700, 350) and radius 600 / 3 = 200; a spread of 0 is clamped to 0.1, which
        // gives radius 20.
        var spread  = MathUtils.clamp(uiInfo.getSpread(), 0.1f, 1.0f);
        var centerX = uiInfo.getPoint().x * canvasRect.width() + canvasRect.left;
        var centerY = uiInfo.getPoint().y * canvasRect.height() + canvasRect.top;
        var radius = Math.min(canvasRect.width(), canvasRect.height()) * spread / 3f;
        var uiModel = new AutoValue_EffectsWidgetUIModel(centerX, centerY, radius, true);

        if (controller.isEffectsModeActive()) {
            controller.widgetModelSubject.onNext(uiModel);
        } else {
            controller.widgetModelSubject.onNext(new AutoValue_EffectsWidgetUIModel(
                    uiModel.getCenterX(),
                    uiModel.getCenterY(),
                    uiModel.getRadius(),
                    false));
        }

        var noneMode = NavigationMode.NONE;
        var fullMode = NavigationMode.FULL;

        // Only transitions are emitted: FULL to NONE on entering effects mode, and NONE to FULL on
        // leaving it.
        if (controller.isEffectsModeActive() && controller.navigationMode == fullMode) {
            controller.navigationMode = noneMode;
            controller.navigationModeSubject.onNext(noneMode);
        } else if ((!controller.isEffectsModeActive()) && controller.navigationMode == noneMode) {
            controller.navigationMode = fullMode;
            controller.navigationModeSubject.onNext(fullMode);
        }
    }


    @Override
    public final void clear() {
        disposables.clear();
    }

    @Nullable
    public final WidgetControllerListener findActiveListener() {
        for (var listener : listeners
        ) {
            // Needs editModel, so it may only run after the first combined emission.
            if (listener.isApplicable(editModel.getNavigationState())) {
                return listener;
            }
        }
        return null;
    }

    @Override
    public final void onScroll(@NonNull ScrollMotionData newScrollMotionData) {
        // Expects isReady to hold, so editModel is set and a listener applies. A changed state
        // goes out at once as an uncaptioned step, and an unchanged one is dropped.
        var newSessionState = findActiveListener().applyDrag(editModel.getSessionState(), newScrollMotionData, canvasRect);
        if (!newSessionState.equals(editModel.getSessionState())) {
            hasPendingChange = true;

            pushSessionStep(newSessionState, null);
        }
    }

    @Override
    public final void onScale(float value) {
        // Same flow as onScroll, with the gesture value used as the intensity ratio.
        var newSessionState = findActiveListener().applyIntensity(editModel.getSessionState(), value);
        if (!newSessionState.equals(editModel.getSessionState())) {
            hasPendingChange = true;
            pushSessionStep(newSessionState, null);
        }
    }

    @Override
    public final void onScrollEnd() {
        if (hasPendingChange) {
            String title = findActiveListener().getTitle(appContext);
            // Pushes the cached sessionState, the one last received through onInputsChanged, again
            // with the listener's title as caption.
            pushSessionStep(sessionState, title);
            hasPendingChange = false;
        }
    }

    public final void pushSessionStep(SessionState state, @Nullable String caption) {
        // The built step goes to sessionStepSubject and, wrapped by editModel.withStep, to
        // editModelSubject; without a caption none is set.
        SessionStep.Builder builder = SessionStep.builder();
        builder.setSessionState(state);
        if (caption != null) {
            builder.setSessionStepCaption(SessionStepCaption.create(caption));
        }

        sessionStepSubject.onNext(builder.build());
        editModelSubject.onNext(editModel.withStep(builder.build()).build());
    }

    @Override
    public final boolean isReady() {
        // editModel and brushModel are checked before isEffectsModeActive, which dereferences
        // both.
        if (editModel == null) {
            return false;
        }
        if (canvasRect == null || canvasRect.isEmpty()) {
            return false;
        }
        if (brushModel == null) {
            return false;
        }
        if (!isEffectsModeActive()) {
            return false;
        }
        return true;
    }

    public final boolean isEffectsModeActive() {
        // Active means a listener applies to the current navigation state and the brush model is
        // not expanded.
        return (findActiveListener() != null
        && findActiveListener().isApplicable(editModel.getNavigationState())
        && !brushModel.isExpanded());

    }

    /**
     * Per-effect strategy: isApplicable selects the listener, applyDrag and applyIntensity return
     * a new session state, createUiInfo supplies the point and spread, and getTitle gives the step
     * caption.
     */
    public interface WidgetControllerListener {
        boolean isApplicable(NavigationState navState);

        SessionState applyDrag(SessionState sessionState, ScrollMotionData drag, RectF canvasRect);

        EffectsWidgetUIInfo createUiInfo(SessionState sessionState);

        SessionState applyIntensity(SessionState sessionState, float intensityRatio);

        String getTitle(Context context);
    }
}
