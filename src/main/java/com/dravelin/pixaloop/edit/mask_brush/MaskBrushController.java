/*
 * Turns brush gestures into session steps. It caches the latest navigation state, navigation model
 * and session state from its observables. On each stroke it maps the view points into content
 * space, builds a StrokeData in the current painter mode, and hands it to the first active
 * listener, then publishes the result on sessionStepSubject without a caption. Scroll end
 * republishes the cached session state with the listener's label, brush visibility follows
 * enabledLiveData, and collapsing the brush switches navigation back to FULL; clear disposes the
 * subscriptions and detaches the forever observer.
 */
package com.dravelin.pixaloop.edit.mask_brush;

import android.content.Context;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.dravelin.common.render.ltview.NavigationMode;
import com.dravelin.common.render.ltview.NavigationModel;
import com.dravelin.common.render.painter.ImmediateScrollGestureDetector;
import com.dravelin.pixaloop.edit.EditGestureListener;
import com.dravelin.pixaloop.edit.PainterMode;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.features.SessionStepCaption;
import com.dravelin.pixaloop.features.StrokeData;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;

/**
 * This class listens on a model and on view gestures, generates new session steps and dispatches
 * to any interested object.
 */
public class MaskBrushController implements EditGestureListener {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final BehaviorSubject<NavigationMode> navigationModeSubject = BehaviorSubject.create();
    public final BehaviorSubject<SessionStep> sessionStepSubject = BehaviorSubject.create();
    public final BehaviorSubject<BrushUiModel> brushUiModelSubject = BehaviorSubject.create();
    public final LiveData<Boolean> enabledLiveData;
    public final Observer<Boolean> lifecycleObserver;
    /**
     * Checked in insertion order; the first listener whose isActive returns true handles strokes
     * and labels.
     */
    public final ArrayList<MaskBrushControllerListener> listeners;
    public final Context context;
    public NavigationState navigationState;
    public NavigationModel navigationModel;
    public SessionState sessionState;

    public MaskBrushController(Context context,
                               final Observable<SessionState> sessionStateObservable,
                               final Observable<NavigationState> navigationStateObservable,
                               final Observable<NavigationModel> navigationModelObservable,
                               final LiveData<Boolean> enabledLiveData) {

        listeners = new ArrayList<>();
        navigationState = null;
        navigationModel = null;
        // Keeps the application context rather than the given one, and uses it to resolve labels.
        this.context = context.getApplicationContext();
        this.enabledLiveData = enabledLiveData;
        disposables.add(navigationStateObservable.hide().subscribe(state -> navigationState = state));
        // Consecutive equal navigation models are skipped before being cached.
        disposables.add(navigationModelObservable.distinctUntilChanged().subscribe(model -> navigationModel = model));
        disposables.add(sessionStateObservable.hide().subscribe(state -> sessionState = state));

        // Shows the brush while the feature is enabled and hides it otherwise.
        lifecycleObserver = enabled -> setBrushUiModel(Boolean.TRUE.equals(enabled)
                ? getBrushUiModel().toBuilder().setVisible().build()
                : BrushUiModel.builder().build());
        // observeForever is not tied to a lifecycle, so this observer stays registered until clear
        // removes it.
        this.enabledLiveData.observeForever(lifecycleObserver);
    }

    @Override
    public final void clear() {
        disposables.dispose();
        enabledLiveData.removeObserver(lifecycleObserver);
    }

    @Override
    public final void onStroke(final PointF fromPoint,
                               final PointF toPoint) {
        final PointF from = new PointF();
        final PointF to = new PointF();
        // Both ends are mapped from view to content coordinates into new points, so the gesture's
        // own points are left unchanged.
        navigationModel.viewToContent(fromPoint.x, fromPoint.y, from);
        navigationModel.viewToContent(toPoint.x, toPoint.y, to);

        final PainterMode painterMode = getBrushUiModel().getPainterMode();
        final StrokeData.Builder builder = StrokeData.builder();
        builder.setStartPoint(from);
        builder.setEndPoint(to);
        builder.setPainterMode(painterMode);
        // The width follows the navigation scale: a scale of 2.5 gives a width of 2.0.
        builder.setWidth(navigationModel.getScale() * 0.8F);
        final StrokeData stroke = builder.build();
        // Assumes the conditions isReady checks, because the active listener and the navigation
        // model are used here without null checks.
        final SessionState state = getActiveListener().applyStroke(sessionState, stroke);
        publishStep(state, null);
    }

    @Override
    public final void onTwoFingerDown(final PointF point) {
        navigationModeSubject.onNext(NavigationMode.TWO_FINGERS);
    }

    @Override
    public final void onScrollEnd(@NonNull final ImmediateScrollGestureDetector.ScrollEndReason reason) {
        final String label = getActiveListener().getLabel(context);
        // The state published here is the last one received from the observable, not the result of
        // the strokes published before it.
        publishStep(sessionState, label);
    }

    public final Observable<BrushUiModel> observeBrushUiModel() {
        return brushUiModelSubject.hide();
    }

    public final BrushUiModel getBrushUiModel() {
        // Until a model has been set, this returns a hidden, collapsed default without storing it.
        if (brushUiModelSubject.getValue() != null) {
            return brushUiModelSubject.getValue();
        }
        return BrushUiModel.builder().build();
    }

    public final void setBrushUiModel(final BrushUiModel brushUiModel) {
        // FULL is emitted only when the brush goes from expanded to collapsed; hiding a brush that
        // is already collapsed emits nothing.
        if (!brushUiModel.isExpanded() && getBrushUiModel().isExpanded()) {
            navigationModeSubject.onNext(NavigationMode.FULL);
        }
        brushUiModelSubject.onNext(brushUiModel);
    }

    public final MaskBrushControllerListener getActiveListener() {
        // Returns null when no navigation state has arrived yet or when no listener is active.
        if (navigationState == null) {
            return null;
        }
        for (final MaskBrushControllerListener listener : listeners) {
            if (listener.isActive(navigationState)) {
                return listener;
            }
        }
        return null;
    }

    @Override
    public final boolean isReady() {
        final boolean stateIsAvailable =
                navigationModel != null && navigationState != null && sessionState != null;
        final boolean brushRelatedIsAvailable = getBrushUiModel().getPainterMode() != null && getActiveListener() != null;
        return stateIsAvailable && brushRelatedIsAvailable;
    }

    public final void publishStep(final SessionState state, @Nullable final String label) {
        final SessionStep.Builder builder = SessionStep.builder();
        builder.setSessionState(state);
        // A caption is set only when a label is given, so the steps published per stroke carry
        // none.
        if (label != null) {
            builder.setSessionStepCaption(SessionStepCaption.create(label));
        }
        sessionStepSubject.onNext(builder.build());
    }

    public enum ActiveMask {
        ELEMENT_MASK, OVERLAY_MASK, DISPERSION_EFFECT_MASK, SPARKLES_EFFECT_MASK,
        SMOKE_EFFECT_MASK, SKY_MASK, NO_MASK
    }

    public interface MaskBrushControllerListener {
        boolean isActive(final NavigationState model);

        String getLabel(final Context context);

        ActiveMask getActiveMask();

        SessionState applyStroke(final SessionState state, final StrokeData stroke);
    }

}
