/*
 * Turns edit gestures into new versions of the animate model and publishes each one as a
 * SessionStep on stepSubject, built on the last SessionState received. The constructor subscribes
 * to three streams. Session state replaces `model` and rebuilds the UI model. Navigation state
 * picks the current feature item and publishes whether it is enabled. The navigation model maps
 * view points to image content coordinates and gives the zoom scale. Freeze and unfreeze run
 * through onTouchDown, onScroll and onScrollEnd, while anchor, path and geometric edits run
 * through onGestureStart, onScrollMove and onGestureEnd, and taps go through onTap; each path
 * switches on the feature item id string. emitStep never changes `model` itself, so edits only
 * build on each other once a new SessionState arrives through consumeSessionState.
 */
package com.dravelin.pixaloop.edit.animate;

import android.content.Context;
import android.graphics.PointF;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.dravelin.common.render.ltview.NavigationMode;
import com.dravelin.common.render.ltview.NavigationModel;
import com.dravelin.common.render.painter.ImmediateScrollGestureDetector;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.edit.EditGestureListener;
import com.dravelin.pixaloop.edit.PainterMode;
import com.dravelin.pixaloop.edit.ScrollMotionData;
import com.dravelin.pixaloop.features.AnimateModel;
import com.dravelin.pixaloop.features.FeatureItem;
import com.dravelin.pixaloop.features.GeometricArrowsInteraction;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.PathArrowModel;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.features.SessionStepCaption;
import com.dravelin.pixaloop.features.StrokeData;
import com.dravelin.pixaloop.util.MathUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

/**
 * Gets gestures and accordingly adds actions to the {@link AnimateModel} and {@link
 * AnimateUIModel}
 */
public class AnimateController implements EditGestureListener {
  /**
   * Application context, used to read caption strings when steps are emitted.
   */
  public final Context context;

  /**
   * Step length given to every path arrow built in onScrollMove.
   */
  public float arrowWidth;

  /**
   * Read from a dimension resource; it is also the starting value of hitDistance.
   */
  public final float touchRadius;
  public final float selectRadius;
  /**
   * Upper bound for every hit test on anchors, path arrows and geometric arrows. A candidate
   * counts only when it is strictly closer than this, so a distance exactly equal to it misses.
   */
  public float hitDistance;

  /**
   * Screen density, used to divide the brush size when the width of a freeze or unfreeze stroke is
   * computed.
   */
  public final float density;


  /**
   * Feature id captured in onGestureStart and cleared in onGestureEnd; onScrollMove ends the
   * gesture when the current feature no longer matches it.
   */
  public String gestureFeature;

  /**
   * Feature id captured in onTouchDown. onScroll compares it with the current feature, and
   * onScrollEnd clears it only after emitting a freeze or unfreeze caption.
   */
  public String scrollFeature;

  /**
   * Each edit is pushed here as a SessionStep; as a BehaviorSubject it replays the latest step to
   * new subscribers.
   */
  public final BehaviorSubject<SessionStep> stepSubject = BehaviorSubject.create();
  /**
   * Receives every UI model published by updateUiModel.
   */
  public final BehaviorSubject<AnimateUIModel> uiModelSubject = BehaviorSubject.create();

  public final BehaviorSubject<NavigationMode> navigationModeSubject = BehaviorSubject.create();

  /**
   * Emits the result of isEnabledFeature after each navigation state update.
   */
  public final BehaviorSubject<Boolean> enabledSubject = BehaviorSubject.create();

  /**
   * Gets a fresh Object at each freeze or unfreeze touch down.
   */
  public final BehaviorSubject<Object> refreshSubject = BehaviorSubject.create();

  /**
   * Holds the three constructor subscriptions so that clear can dispose them together.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Base of every gesture edit; it is replaced only by consumeSessionState.
   */
  @NonNull
  public AnimateModel model = AnimateModel.builder().build();

  /**
   * Points gathered by the current path gesture; reset in onGestureStart and replaced, never
   * mutated, on each accepted move.
   */
  public AnimateControllerPathState pathState = new AnimateControllerPathState();
  /**
   * Anchor grabbed by the current drag (-1 when none) and whether it has moved; reset at gesture
   * start and after a moved drag ends.
   */
  public AnimateControllerAnchorsState anchorsState = AnimateControllerAnchorsState.createIdle();
  /**
   * Set when a scroll move reports two or more pointers. Later single-pointer moves are then
   * ignored until onGestureEnd clears it.
   */
  public boolean multiTouchActive;

