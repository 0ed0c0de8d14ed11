/*
 * Hosts the surface the shared RenderEngine draws into and turns touches into changes of the next
 * frame's navigation model. Gesture callbacks fold each change into nextFrameNavigationModel
 * through navigate, under this view's lock, and then request a render. The synchronized getters
 * and setter take the same lock. The surface callbacks hand the renderer to the engine, pass each
 * new surface and size to the engine's thread, and on destruction detach the surface synchronously
 * before posting the renderer's release.
 */
package com.dravelin.common.render.ltview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelin.common.render.RenderEngine;
import com.dravelin.common.render.render_types.Size;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The view the render engine draws into: while its surface exists the engine draws each frame
 * there through a {@link RenderViewRenderer}, which makes the next frame's navigation model the
 * current one, publishes it and hands it to the draw delegate. Touches pan and zoom the content as
 * the navigation mode allows, then go to the feature's touch delegate.
 */
public class RenderView extends SurfaceView implements SurfaceHolder.Callback {

    /** Draws a frame's content; called on the render thread. */
    public interface DrawDelegate {
        /**
         * draw forwards to onDrawFrame, so an implementation may override either one. One that
         * overrides neither draws nothing.
         */
        default void draw(@Nullable NavigationModel model) {
            onDrawFrame(model);
        }

        default void onDrawFrame(@Nullable NavigationModel model) {
        }
    }

    public interface TouchDelegate {
        boolean onTouchEvent(MotionEvent event);
    }

    /**
     * Although public, these fields are read and replaced under this view's lock by the accessors
     * and navigate. The models are immutable, so swapping the reference is the whole update.
     */
    public NavigationModel currentFrameNavigationModel = new NavigationModel();
    public NavigationModel nextFrameNavigationModel = new NavigationModel();
    /**
     * A BehaviorSubject replays its latest model to each new subscriber, so a late subscriber gets
     * the current navigation at once, once any has been emitted.
     */
    public final BehaviorSubject<NavigationModel> navigationModelSubject = BehaviorSubject.create();

    private final RenderViewRenderer renderer = new RenderViewRenderer(this);
    private final RenderEngine renderEngine = RenderEngine.getInstance();
    private NavigationMode navigationMode = NavigationMode.FULL;
    @Nullable
    private TouchDelegate touchDelegate;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;

    public RenderView(Context context) {
        this(context, null);
    }

    public RenderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                // The detector's focus is in view pixels, but scaleAround takes a content point,
                // so the focus goes through the inverse transformation. A fresh Matrix is
                // identity, and invert leaves it unchanged when the transformation can't be
                // inverted, so the focus then passes through as is.
                navigate(model -> {
                    android.graphics.Matrix inverse = new android.graphics.Matrix();
                    model.getTransformation().invert(inverse);
                    float[] focus = {detector.getFocusX(), detector.getFocusY()};
                    inverse.mapPoints(focus);
                    return model.scaleAround(detector.getScaleFactor(), focus[0], focus[1]);
                });
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(@Nullable MotionEvent first, @NonNull MotionEvent event, float dx, float dy) {
                // dx and dy are view pixels scrolled since the last event, positive when the
                // fingers move left or up. Negating them and dividing by the scale gives content
                // pixels: a 30-pixel drag at scale 3 translates by 10. In TWO_FINGERS mode a
                // one-finger scroll doesn't pan.
                int fingers = event.getPointerCount();
                if (navigationMode == NavigationMode.FULL || fingers > 1) {
                    navigate(model -> model.translate(-dx / model.getScale(), -dy / model.getScale()));
                }
                return true;
            }
        });
    }

    private interface Navigation {
        NavigationModel apply(NavigationModel model);
    }

    /**
     * The read, apply and write happen under the same lock the synchronized accessors take, so two
     * navigations can't interleave and drop one another's change. The render request is made after
     * the lock is released.
     */
    private void navigate(Navigation navigation) {
        synchronized (this) {
            nextFrameNavigationModel = navigation.apply(nextFrameNavigationModel);
        }
        requestRender();
    }

    public synchronized NavigationModel getCurrentFrameNavigationModel() {
        return currentFrameNavigationModel;
    }

    public synchronized NavigationModel getNextFrameNavigationModel() {
        return nextFrameNavigationModel;
    }

    public synchronized void setNextFrameNavigationModel(NavigationModel model) {
        nextFrameNavigationModel = model;
    }

    /** The navigation model of each frame drawn from now on. */
    public Observable<NavigationModel> getCurrentNavigationModelObservable() {
        return navigationModelSubject;
    }

    public void setDrawDelegate(@Nullable DrawDelegate delegate) {
        // A null delegate restores the renderer's default rather than leaving it empty.
        renderer.drawDelegate = delegate != null ? delegate : RenderViewRenderer.defaultDrawDelegate;
    }

    /** The content's size in pixels; it is fitted into the whole view. */
    public void setContent(@Nullable Size size) {
        // A null size is ignored and the previous content rect stays. The rect starts at the
        // origin, so content coordinates count content pixels.
        if (size != null) {
            RectF rect = new RectF(0, 0, size.getWidth(), size.getHeight());
            navigate(model -> model.setContent(rect));
        }
    }

    public void setNavigationMode(NavigationMode mode) {
        navigationMode = mode;
    }

    public void setFeatureTouchDelegate(@Nullable TouchDelegate delegate) {
        touchDelegate = delegate;
    }

    /** A delegate that takes every touch. */
    public void setFeatureTouchDelegate(Function1<? super MotionEvent, Unit> delegate) {
        // Returning true claims every event, so the view keeps receiving the rest of each gesture
        // after its down event.
        touchDelegate = event -> {
            delegate.invoke(event);
            return true;
        };
    }

    public void requestRender() {
        renderEngine.requestRender(null);
    }

    public void refresh() {
        requestRender();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In NONE mode the detectors see no events, so no gesture state builds up. Otherwise both
        // see every event, so a two-finger move can zoom and pan together.
        if (navigationMode != NavigationMode.NONE) {
            scaleDetector.onTouchEvent(event);
            panDetector.onTouchEvent(event);
        }
        // The feature delegate runs after navigation and is skipped when null. The view claims the
        // touch if the delegate handled it or if navigation is enabled, so NONE with no delegate
        // returns false.
        return (touchDelegate != null && touchDelegate.onTouchEvent(event)) || navigationMode != NavigationMode.NONE;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        renderEngine.setDelegate(renderer);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        // The surface and its new size are applied on the engine's thread, so the render requested
        // next follows it there.
        renderEngine.post(() -> renderEngine.setSurface(holder.getSurface(), width, height));
        requestRender();
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // runAndWait blocks until the engine has let go of the surface, which has to happen before
        // this callback returns because the surface is invalid afterwards. The renderer's release
        // is only posted.
        renderEngine.runAndWait(() -> renderEngine.setSurface(null, 1, 1));
        renderEngine.post(new EngineReleaseTask(renderer));
    }
}
