/*
 * Horizontally scrollable timeline view built around an immutable TimelineModel of a max range and
 * a visible range; setMaxTimeRange and setVisibleTimeRange each build a new model and report old
 * and new to the listener. Drags shift the visible start through setVisibleStart, which clamps it
 * to the max range widened on both sides by a pixel margin turned into time. Flings run an
 * OverScroller over a virtual pixel surface, the max range at the current zoom plus two margins,
 * and computeScroll maps the scroller position back to a start time on each frame. onDraw hands
 * the visible range to each layer, then draws edge glows when a scroll hits either end.
 */
package com.dravelin.common.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelin.common.render.types.TimeRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TimelineView extends View {
    /**
     * Content area inside the padding, set in onSizeChanged; it is empty before the first size
     * change, so until then marginTimeFor returns 0 and the surface width has no margins.
     */
    public final Rect visibleBounds = new Rect();
    /**
     * Used as a plain multiplier of the content width when marginPx is null: 0.1 on an 800 px
     * content width gives an 80 px margin.
     */
    public float marginPercent = 0.0f;
    @Nullable
    public Integer marginPx;
    public boolean drawEdges = true;
    /**
     * Set true by onFling and cleared only in stopFling, so onScrollEnd is reported once for each
     * fling.
     */
    public boolean flinging = false;
    public final GestureDetector gestureDetector;
    /**
     * Works in surface pixels, not in time; computeScroll converts its position back into a
     * visible start.
     */
    public final OverScroller scroller;
    @Nullable
    public OnTouchEventListener touchEventListener;
    public final ArrayList<TimelineLayer> layers = new ArrayList<>();
    public final EdgeEffect leftEdgeEffect, rightEdgeEffect;
    /**
     * Set once an edge effect has been fed by a fling or a pull, and cleared on each down and each
     * new fling, so onAbsorb runs at most once per edge per fling.
     */
    @SuppressWarnings({"FieldCanBeLocal", "unused", "CanBeFinal"})
    public boolean leftEdgeAbsorbed, rightEdgeAbsorbed;

    @Nullable
    public OnTimeChangedListener timeChangedListener;
    /**
     * Replaced on every change, never mutated, so a listener can keep the previous instance it was
     * given.
     */
    public TimelineModel timelineModel;

    public TimelineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        // Long press is off because GestureDetector stops delivering scroll events once a long
        // press fires, so a press held still and then dragged still scrolls.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new OverScroller(context);
        // The initial model has an empty max range and no visible range, so layers are not drawn
        // and gestures return false until setMaxTimeRange runs.
        AutoValue_TimelineModel.Builder modelBuilder = new AutoValue_TimelineModel.Builder();
        modelBuilder.maxTimeRange = TimeRange.create(0L, 0L);
        timelineModel = modelBuilder.build();
        leftEdgeEffect = new EdgeEffect(context);
        rightEdgeEffect = new EdgeEffect(context);
    }

    public void setDrawEdges(boolean drawEdges) {
        this.drawEdges = drawEdges;
    }

    public void setOnTouchEventListener(OnTouchEventListener listener) {
        this.touchEventListener = listener;
    }

    /**
     * Set a layer that will diplayed in the timeline, specified in bottom-to-top order.
     * <p>
     * First layer in list will be the bottom-most.
     */
    public void setTimelineLayers(List<TimelineLayer> layers) {
        // Clearing first makes this a full replacement; the elements are copied into this view's
        // own list, so later changes to the caller's list are not seen.
        this.layers.clear();
        this.layers.addAll(layers);
    }

    public final TimeRange getMaxTimeRange() {
        return timelineModel.getMaxTimeRange();
    }

    @Nullable
    public final TimeRange getVisibleTimeRange() {
        return timelineModel.getVisibleTimeRange();
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        timeChangedListener = listener;
    }

    /**
     * Fires even when the two models are equal; with no listener set, it returns before any
     * checks, so nulls then pass silently.
     */
    public final void notifyTimeChanged(TimelineModel previousModel, TimelineModel newModel) {
        if (timeChangedListener == null) {
            return;
        }

        AutoValue_TimeChangedEvent.Builder eventBuilder = new AutoValue_TimeChangedEvent.Builder();
        // Throws NullPointerException if either model is null, before the listener is called.
        eventBuilder.previousTimelineModel = Objects.requireNonNull(previousModel, "Null previousTimelineModel");
        eventBuilder.timelineModel = Objects.requireNonNull(newModel, "Null timelineModel");
        String missing = "";
        if (eventBuilder.previousTimelineModel == null) {
            missing += " previousTimelineModel";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        timeChangedListener.onTimeChanged(new AutoValue_TimeChangedEvent(
                eventBuilder.timelineModel,
                eventBuilder.previousTimelineModel));
    }

    /**
     * Set the maximum time range available for the timeline. See also {@link #setVisibleTimeRange(TimeRange)}
     */
    public void setMaxTimeRange(TimeRange maxTimeRange) {
        // With no visible range yet, the whole max range becomes visible. Otherwise the zoom is
        // kept, capped at the new max duration, and so is the center: an old visible range at 100
        // lasting 40 has center 120, and a new max range from 0 to 1000 gives a visible range from
        // 100 lasting 40.
        TimelineModel previousModel = timelineModel;
        TimelineModel.Builder modelBuilder = previousModel.toBuilder();
        modelBuilder.setMaxTimeRange(maxTimeRange);
        if (previousModel.getVisibleTimeRange() == null) {
            modelBuilder.setVisibleTimeRange(maxTimeRange);
        } else {
            long center = previousModel.getVisibleCenter();
            long duration = Math.min(previousModel.getVisibleTimeRange().getDurationUs(), maxTimeRange.getDurationUs());
            // start holds the chosen center, not a start: the old center if it lies in the new
            // range (end exclusive), else the new end; a new max range from 200 to 1000 moves a
            // center of 120 to 1000, giving a range from 980.
            long start = maxTimeRange.getStartUs() <= center && maxTimeRange.getEndUs() > center
                    ? center
                    : maxTimeRange.getEndUs();
            // The range begins half a duration before the chosen center and is not clamped here,
            // so it can extend past the end of the max range.
            modelBuilder.setVisibleTimeRange(TimeRange.create(start - duration / 2, duration));
        }
        timelineModel = modelBuilder.build();
        notifyTimeChanged(previousModel, timelineModel);
    }

    public final void setVisibleTimeRange(TimeRange timeRange) {
        TimelineModel previousModel = timelineModel;
        // Start and end are clamped separately to the max range widened by the margin, which is
        // worked out from the requested range's own duration. The duration therefore shrinks
        // rather than the range shifting: max 0 to 1000, margin 50, request -200 to 300 gives -50
        // to 300, duration 350.
        long start = Math.max(getMaxTimeRange().getStartUs() - marginTimeFor(timeRange), timeRange.getStartUs());
        long end = Math.min(getMaxTimeRange().getEndUs() + marginTimeFor(timeRange), timeRange.getEndUs());
        timelineModel = timelineModel.toBuilder()
                .setVisibleTimeRange(TimeRange.create(start, end - start))
                .build();
        notifyTimeChanged(previousModel, timelineModel);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the top padding is applied before the layers draw; they get the canvas at its full
        // width.
        canvas.translate(0, getPaddingTop());

        // Layers are skipped while no visible range exists, since they need one to map time to
        // pixels.
        if (getVisibleTimeRange() != null) {
            for (TimelineLayer layer : layers) {
                layer.draw(canvas, getVisibleTimeRange());
            }
        }

        if (drawEdges) {
            int restoreCount = canvas.save();
            canvas.clipRect(visibleBounds);
            boolean invalidate = false;
            if (drawEdges) {
                if (!leftEdgeEffect.isFinished()) {
                    int restoreCount2 = canvas.save();
                    // EdgeEffect draws its glow along the top of its own area, so the left glow is
                    // moved to the bottom-left corner and turned -90 degrees; the size then passes
                    // height and width swapped to match the turned axes.
                    canvas.translate(visibleBounds.left, visibleBounds.bottom);
                    canvas.rotate(-90, 0, 0);
                    leftEdgeEffect.setSize(visibleBounds.height(), visibleBounds.width());
                    // draw returns true while the glow is still animating, which asks for another
                    // frame below.
                    invalidate = leftEdgeEffect.draw(canvas);
                    canvas.restoreToCount(restoreCount2);
                }

                if (!rightEdgeEffect.isFinished()) {
                    int restoreCount2 = canvas.save();
                    // The right glow is moved to the top-right corner and turned 90 degrees, so
                    // its top edge runs along the right side.
                    canvas.translate(visibleBounds.right, visibleBounds.top);
                    canvas.rotate(90, 0, 0);
                    rightEdgeEffect.setSize(visibleBounds.height(), visibleBounds.width());
                    if (rightEdgeEffect.draw(canvas)) {
                        invalidate = true;
                    }
                    canvas.restoreToCount(restoreCount2);
                }

                if (invalidate) {
                    postInvalidateOnAnimation();
                }
            }
            canvas.restoreToCount(restoreCount);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The max range is set first, which makes it all visible while the visible range is null,
        // then the saved visible range is applied; each call notifies the listener. If
        // visibleBounds is still empty here, the margin is 0, so the saved range is clamped to the
        // max range alone.
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            setMaxTimeRange(savedState.maxTimeRange);
            if (savedState.visibleTimeRange != null) {
                setVisibleTimeRange(savedState.visibleTimeRange);
            }

            super.onRestoreInstanceState(savedState.getSuperState());
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // The visible range may be null; SavedState writes a flag so it can be read back as null.
        return new SavedState(superState, getVisibleTimeRange(), getMaxTimeRange());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Margins, the surface width and the edge glow sizes are all derived from these bounds, so
        // they follow any size change.
        visibleBounds.set(getPaddingLeft(),
                getPaddingTop(),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The gesture detector gets the event first, and the superclass only sees it if the
        // detector does not consume it. ACTION_UP is reported to the listener whether or not
        // either one handled it.
        final boolean handled = gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
        if (touchEventListener != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                touchEventListener.onTouchUp();
            }
        }
        return handled;
    }

    private float getMarginWidthPx() {
        // A set pixel margin takes priority over the percentage margin.
        return marginPx != null
                ? marginPx
                : visibleBounds.width() * marginPercent;
    }

    private float getMaxStartPositionInScrollSurface() {
        // Rightmost scroll position, one content width short of the surface end: 4960 px of
        // surface and 800 px of content give 4160.
        return getScrollSurfaceWidth() - visibleBounds.width();
    }

    /**
     * Converts the pixel margin to time at the zoom of the given range: duration 10000, 80 px
     * margin and 800 px width give 1000. Returns 0 without a range or before the view has a width.
     */
    public final long marginTimeFor(@Nullable TimeRange visibleTimeRange) {
        return visibleTimeRange != null && visibleBounds.width() > 0
                ? (long) (visibleTimeRange.getDurationUs() * getMarginWidthPx() / visibleBounds.width())
                : 0;
    }

    // Width of the whole scrollable surface, including the margins on both sides.
    public final float getScrollSurfaceWidth() {
        // Example: max duration 60000, visible duration 10000, width 800 and margin 80 give 60000
        // * 800 / 10000 + 160 = 4960. The first part uses long division, so it is truncated before
        // the margins are added.
        return timelineModel.getVisibleTimeRange() == null || timelineModel.getVisibleTimeRange().getDurationUs() <= 0
                ? 0
                : timelineModel.getMaxTimeRange().getDurationUs()
                * visibleBounds.width() / timelineModel.getVisibleTimeRange().getDurationUs()
                + 2 * getMarginWidthPx();
    }

    /**
     * Returns false with no visible range, and also when the visible range reaches both widened
     * limits; it returns true whenever its start is after the widened start or its end is before
     * the widened end. With limits -100 and 1100, a visible range from 200 to 400 gives true.
     */
    public final boolean isOutOfBounds() {
        if (getVisibleTimeRange() == null) {
            return false;
        }

        long minStart = getMaxTimeRange().getStartUs() - marginTimeFor(getVisibleTimeRange());
        long maxEnd = getMaxTimeRange().getEndUs() + marginTimeFor(getVisibleTimeRange());

        return getVisibleTimeRange().getStartUs() > minStart
                || getVisibleTimeRange().getEndUs() < maxEnd;
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        // True while the fling is still moving. Each frame maps the scroller's x back to a start
        // time, the inverse of timeToScrollX.
        if (scroller.computeScrollOffset()) {
            // Current position of the scroller in the surface. 0 associates with minStart.
            int scrollerCurrValuePx = scroller.getCurrX();

            // Current visible start
            final float surfWidth = getScrollSurfaceWidth();
            long minStart = getMaxTimeRange().getStartUs() - marginTimeFor(getVisibleTimeRange());
            long scrollRange = marginTimeFor(getVisibleTimeRange()) * 2 + getMaxTimeRange().getDurationUs();
            // With a 4960 px surface, x 2480, a span of 62000 (60000 plus two margins of 1000) and
            // a widened start of -1000, the start comes out as 31000 - 1000 = 30000.
            long start = (long) (scrollRange
                    * scrollerCurrValuePx / surfWidth
                    + minStart);
            // setVisibleStart clamps the start to the widened limits, so the visible range stops
            // at the margins even while the scroller overshoots.
            setVisibleStart(start);
            postInvalidateOnAnimation();

            if (isOutOfBounds()) {
                // The fling allows overscroll of half a content width, so a negative x means it
                // ran past the left end and x beyond the max start means it ran past the right
                // end. The fling is then stopped, and its current velocity is fed to the matching
                // glow once, only while that glow is idle.
                if (scrollerCurrValuePx < 0) {
                    stopFling();
                    if (drawEdges && leftEdgeEffect.isFinished()) {
                        if (!leftEdgeAbsorbed) {
                            leftEdgeEffect.onAbsorb((int) scroller.getCurrVelocity());
                            leftEdgeAbsorbed = true;
                        }
                    }
                } else if (scrollerCurrValuePx > getMaxStartPositionInScrollSurface()) {
                    stopFling();
                    if (drawEdges && rightEdgeEffect.isFinished()) {
                        if (!rightEdgeAbsorbed) {
                            rightEdgeEffect.onAbsorb((int) scroller.getCurrVelocity());
                            rightEdgeAbsorbed = true;
                        }
                    }
                }
            }
        } else {
            // Once the scroller finishes, this ends the fling and reports onScrollEnd if a fling
            // was running.
            stopFling();
        }
    }

    public final void stopFling() {
        // The flinging guard makes onScrollEnd fire once per fling.
        if (flinging) {
            scroller.forceFinished(true);
            if (touchEventListener != null) {
                touchEventListener.onScrollEnd();
            }
            flinging = false;
        }
    }

    /**
     * Keeps the duration and clamps the start between the widened start and the widened end minus
     * the duration: with max 0 to 60000, margin 1000 and duration 10000 it stays between -1000 and
     * 51000. If the duration exceeds the widened span, the outer max picks the widened start.
     * Throws while no visible range is set.
     */
    public final void setVisibleStart(long start) {
        if (getVisibleTimeRange() == null) {
            throw new RuntimeException("visible time range is unset");
        } else {
            long minStart = getMaxTimeRange().getStartUs() - marginTimeFor(getVisibleTimeRange());
            long maxEnd = getMaxTimeRange().getEndUs() + marginTimeFor(getVisibleTimeRange());
            long maxStart = maxEnd - getVisibleTimeRange().getDurationUs();
            start = Math.max(minStart, Math.min(start, maxStart));
            setVisibleTimeRange(TimeRange.create(start, getVisibleTimeRange().getDurationUs()));
        }
    }

    public void setMarginPercent(float marginPercent) {
        // Redraws but does not clamp the current visible range again against the new margin.
        this.marginPercent = marginPercent;
        invalidate();
    }

    public void setMarginPx(@Nullable Integer marginPx) {
        this.marginPx = marginPx;
        invalidate();
    }

    /**
     * Adds the max range and an optional visible range to the view's base saved state.
     */
    public static final class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            @NonNull
            @Override
            public SavedState createFromParcel(@NonNull Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Nullable
        public final TimeRange visibleTimeRange;
        public final TimeRange maxTimeRange;

        public SavedState(Parcelable superState,
                   @Nullable TimeRange visibleTimeRange,
                   TimeRange maxTimeRange) {
            super(superState);
            this.visibleTimeRange = visibleTimeRange;
            this.maxTimeRange = maxTimeRange;
        }

        public SavedState(Parcel in) {
            super(in);
            // Reads in write order: max start, max duration, then the optional visible pair, which
            // is marked by a preceding flag.
            maxTimeRange = TimeRange.create(in.readLong(), in.readLong());
            // A non-zero flag means a visible start and duration follow; otherwise the visible
            // range is restored as null.
            if (in.readInt() != 0) {
                visibleTimeRange = TimeRange.create(in.readLong(), in.readLong());
            } else {
                visibleTimeRange = null;
            }
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeLong(maxTimeRange.getStartUs());
            parcel.writeLong(maxTimeRange.getDurationUs());
            // The flag has to come before the optional pair, and the order of fields has to match
            // the Parcel constructor exactly.
            parcel.writeInt(visibleTimeRange != null ? 1 : 0);
            if (visibleTimeRange != null) {
                parcel.writeLong(visibleTimeRange.getStartUs());
                parcel.writeLong(visibleTimeRange.getDurationUs());
            }
        }
    }

    /**
     * Turns drags and flings into changes of the visible range, and pulls or releases the edge
     * glows at the ends.
     */
    public final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onDown(MotionEvent e) {
            // A new touch releases both glows and lets each edge absorb again during the next
            // fling.
            if (drawEdges) {
                leftEdgeAbsorbed = rightEdgeAbsorbed = false;
                leftEdgeEffect.onRelease();
                rightEdgeEffect.onRelease();
            }

            // This stops the scroller without clearing flinging, so onScrollEnd comes from
            // stopFling on a later computeScroll.
            scroller.forceFinished(true);
            postInvalidateOnAnimation();

            if (touchEventListener != null) {
                touchEventListener.onTouchDown();
            }
            // For ACTION_DOWN, this result becomes onTouchEvent's return unless the superclass
            // handles the event, and that return decides whether the view receives the rest of the
            // gesture.
            return isEnabled();
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public final boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
            if (getVisibleTimeRange() == null || getVisibleTimeRange().getDurationUs() <= 0) {
                return false;
            }

            // Moving the finger right gives positive velocity but has to move the view to earlier
            // times, which means lower scroller x.
            velocityX = -velocityX;

            flinging = true;
            if (drawEdges) {
                leftEdgeAbsorbed = rightEdgeAbsorbed = false;
                leftEdgeEffect.onRelease();
                rightEdgeEffect.onRelease();
            }

            // Current position of the visible start in the scroll surface.
            float scrollerEndValuePx = timeToScrollX(TimelineView.this, 0L);

            scroller.forceFinished(true);
            // Fling from the current x with no vertical motion, bounded from 0 to the max scroll
            // x, with half a content width of horizontal overscroll that computeScroll detects.
            scroller.fling((int) scrollerEndValuePx,
                    0,
                    (int) velocityX,
                    0,
                    0,
                    (int) getMaxScrollX(TimelineView.this),
                    0,
                    0,
                    visibleBounds.width() / 2,
                    0);

            postInvalidateOnAnimation();

            if (touchEventListener != null) {
                touchEventListener.onScrollStart();
            }
            return true;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public final boolean onScroll(final MotionEvent startEvent,
                                final MotionEvent endEvent,
                                float distanceX,
                                float distanceY) {
            if (getVisibleTimeRange() == null || getVisibleTimeRange().getDurationUs() <= 0) {
                return false;
            }

            // GestureDetector reports distanceX as the finger's travel since the last event,
            // positive when it moves left. It is turned into time at the current zoom: 20 px on an
            // 800 px width with a duration of 10000 gives 250, which moves the start later.
            final float shiftUs = distanceX * getVisibleTimeRange().getDurationUs() / visibleBounds.width();
            setVisibleStart(getVisibleTimeRange().getStartUs() + (long) shiftUs);
            postInvalidateOnAnimation();

            if (drawEdges) {
                float surfWidth = getScrollSurfaceWidth();
                // The start has already been clamped, so at an end the clamped start plus the same
                // shift lands past 0 or past the max scroll x; that pixel overshoot drives the
                // pull.
                float tx = timeToScrollX(TimelineView.this, (long) shiftUs);
                boolean atBounds = isOutOfBounds();
                if (atBounds && tx < 0) {
                    // The pull is the overshoot as a fraction of the content width: tx of -40 on
                    // an 800 px width pulls 0.05.
                    leftEdgeEffect.onPull(-tx / visibleBounds.width());
                    leftEdgeAbsorbed = true;
                }

                if (atBounds && tx > getMaxScrollX(TimelineView.this)) {
                    // Since surfWidth minus the width is the max scroll x, this is the overshoot
                    // past the right limit divided by the width.
                    rightEdgeEffect.onPull((tx - surfWidth + visibleBounds.width()) / visibleBounds.width());
                    rightEdgeAbsorbed = true;
                }
            }
            return true;
        }
    }

    /**
     * Static helpers take the view explicitly rather than using an instance.
     */
    public static float getMaxScrollX(TimelineView self) {
        return self.getMaxStartPositionInScrollSurface();
    }

    /**
     * Measures the visible start plus the offset ms from the widened start, then scales that
     * distance by the surface width over the widened span. With a start of 30000, a max start of 0
     * and a margin of 1000, the distance is 31000 of a 62000 span, which on a 4960 px surface
     * gives 2480. Returns 0 with no visible range.
     */
    public static float timeToScrollX(TimelineView view, long ms) {
        if (view.getVisibleTimeRange() == null) {
            return 0;
        } else {
            long start = view.getVisibleTimeRange().getStartUs() + ms - view.getMaxTimeRange().getStartUs() +
                    view.marginTimeFor(view.getVisibleTimeRange());
            long duration = view.getMaxTimeRange().getDurationUs() + 2 * view.marginTimeFor(view.getVisibleTimeRange());
            return (view.getScrollSurfaceWidth() * start / duration);
        }
    }
}