  /**
   * Null until the first navigation model arrives; isEnabledFeature reports false while it is
   * null.
   */
  public NavigationModel navigationModel;
  public FeatureItem featureItem;
  /**
   * Paint for freeze and erase for unfreeze, chosen at touch down and used for every stroke of
   * that scroll.
   */
  public PainterMode painterMode;
  /**
   * Copied from the navigation model's scale at touch down.
   */
  public float brushSize;

  /**
   * Last UI model published; it is passed back into updateUiModel so that spline data can be
   * reused.
   */
  public AnimateUIModel uiModel;

  /**
   * Template into which emitStep copies each new animate model.
   */
  public SessionState sessionState = SessionState.builder().build();


  /**
   * @param context             Context: resources, density
   * @param sessionStateSubject Used to get the current session model
   * @param navigationSubject   Used to get the current feature state
   * @param navigationModelSubject  Used to get the current {@link NavigationModel}
   */
  public AnimateController(Context context, Observable<SessionState> sessionStateSubject,
      Observable<NavigationState> navigationSubject,
      Observable<NavigationModel> navigationModelSubject) {
    // Initial UI model: invisible, with no arrows, anchors or navigation model, no selected
    // geometric arrow (-1) and only NONE highlighted.
    AutoValue_AnimateUIModel.Builder uiModelBuilder = new AutoValue_AnimateUIModel.Builder();
    uiModelBuilder.arrows = null;
    uiModelBuilder.geometricArrows = null;
    uiModelBuilder.anchors = null;
    uiModelBuilder.selectedGeometricArrow = -1;
    uiModelBuilder.visible = Boolean.FALSE;
    uiModelBuilder.navigationModel = null;
    EnumSet<HighlightedFeature> highlighted = EnumSet.of(HighlightedFeature.NONE);
    Objects.requireNonNull(highlighted, "Null highlighted");
    uiModelBuilder.highlighted = highlighted;
    uiModel = uiModelBuilder.build();
    this.context = context.getApplicationContext();
    touchRadius = context.getResources().getDimension(R.dimen.animate_anchor_touch_radius);
    selectRadius = context.getResources().getDimension(R.dimen.arrow_selection_radius);
    // Hit tests start with the anchor touch radius as their limit.
    hitDistance = touchRadius;
    density = context.getResources().getDisplayMetrics().density;

    // Stream errors are rethrown wrapped in a RuntimeException rather than being swallowed.
    LambdaObserver<SessionState> sessionStateObserver = new LambdaObserver<>(
        this::consumeSessionState, throwable -> {
          throw new RuntimeException(throwable);
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    sessionStateSubject.hide().subscribe(sessionStateObserver);
    disposables.add(sessionStateObserver);

    LambdaObserver<NavigationState> navigationStateObserver = new LambdaObserver<>(
        this::consumeNavigationState, throwable -> {
          throw new RuntimeException(throwable);
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    navigationSubject.hide().subscribe(navigationStateObserver);
    disposables.add(navigationStateObserver);

    LambdaObserver<NavigationModel> navigationModelObserver = new LambdaObserver<>(
        this::consumeNavigationModelState, throwable -> {
          throw new RuntimeException(throwable);
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    // Consecutive equal navigation models are skipped, so the stored model changes only when a
    // different one arrives.
    navigationModelSubject.distinctUntilChanged().subscribe(navigationModelObserver);
    disposables.add(navigationModelObserver);
  }

  /**
   * The new session's animate model becomes the base for later edits. The UI is then rebuilt from
   * the previous uiModel so that spline entries for unchanged path arrows are reused.
   */
  private void consumeSessionState(SessionState sessionState) {
    this.sessionState = sessionState;
    // Each gesture edits the session's animate model.
    this.model = sessionState.getAnimateModel();
    updateUiModel(uiModel);
  }

  private void consumeNavigationState(NavigationState newState) {
    // The animate tool is the drawer's selected item, or the active one when none is selected.
    // The brush size is taken from the zoom at each touch down.
    FeatureItem selectedItem = newState.getSelectedItem();
    featureItem = selectedItem != null ? selectedItem : newState.getActiveItem();

    // Publishes the enabled flag each time; this depends on navigationModel already being set, so
    // an early navigation state can report false.
    if (isEnabledFeature()) {
      enabledSubject.onNext(true);
    } else {
      this.enabledSubject.onNext(false);
    }
  }

  /**
   * Stored for coordinate mapping, zoom and image-bounds checks; nothing is published here.
   */
  private void consumeNavigationModelState(NavigationModel newNavigationModel) {
    this.navigationModel = newNavigationModel;
  }

  /**
   * @return true if a {@link NavigationModel} is set and the {@link FeatureItem} type is one of
   * the supported animate features
   */
  @Override
  public final boolean isEnabledFeature() {
    if (featureItem == null) {
      return false;
    }

    // featureItem is checked for null first, so getId is only called on a present item.
    String type = featureItem.getId();

    if (navigationModel == null) {
      return false;
    }

    // Only these eight feature ids turn the controller on; any other id, or a missing navigation
    // model, gives false.
    boolean isTypeSupported = type.equals("animate_path") || type.equals(
        "animate_remove") || type.equals("animate_anchor")
        || type.equals("animate_geometric") || type.equals(
        "animate_speed") || type.equals("animate_freeze") || type.equals(
        "animate_unfreeze") || type.equals("animate_loop");

    return isTypeSupported;
  }

  @Override
  public final void clear() {
    // Ends the three upstream subscriptions. The output subjects are not completed here.
    disposables.dispose();
  }

  @Override
  public final void onTouchDown(PointF point) {
    // Requires a feature item, because a null featureItem throws here. Only freeze and unfreeze
    // set up paint state; other features just record their id.
    scrollFeature = featureItem.getId();

    if (scrollFeature.equals("animate_freeze") || scrollFeature.equals(
        "animate_unfreeze")) {
      painterMode =
          scrollFeature.equals("animate_freeze") ? PainterMode.PAINT : PainterMode.ERASE;
      // The brush size follows the current zoom, so the stroke width in onScroll scales with the
      // scale at touch down.
      brushSize = navigationModel.getScale();
      refreshSubject.onNext(new Object());
    }
  }

  @Override
  public final void onGestureStart() {
    // Captures the feature for this gesture. Only path and anchor gestures keep per-gesture state,
    // which is reset here.
    gestureFeature = featureItem.getId();

    switch (gestureFeature) {
      case "animate_path":
        pathState = new AnimateControllerPathState();
        break;
      case "animate_anchor":
        anchorsState = AnimateControllerAnchorsState.createIdle();
        break;
      default:
        break;
    }
  }

  @Override
  public final void onGestureEnd() {
    // An end without a matching start, or a second end call, does nothing.
    if (gestureFeature == null) {
      return;
    }

    switch (gestureFeature) {
      case "animate_path":
        // A path is ready only after a point was added when it already held two, so at least three
        // accepted moves are needed; the captioned step re-emits the current model.
        if (pathState.isReady) {
          String caption = context.getResources().getString(R.string.animate_caption_path);
          emitStep(model, caption);
        }
        break;
      case "animate_anchor":
        // A captioned step is emitted only if the drag actually moved an anchor; the state is then
        // reset so that the next drag must grab an anchor again.
        if (anchorsState.moved) {
          String caption = context.getResources().getString(R.string.animate_caption_anchor);
          emitStep(model, caption);
          anchorsState = AnimateControllerAnchorsState.createIdle();
        }
        break;
      case "animate_geometric":
        // A geometric gesture gets a caption only while the model has a selected start arrow.
        if (model.getGeometricArrowsInteraction().hasStartArrow()) {
          String caption = context.getResources().getString(R.string.animate_caption_geometry);
          emitStep(model, caption);
        }
        break;
      default:
        break;
    }

    // Clearing both values ends the gesture, so later scroll moves see a mismatched feature, and
    // multi-touch blocking stops.
    gestureFeature = null;
    multiTouchActive = false;
  }

  @Override
  public final void onGestureReset() {

  }

  // Used for Freeze Unfreeze
  @Override
  public final void onScroll(PointF startPoint, PointF currentPoint) {
    // If the feature changed since touch down, the scroll is finished as if it had ended normally
    // and this move is dropped.
    if (!Objects.equals(scrollFeature, featureItem.getId())) {
      onScrollEnd(ImmediateScrollGestureDetector.ScrollEndReason.FINISHED);
      return;
    }

    String feature = featureItem.getId();
    switch (feature) {
      case "animate_freeze":
      case "animate_unfreeze":
        // Both points are mapped from view to image content coordinates before the stroke is
        // built.
        @NonNull PointF startPointImage = new PointF();
        navigationModel.viewToContent(startPoint.x, startPoint.y, startPointImage);
        @NonNull PointF currentPointImage = new PointF();
        navigationModel.viewToContent(currentPoint.x, currentPoint.y, currentPointImage);

        // Width is 2.85 times the brush size over density; for example a scale of 2 at density 3
        // gives 2.85 × 2 / 3 = 1.9.
        @NonNull
        StrokeData strokeDataPainter =
            StrokeData.builder().setStartPoint(startPointImage).setEndPoint(currentPointImage)
                .setPainterMode(painterMode)
                .setWidth(2.85f * brushSize / density)
                .build();
        // Each scroll call appends one segment from startPoint to currentPoint to the model's
        // strokes and emits it without a caption. The caption comes at onScrollEnd.
        List<StrokeData> mutableList = new ArrayList<>(model.getStrokes());
        mutableList.add(strokeDataPainter);
        AnimateModel.Builder builder =
            model.toBuilder().setStrokes(ImmutableList.copyOf(mutableList));
        AnimateModel animateModel = builder.build();
        emitStep(animateModel, null);
        break;
    }
  }


  @Override
  public final void onScrollMove(ScrollMotionData scrollMotionData) {
    // Switching features mid-gesture ends the gesture, and this move is ignored.
    if (!Objects.equals(gestureFeature, featureItem.getId())) {
      onGestureEnd();
      return;
    }

    // Once two or more pointers are seen, the rest of the gesture produces no edits, even after it
    // drops back to one pointer.
    if (scrollMotionData.pointerCount() >= 2) {
      multiTouchActive = true;
      return;
    } else if (multiTouchActive) {
      return;
    }

    // Start and end points of the move are mapped into image content coordinates; every hit test
    // and stored point below uses those coordinates.
    @NonNull PointF startPointImage = new PointF();
    navigationModel.viewToContent(scrollMotionData.startPoint().x, scrollMotionData.startPoint().y,
        startPointImage);
    @NonNull PointF currentPointImage = new PointF();
    navigationModel.viewToContent(scrollMotionData.endPoint().x, scrollMotionData.endPoint().y,
        currentPointImage);

    AnimateModel fixedModel = null;

    String feature = featureItem.getId();
    switch (feature) {
      case "animate_anchor": {
        // Anchor edits happen only when the move starts inside the image.
        if (navigationModel.isInsideImage(startPointImage.x, startPointImage.y)) {
          //  if not anchorState was brought, we need to make sure a new anchor was clicked, else do not perform change
          if (anchorsState.anchorIndex == -1) {
            // Finds the anchor nearest to the current point that lies within hitDistance. Ties
            // keep the lower index, and no match leaves the drag idle, so this move changes
            // nothing.
            int anchorIndex = -1;
            double minDistance = hitDistance;
            for (int i = 0; i < model.getAnchors().size(); i++) {
              double distance = MathUtils.pointDistance(currentPointImage, model.getAnchors().get(i));
              if (distance < minDistance) {
                minDistance = distance;
                anchorIndex = i;
              }
            }
            if (anchorIndex != -1) {
              anchorsState = new AnimateControllerAnchorsState(anchorIndex, false);
            }
          }
          if (anchorsState.anchorIndex != -1) {
            // The grabbed index must still exist in the current model's anchors, or this throws.
            Preconditions.checkArgument(anchorsState.anchorIndex < model.getAnchors().size());
            List<PointF> newAnchors = new ArrayList<>(model.getAnchors());
            // The grabbed anchor is replaced at the same index by the move's start point, so the
            // order of the anchors is kept.
            newAnchors.remove(anchorsState.anchorIndex);
            newAnchors.add(anchorsState.anchorIndex, startPointImage);
            AnimateModel.Builder builder = model.toBuilder()
                .setAnchors(ImmutableList.copyOf(newAnchors));
            fixedModel = builder.build();
          }
        }

        if (fixedModel != null) {
          emitStep(fixedModel, null);
          // Marks the drag as moved so that onGestureEnd emits a captioned step.
          anchorsState = new AnimateControllerAnchorsState(anchorsState.anchorIndex, true);
        }
        break;
      }
      case "animate_geometric": {
        // Dividing the scroll velocity by the scale converts it to image units; for example,
        // velocityX 10 at scale 2 gives deltaX 5.
        float zoomLevel = 1 / navigationModel.getScale();

        float deltaX = scrollMotionData.velocityX() * zoomLevel;
        float deltaY = scrollMotionData.velocityY() * zoomLevel;

        // Returns null when no geometric point is selected or the moved point would leave the
        // image; then nothing is emitted.
        fixedModel = moveArrow(Pair.create(deltaX, deltaY), currentPointImage, model);
        if (fixedModel != null) {
          emitStep(fixedModel, null);
        }
        break;
      }
      case "animate_path":
        // Path points are only collected while the move starts inside the image.
        if (navigationModel.isInsideImage(startPointImage.x, startPointImage.y)) {
          List<PointF> newPoints = new ArrayList<>(pathState.points);
          // The first point emits nothing. The second appends a new two-point path arrow to the
          // model. From the third on, the model's last path arrow is rebuilt with every point,
          // which assumes that arrow is the one this gesture created.
          newPoints.add(startPointImage);

          //  The path is ready only if it already had at least 2 points before this one
          boolean isPathReady = pathState.points.size() >= 2;
          pathState = new AnimateControllerPathState(newPoints, isPathReady);

          if (pathState.points.size() == 2) {
            //  We are at the creation state of the path arrow model, we create it, and add it to the animate model
            PathArrowModel.Builder builder = PathArrowModel.builder();
            builder.setArrowPoints(ImmutableList.copyOf(pathState.points));
            // Each path arrow uses arrowWidth as its step length.
            builder.setStepLength(arrowWidth);
            PathArrowModel arrow = builder.build();

            ImmutableList.Builder<PathArrowModel> arrowsBuilder = new ImmutableList.Builder<>();
            arrowsBuilder.addAll(model.getPathArrows());
            arrowsBuilder.add(arrow);
            ImmutableList<PathArrowModel> newModelPathArrows = arrowsBuilder.build();
            AnimateModel.Builder builder1 = model.toBuilder()
                .setPathArrows(newModelPathArrows);
            fixedModel = builder1.build();
          } else if (pathState.points.size() > 2 && model.getPathArrows().size() > 0) {
            //  We need to replace the last path arrow with the new one having more points
            PathArrowModel.Builder arrowBuilder = PathArrowModel.builder();
            arrowBuilder.setArrowPoints(ImmutableList.copyOf(pathState.points));
            arrowBuilder.setStepLength(arrowWidth);
            PathArrowModel arrow = arrowBuilder.build();

            List<PathArrowModel> newModelPathArrows = new ArrayList<>(model.getPathArrows());
            newModelPathArrows.remove(newModelPathArrows.size() - 1);
            newModelPathArrows.add(arrow);
            AnimateModel.Builder builder = model.toBuilder()
                .setPathArrows(ImmutableList.copyOf(newModelPathArrows));
            fixedModel = builder.build();
          }

          if (fixedModel != null) {
            emitStep(fixedModel, null);
          }
        }
        break;
    }
  }

  /**
   * Scaling has no effect on animate edits.
   */
  @Override
  public final void onScale(float deltaScale) {
  }

  /**
   * Rotation has no effect on animate edits.
   */
  @Override
  public final void onRotate(float deltaRotation) {
  }

  @Override
  public final void onScrollEnd(@NonNull ImmediateScrollGestureDetector.ScrollEndReason endReason) {
    // With no scroll feature recorded there is nothing to finish.
    if (scrollFeature == null) {
      return;
    }

    String caption;
    switch (scrollFeature) {
      case "animate_freeze":
        caption = context.getResources().getString(R.string.animate_caption_freeze);
        break;
      case "animate_unfreeze":
        caption = context.getResources().getString(R.string.animate_caption_unfreeze);
        break;
      // Other features return here, leaving scrollFeature set until the next touch down overwrites
      // it.
      default:
        return;
    }
    // The captioned step re-emits the current model, which holds the strokes from the last session
    // state received.
    emitStep(model, caption);
    scrollFeature = null;
  }

  @Override
  public final void onLongPress() {
  }

  @Override
  public final void onTouchCancel() {
  }

  @Override
  public final void onTap(PointF point) {
    @NonNull PointF pointImage = new PointF();
    // A tap is mapped into image coordinates and ignored when it falls outside the image.
    navigationModel.viewToContent(point.x, point.y, pointImage);
    if (!navigationModel.isInsideImage(pointImage.x, pointImage.y)) {
      //  The point is out of the image bounds
      return;
    }

    AnimateModel fixedModel = null;
    String caption = null;

    String feature = featureItem.getId();
    switch (feature) {
      // Appends a new anchor at the tapped point, at the end of the list.
      case "animate_anchor":
        ImmutableList<PointF> newAnchors = new ImmutableList.Builder<PointF>()
            .addAll(model.getAnchors())
            .add(pointImage).build();

        fixedModel = model.toBuilder().setAnchors(newAnchors).build();
        caption = context.getResources().getString(R.string.animate_caption_anchor_add);
        break;
      // Finds the nearest path arrow, anchor and geometric arrow within hitDistance, each with the
      // lower index winning ties. A kind with no candidate gets NaN as its distance.
      case "animate_remove": {
        //  Closest path arrow within the hit distance
        double arrowDistance = hitDistance;
        PathArrowModel closestArrow = null;
        for (PathArrowModel arrow : model.getPathArrows()) {
          double distance = MathUtils.distanceToPath(arrow.getArrowPoints(), pointImage);
          if (distance < arrowDistance) {
            arrowDistance = distance;
            closestArrow = arrow;
          }
        }
        Pair<PathArrowModel, Double> arrowRemoveData = new Pair<>(closestArrow,
            closestArrow == null ? Double.NaN : arrowDistance);

        //  Closest anchor within the hit distance
        double anchorDistance = hitDistance;
        PointF closestAnchor = null;
        for (PointF anchor : model.getAnchors()) {
          double distance = MathUtils.pointDistance(pointImage, anchor);
          if (distance < anchorDistance) {
            anchorDistance = distance;
            closestAnchor = anchor;
          }
        }
        Pair<PointF, Double> anchorRemoveData = new Pair<>(closestAnchor,
            closestAnchor == null ? Double.NaN : anchorDistance);

        //  Closest geometric arrow within the hit distance
        double geometricArrowDistance = hitDistance;
        ImmutableList<PointF> closestGeometricArrow = null;
        for (ImmutableList<PointF> geometricArrow : model.getGeometricArrows()) {
          double distance = MathUtils.distanceToPath(geometricArrow, pointImage);
          if (distance < geometricArrowDistance) {
            geometricArrowDistance = distance;
            closestGeometricArrow = geometricArrow;
          }
        }
        Pair<ImmutableList<PointF>, Double> geometricArrowRemoveData = new Pair<>(
            closestGeometricArrow,
            closestGeometricArrow == null ? Double.NaN : geometricArrowDistance);

        // The kinds are tried in the order path arrow, anchor, then geometric arrow, and the first
        // one that MathUtils.isMinimum accepts is removed. If none is accepted, nothing is
        // emitted.
        if (MathUtils.isMinimum(arrowRemoveData.second, anchorRemoveData.second,
            geometricArrowRemoveData.second)) {
          //  an arrow is hit
          caption = context.getResources().getString(R.string.animate_caption_remove_arrow);
          List<PathArrowModel> remainingArrows = new ArrayList<>(model.getPathArrows());
          // Removes the first element equal to the hit one.
          remainingArrows.remove(arrowRemoveData.first);
          fixedModel = model.toBuilder().setPathArrows(ImmutableList.copyOf(remainingArrows)).build();
        } else if (MathUtils.isMinimum(anchorRemoveData.second, arrowRemoveData.second,
            geometricArrowRemoveData.second)) {
          caption = context.getResources().getString(R.string.animate_caption_remove_anchor);
          List<PointF> remainingAnchors = new ArrayList<>(model.getAnchors());
          remainingAnchors.remove(anchorRemoveData.first);
          fixedModel = model.toBuilder().setAnchors(ImmutableList.copyOf(remainingAnchors)).build();
        } else if (MathUtils.isMinimum(geometricArrowRemoveData.second, anchorRemoveData.second,
            arrowRemoveData.second)) {
          caption = context.getResources().getString(R.string.animate_caption_remove_geometry);
          List<ImmutableList<PointF>> remainingGeometricArrows =
              new ArrayList<>(model.getGeometricArrows());
          remainingGeometricArrows.remove(geometricArrowRemoveData.first);
          // The geometric selection is reset along with the removal, because removing an arrow
          // shifts the indices it refers to.
          fixedModel = model.toBuilder()
              .setGeometricArrows(ImmutableList.copyOf(remainingGeometricArrows))
              .setGeometricArrowsInteraction(GeometricArrowsInteraction.defaultBuilder().build())
              .build();
        }
        break;
      }
      case "animate_geometric": {
        // Finds the geometric arrow nearest to the tap within hitDistance; ties keep the lower
        // index.
        List<ImmutableList<PointF>> geometricArrows = model.getGeometricArrows();
        int foundArrowIdx = -1;
        double minDistance = hitDistance;
        for (int i = 0; i < geometricArrows.size(); i++) {
          double distance = MathUtils.distanceToPath(geometricArrows.get(i), pointImage);
          if (distance < minDistance) {
            minDistance = distance;
            foundArrowIdx = i;
          }
        }

        GeometricArrowsInteraction newSelectedGeo;
        if (foundArrowIdx != -1) {
          // Tapping the selected start arrow clears the selection, and tapping another arrow
          // selects it. This emits a step without a caption.
          if (foundArrowIdx == model.getGeometricArrowsInteraction().getStartArrow()) {
            GeometricArrowsInteraction.Builder builder = GeometricArrowsInteraction.defaultBuilder();
            newSelectedGeo = builder.build();
          } else {
            GeometricArrowsInteraction.Builder geoBuilder = GeometricArrowsInteraction.defaultBuilder();
            geoBuilder.setStartArrow(foundArrowIdx);
            newSelectedGeo = geoBuilder.build();
          }

          fixedModel = model.withGeometricArrowsInteraction(newSelectedGeo);
        } else if (!model.getGeometricArrowsInteraction().hasStartArrow()) {
          //  No arrow is selected and we have no start arrow, create one
          ImmutableList<PointF> newPoints = ImmutableList.of(pointImage);
          ImmutableList<ImmutableList<PointF>> newArrows = new ImmutableList.Builder<ImmutableList<PointF>>()
              .addAll(model.getGeometricArrows())
              .add(newPoints).build();
          AnimateModel.Builder builder = model.toBuilder()
              .setGeometricArrows(newArrows);
          GeometricArrowsInteraction.Builder geoBuilder = GeometricArrowsInteraction.defaultBuilder();
          geoBuilder.setStartArrow(newArrows.size() - 1);
          // The new arrow has a single point, so its end index is 0.
          geoBuilder.setEndArrow(newPoints.size() - 1);
          fixedModel = builder.setGeometricArrowsInteraction(geoBuilder.build()).build();
          caption = context.getResources().getString(R.string.animate_caption_path);
        } else {
          //  We have a start arrow but not in hit-test, this means a new point for the start arrow
          int startArrowIdx = model.getGeometricArrowsInteraction().getStartArrow();
          List<ImmutableList<PointF>> updatedArrows = new ArrayList<>(model.getGeometricArrows());
          //  Replace the old arrow with new one (having the added point)
          ImmutableList<PointF> startArrow = updatedArrows.remove(startArrowIdx);
          ImmutableList<PointF> updatedStartArrow = new ImmutableList.Builder<PointF>()
              .addAll(startArrow)
              .add(pointImage).build();
          updatedArrows.add(startArrowIdx, updatedStartArrow);
          //  Update with new arrow list
          AnimateModel.Builder builder = model.toBuilder()
              .setGeometricArrows(ImmutableList.copyOf(updatedArrows));
          //  Update the new start arrow to reflect last point of the start arrow list
          GeometricArrowsInteraction.Builder geoBuilder = model.getGeometricArrowsInteraction()
              .toBuilder()
              .setEndArrow(updatedStartArrow.size() - 1);
          fixedModel = builder.setGeometricArrowsInteraction(geoBuilder.build()).build();
          caption = context.getResources().getString(R.string.animate_caption_geometry_point);
        }
        break;
      }
      default:
        break;
    }

    if (fixedModel != null) {
      emitStep(fixedModel, caption);
    }
  }

  @Override
  public final void onScrollStart() {
  }

  /**
   * Wraps the given model into a copy of the latest session state and pushes it with an optional
   * caption. Neither `model` nor `sessionState` is changed here.
   */
  public final void emitStep(AnimateModel model, String caption) {
    SessionStep.Builder stepBuilder = SessionStep.builder();

    SessionState.Builder sessionBuilder = sessionState
        .toBuilder()
        .setAnimateModel(model);
    stepBuilder.setSessionState(sessionBuilder.build());

    if (caption != null) {
      SessionStepCaption stepCaption = SessionStepCaption.create(caption);
      stepBuilder.setSessionStepCaption(stepCaption);
    }

    stepSubject.onNext(stepBuilder.build());
  }

  /**
   * While the feature is disabled, the given UI model is stored and published unchanged. Otherwise
   * anchors, geometric arrows and the selected start arrow are copied from `model`, and a spline
   * entry is built for each path arrow.
   */
  public final void updateUiModel(AnimateUIModel animateUIModel) {
    if (isEnabledFeature()) {
      AnimateUIModel.Builder builder = animateUIModel
          .toBuilder()
          .setGeometricArrows(model.getGeometricArrows())
          .setAnchors(model.getAnchors());
      List<PathArrowModel> geometricArrows = model.getPathArrows();
      List<ArrowUIModel> uiGeometricArrows = new ArrayList<>();
      List<ArrowUIModel> uiModelArrows = animateUIModel.getArrows();
      // Each path arrow reuses the previous UI entry at the same index when its model points are
      // equal; otherwise its spline is recomputed.
      for (int i = 0; i < geometricArrows.size(); i++) {
        ArrowUIModel resultUiGeoArrow = null;
        PathArrowModel geometricArrow = geometricArrows.get(i);

        ArrowUIModel uiGeometricArrow = null;
        if (uiModelArrows != null && i < uiModelArrows.size()) {
          uiGeometricArrow = uiModelArrows.get(i);
        }

        if (uiGeometricArrow != null
            && Objects.equals(uiGeometricArrow.getModelPoints(), geometricArrow.getArrowPoints())) {
          resultUiGeoArrow = uiGeometricArrow;
        } else {
          // Spline computation needs at least two points; path arrows from onScrollMove are
          // created with two.
          Preconditions.checkArgument(geometricArrow.getArrowPoints().size() >= 2, "Arrows must be at least 2 points");
          // Points are flattened as alternating x and y values; for example (1,2),(3,4) becomes
          // [1, 2, 3, 4] before the control points are computed.
          List<Double> list = new ArrayList<>();
          ImmutableList<PointF> points = geometricArrow.getArrowPoints();
          for (PointF point : points) {
            list.add((double) point.x);
            list.add((double) point.y);
          }
          Pair<List<Double>, List<Double>> controlPoints = BezierSpline.computeControlPoints(list);
          ImmutableList<Double> splineDataPoints = ImmutableList.copyOf(list);
          ImmutableList<Double> splineControlPointsFirst = ImmutableList.copyOf(controlPoints.first);
          ImmutableList<Double> splineControlPointsSecond = ImmutableList.copyOf(controlPoints.second);
          resultUiGeoArrow = new AutoValue_ArrowUIModel(splineDataPoints, splineControlPointsFirst,
              splineControlPointsSecond, points);
        }

        uiGeometricArrows.add(resultUiGeoArrow);
      }

      builder = builder.setArrows(ImmutableList.copyOf(uiGeometricArrows))
          .setSelectedGeometricArrow(model.getGeometricArrowsInteraction().getStartArrow());
      animateUIModel = builder.build();
    }
    this.uiModel = animateUIModel;
    uiModelSubject.onNext(animateUIModel);
  }

  // Geometric Arrows manipulation
  private AnimateModel moveArrow(Pair pair, PointF scrollPoint, AnimateModel model) {
    AnimateModel fixedModel = null;
    float dx = (float) pair.first;
    float dy = (float) pair.second;

    Integer bestArrowIndex = null;
    Integer bestPointIndex = null;
    List<ImmutableList<PointF>> geometricArrows = model.getGeometricArrows();
    double minDistance = hitDistance;
    for (int i = 0; i < geometricArrows.size(); i++) {
      ImmutableList<PointF> points = geometricArrows.get(i);
      for (int j = 0; j < points.size(); j++) {
        float px = points.get(j).x;
        float py = points.get(j).y;
        double distance = MathUtils.distance(scrollPoint.x, scrollPoint.y, px, py);
        if (distance < minDistance) {
          minDistance = distance;
          bestArrowIndex = i;
          bestPointIndex = j;
        }
      }
    }

    if (bestArrowIndex != null && bestPointIndex != null) {
      GeometricArrowsInteraction.Builder selectedGeometricArrow =
          GeometricArrowsInteraction.defaultBuilder();
      selectedGeometricArrow.setStartArrow(bestArrowIndex);
      selectedGeometricArrow.setEndArrow(bestPointIndex);
      // The new selection exists only in the local model, so it is lost when the move is rejected
      // and null is returned.
      model = model.withGeometricArrowsInteraction(selectedGeometricArrow.build());
    }

    // A point is moved only when both an arrow and a point index are selected.
    if (model.getGeometricArrowsInteraction().hasStartArrow() && model.getGeometricArrowsInteraction()
        .getEndArrow() != -1) {
      int startArrow = model.getGeometricArrowsInteraction().getStartArrow();
      int endArrow = model.getGeometricArrowsInteraction().getEndArrow();
      PointF oldPoint = model.getGeometricArrows().get(startArrow).get(endArrow);
      PointF newPoint = new PointF(oldPoint.x - dx, oldPoint.y - dy);
      // A move that would leave the image is rejected, and the point stays where it was.
      if (navigationModel.isInsideImage(newPoint.x, newPoint.y)) {
        List<ImmutableList<PointF>> geoArrows = new ArrayList<>(model.getGeometricArrows());

        List<PointF> updatedStartArrowList = new ArrayList<>(geoArrows.get(startArrow));
        updatedStartArrowList.remove(endArrow);
        updatedStartArrowList.add(endArrow, newPoint);

        geoArrows.remove(startArrow);
        geoArrows.add(startArrow, ImmutableList.copyOf(updatedStartArrowList));

        AnimateModel.Builder builder = model.toBuilder()
            .setGeometricArrows(ImmutableList.copyOf(geoArrows));
        fixedModel = builder.build();
      }
    }

    if (fixedModel != null) {
      return fixedModel;
    }

    return null;
  }
}
