/*
 * Lets the user select, move, rotate, scale, flip and delete overlay elements on the edit canvas.
 * It subscribes to the edit model, navigation model, brush UI and gesture-active streams and keeps
 * the latest of each in fields. On changes it pushes an ElementUIModel to elementUiSubject and a
 * NavigationMode to navigationModeSubject. Gesture callbacks find the selected overlay through the
 * current project step and the drawer's selected index, build a changed OverlayModel, and emit a
 * new EditModel on editModelSubject rather than changing state in place. Continuous gestures
 * replace the current step through updateOverlay and mark a pending edit, which onGestureEnded
 * records as one captioned step.
 */
package com.dravelin.pixaloop.edit.element;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableList;
import com.dravelin.common.render.ltview.NavigationMode;
import com.dravelin.common.render.ltview.NavigationModel;
import com.dravelin.common.render.render_types.Size;
import com.dravelin.common.utils.math.models.IsotropicTransform2D;
import com.dravelin.common.utils.android.DimenUtils;
import com.dravelin.common.utils.android.lifecycle.SelfDisposableEvent;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.edit.EditGestureListener;
import com.dravelin.pixaloop.edit.ScrollMotionData;
import com.dravelin.pixaloop.edit.mask_brush.BrushUiModel;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.OverlayItemModel;
import com.dravelin.pixaloop.features.OverlayModel;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.features.SessionStepCaption;
import com.dravelin.pixaloop.features.ToolbarDrawerState;
import com.dravelin.pixaloop.render.OverlayInfoProvider;
import com.dravelin.pixaloop.util.ElementUtil;
import com.dravelin.pixaloop.util.MathUtils;
import com.dravelin.pixaloop.util.RectUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import timber.log.Timber;


public class ElementController implements EditGestureListener {
    private static final String TAG = "ElementController";
    /**
     * These are the outgoing streams; each BehaviorSubject replays its latest value to new
     * subscribers.
     */
    public final BehaviorSubject<EditModel> editModelSubject = BehaviorSubject.create();
    public final BehaviorSubject<ElementUIModel> elementUiSubject = BehaviorSubject.create();
    public final BehaviorSubject<NavigationMode> navigationModeSubject = BehaviorSubject.create();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Context context;
    /**
     * Derived in updateNavigationModel and null until the first navigation model arrives, which
     * keeps isActive false until then.
     */
    public RectF containerBounds;
    /**
     * The content rectangle mapped through the navigation transformation; it sizes default rects
     * and the scale limits.
     */
    public RectF viewBounds;
    public float minSizeRatio;
    public float minPixelSize;
    public EditModel editModel;
    public NavigationModel navigationModel;
    @Nullable
    public Integer previousSelectedIndex;
    public final OverlayInfoProvider overlayInfoProvider;
    /**
     * Handle dimensions used to locate the delete and flip handles in onTap.
     */
    public int handleSize;
    public int handleGap;
    public int handlePadding;
    public float strokeWidth;
    public boolean gestureActive = false;
    /**
     * Set by updateOverlay and commitOverlay, and cleared in onGestureEnded after committing.
     */
    public boolean hasPendingEdit;
    public BrushUiModel brushUi = BrushUiModel.builder().build();

    public ElementController(Context context, OverlayInfoProvider overlayInfoProvider,
                      Observable<EditModel> editModelObs,
                      Observable<NavigationModel> navigationModelObs,
                      Observable<BrushUiModel> brushUiObs,
                      Observable<Boolean> gestureActiveObs) {
        this.context = context.getApplicationContext();
        this.overlayInfoProvider = overlayInfoProvider;
        minSizeRatio =
                DimenUtils.getDimension(R.dimen.first_view_element_min_size,
                        this.context.getResources());
        minPixelSize =
                DimenUtils.getDimension(R.dimen.first_view_element_min_pixel_size,
                        this.context.getResources());

        handleSize = this.context.getResources()
                .getDimensionPixelSize(R.dimen.icon_large);
        handleGap = this.context.getResources()
                .getDimensionPixelSize(R.dimen.gap_tiny);
        handlePadding = this.context.getResources()
                .getDimensionPixelSize(R.dimen.padding_small);
        strokeWidth =
                this.context.getResources()
                        .getDimensionPixelSize(R.dimen.element_view_stroke_width);

        // With an identity selector, distinctUntilChanged drops values equal to the previous one,
        // so unchanged models cause no republish.
        Function<EditModel, EditModel> elementSelector = Functions.identity();
        disposables.add(editModelObs.distinctUntilChanged(elementSelector)
                .subscribe(this::onEditModelChanged));

        disposables.add(navigationModelObs.distinctUntilChanged().subscribe(this::updateNavigationModel));

        Function<BrushUiModel, BrushUiModel> brushUiSelector = Functions.identity();
        Observable distinctBrushUiObs = brushUiObs.distinctUntilChanged(brushUiSelector);
        // Errors on the brush stream are logged and rethrown as a RuntimeException. The observer
        // is added to disposables so clear() also ends it.
        LambdaObserver<BrushUiModel> brushUiObserver =
                new LambdaObserver<>(this::onBrushUiChanged, throwable -> {
                    Timber.tag("ElementController").e(throwable, "Error while observing BrushUiModel.");
                    throw new RuntimeException(throwable);
                },
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
        distinctBrushUiObs.subscribe(brushUiObserver);
        disposables.add(brushUiObserver);

        disposables.add(gestureActiveObs.subscribe(this::onGestureActiveStateChanged));
    }

    private void onGestureActiveStateChanged(boolean isActive) {
        gestureActive = isActive;
    }

    /**
     * A new edit model always refreshes the navigation mode, even while the element tool is
     * inactive.
     */
    private void onEditModelChanged(EditModel editModel) {
        this.editModel = editModel;
        publishUiModel(false);
        updateNavigationMode(true);
    }

    public void publishUiModel(boolean displayProDialog) {
        // When inactive, an empty invisible model is published so the view hides.
        if (isActive()) {
            ElementUIModel uiModel;
            if (hasSelectedItem()) {
                OverlayItemModel selectedItem = getSelectedItem();
                RectF rect = mapRectToScreen(getItemRect(selectedItem));
                float angle = selectedItem.getRotation();
                boolean flip = false;
                // The flip flag is read from the item's nullable isVisible value, with null
                // meaning false; onTap's second handle toggles the same value.
                if (selectedItem.isVisible() != null) {
                    flip = selectedItem.isVisible();
                }
                uiModel = new AutoValue_ElementUIModel(rect, angle, flip, hasSelectedItem(),
                        new SelfDisposableEvent<>(false));
            } else {
                uiModel = ElementUIModel.empty();
            }
            // A pro dialog request rebuilds the model with a true one-shot event and keeps the
            // other values.
            if (displayProDialog) {
                uiModel = new AutoValue_ElementUIModel(uiModel.getRect(), uiModel.getAngle(), uiModel.isFlip(),
                        uiModel.isVisible(), new SelfDisposableEvent<>(true));
            }
            elementUiSubject.onNext(uiModel);
        } else {
            elementUiSubject.onNext(ElementUIModel.empty());
        }
    }

    private void updateNavigationModel(NavigationModel navigationModel) {
        this.navigationModel = navigationModel;
        // Both bounds are recomputed before publishing, so the screen rectangle follows pan and
        // zoom.
        this.containerBounds =
                RectUtil.containerRect(navigationModel.getTransformation(), navigationModel.getContent(),
                        navigationModel.getScale());
        this.viewBounds = RectUtil.transform(navigationModel.getTransformation(),
                navigationModel.getContent());
        publishUiModel(false);
        // refresh is false here, so the mode is only re-sent while the element tool is active.
        updateNavigationMode(false);
    }

    @Override
    public void clear() {
        disposables.dispose();
    }

    /**
     * Items without stored bounds fall back to a default rect sized from their asset and
     * viewBounds, so viewBounds must already be set.
     */
    public RectF getItemRect(OverlayItemModel selectedItem) {
        RectF bounds = selectedItem.getBounds();
        if (bounds == null) {
            bounds = getAssetRect(selectedItem.getLabel());
        }
        return bounds;
    }

    public boolean isElementState(@Nullable NavigationState navigationState) {
        // A null navigation state yields false, since "element".equals(null) is false.
        return "element".equals(
                navigationState == null ? null : navigationState.getActiveItem().getId());
    }

    @Override
    public boolean isActive() {
        return editModel != null && viewBounds != null && containerBounds != null
                && isElementState(getNavigationState());
    }

    public boolean hasSelectedItem() {
        return getSelectedItem() != null;
    }

    public boolean hasSelectionChanged() {
        // Compares overlay labels in the session state with the drawer's item ids; any difference
        // in order, count or content counts as a change.
        List<String> newIds =
                editModel.getSessionState().getOverlayModel().getOverlays().stream().map(OverlayItemModel::getLabel).collect(Collectors.toList());
        List<String> oldIds = getNavigationState().getDrawerNavigationState().getFeatureItemIds();
        return !oldIds.equals(newIds);
    }

    @Override
    public void onTap(PointF pos) {
        // Taps are ignored while the brush panel is expanded.
        if (brushUi.isExpanded()) {
            return;
        }

        OverlayItemModel itemModel = getSelectedItem();
        if (itemModel != null) {
            // Handle positions follow the layout drawn by ElementView
            RectF rect = mapRectToScreen(getItemRect(itemModel));
            // The delete handle center is placed right of the rect by the gap, half an icon and
            // the padding, then rotated about the rect center by the item rotation to match the
            // rotated drawing.
            float dx = rect.right + handleGap + handleSize / 2f + handlePadding;
            float dy = rect.top + handleSize / 2f + handlePadding - strokeWidth / 2f;
            PointF pivot = new PointF(rect.centerX(), rect.centerY());
            PointF deleteHandlePos =
                    RectUtil.rotatePoint(new PointF(dx, dy), pivot, itemModel.getRotation());
            double touchDistance = MathUtils.distance(pos, deleteHandlePos);
            // Taps within 0.8 handle sizes count, so a 48 px handle accepts taps up to 38.4 px
            // from its center.
            double maxTouchDistance = handleSize * 0.8;
            if (touchDistance <= maxTouchDistance) {
                deleteSelectedOverlay();
                return;
            }

            // The flip handle sits one icon plus two paddings below the delete handle, on the same
            // x.
            dy = rect.top + handleSize / 2f + handlePadding - strokeWidth / 2f +
                    handleSize + handlePadding * 2;
            PointF editHandlePos =
                    RectUtil.rotatePoint(new PointF(dx, dy), pivot, itemModel.getRotation());
            touchDistance = MathUtils.distance(pos, editHandlePos);
            if (touchDistance <= maxTouchDistance) {
                // Toggles the flag, treating null as false, and records a captioned step instead
                // of a pending edit.
                boolean visibility = itemModel.isVisible() == null || !itemModel.isVisible();

                OverlayItemModel updatedItemModel =
                        itemModel.toBuilder().setVisible(visibility).build();
                OverlayModel newOverlayModel =
                        getOverlayModel().withItem(updatedItemModel, getSelectedIndex());
                commitOverlay(newOverlayModel,
                        context.getResources().getString(R.string.alter_element));
                return;
            }
        }

        PointF tapPos = new PointF();
        // A tap that misses the handles is mapped into content coordinates for hit testing.
        navigationModel.viewToContent(pos.x, pos.y, tapPos);

        Integer selectionIndex = null;
        List<OverlayItemModel> items = editModel.getSessionState().getOverlayModel().getOverlays();
        // Items are searched from the last down, so later items win where they overlap. The tap is
        // rotated by -angle about each item's center into its unrotated frame, so an axis-aligned
        // contains test works.
        for (int i = items.size() - 1; i >= 0; i--) {
            RectF itemRect = getItemRect(items.get(i));
            float angle = items.get(i).getRotation();
            PointF rotatedTapPos = RectUtil.rotatePoint(tapPos,
                    new PointF(itemRect.centerX(), itemRect.centerY()), -angle);
            if (itemRect.contains(rotatedTapPos.x, rotatedTapPos.y)) {
                selectionIndex = i;
                break;
            }
        }

        // A miss passes null, which clears the selection.
        selectIndex(selectionIndex);
    }

    @Nullable
    public NavigationState getNavigationState() {
        if (editModel == null) {
            return null;
        }
        return editModel.getNavigationState();
    }

    public RectF getAssetRect(String label) {
        Size assetSize = overlayInfoProvider.getAssetSize(context, label);
        return ElementUtil.createDefaultRect(context,
                assetSize.getWidth(), assetSize.getHeight(),
                viewBounds.width(), viewBounds.height());
    }

    public RectF mapRectToScreen(RectF bounds) {
        // Maps the top-left and bottom-right corners through the navigation transformation. Item
        // rotation is not applied here; the view draws it separately.
        IsotropicTransform2D screenToModel = new IsotropicTransform2D(navigationModel.getTransformation());
        PointF pos1 = screenToModel.mapPoint(bounds.left, bounds.top);
        PointF pos2 = screenToModel.mapPoint(bounds.right, bounds.bottom);
        return new RectF(pos1.x, pos1.y, pos2.x, pos2.y);
    }

    @Override
    public void onScroll(ScrollMotionData scroll) {
        if (!hasSelectedItem()) {
            return;
        }

        // Scrolls are ignored while gestureActive is set by onGestureStarted or the gesture
        // stream.
        if (gestureActive) {
            return;
        }

        // Dividing by the navigation scale turns screen distance into content distance: a 20 px
        // scroll at scale 2 gives 10 units, with the sign flipped below.
        float scale = 1.0f / navigationModel.getScale();
        Pair<Float, Float> movement =
                new Pair<>(scroll.velocityX() * scale, scroll.velocityY() * scale);

        OverlayItemModel itemModel = getSelectedItem();
        RectF itemRect = getItemRect(itemModel);
        // Rotation is stored in radians, but RectUtil.isInside receives degrees.
        float itemRotation = (float) Math.toDegrees(itemModel.getRotation());

        float deltaX = -movement.first;
        float deltaY = -movement.second;

        RectF parentRect = containerBounds;
        RectF rectCandidate = new RectF(itemRect);

        // Each axis is tried on its own and undone if the rotated rect would leave
        // containerBounds, so an item at an edge can still slide along it.
        rectCandidate.offset(deltaX, 0f);

        if (!RectUtil.isInside(rectCandidate, itemRotation, parentRect)) {
            rectCandidate.offset(-deltaX, 0);
        }

        rectCandidate.offset(0, deltaY);

        if (!RectUtil.isInside(rectCandidate, itemRotation, parentRect)) {
            rectCandidate.offset(0, -deltaY);
        }

        OverlayItemModel updatedItemModel = getSelectedItem().toBuilder().
                setBounds(rectCandidate).
                build();
        OverlayModel newOverlayModel = getOverlayModel().withItem(updatedItemModel, getSelectedIndex());
        // updateOverlay replaces the current step, so a drag does not add a step per event.
        updateOverlay(newOverlayModel);
    }

    public void updateNavigationMode(boolean refresh) {
        // Without refresh the mode is only sent while active, and an expanded brush panel stops it
        // entirely.
        if (!refresh && !isActive()) {
            return;
        }
        if (brushUi.isExpanded()) {
            return;
        }
        // The mode is NONE while an item is selected and FULL otherwise.
        NavigationMode mode =
                hasSelectedItem() ? NavigationMode.NONE : NavigationMode.FULL;
        navigationModeSubject.onNext(mode);
    }

    public Integer getSelectedIndex() {
        if (editModel == null) {
            return null;
        }
        return editModel.getNavigationState().getDrawerNavigationState().getSelectedIndex();
    }

    public OverlayModel getOverlayModel() {
        if (editModel == null) {
            return OverlayModel.builder().build();
        }
        // Read from the project's current step; an empty OverlayModel is returned before any edit
        // model arrives.
        return editModel.getProject().getCurrentStep().getSessionState().getOverlayModel();
    }

    public void setPreviousSelectedIndex(Integer value) {
        Timber.tag(TAG).d("updateSelectedIndex: update previousSelectedIndex to [%d]", value);
        previousSelectedIndex = value;
    }

    public void selectIndex(Integer index) {
        if (getNavigationState() == null) {
            return;
        }

        NavigationState state = getNavigationState();
        // Deselecting while the list holds 4 overlays and the drawer is collapsed resets the
        // drawer to the active item's ids with nothing selected.
        if (index == null && (!hasRoomForMoreItems()) && (state.getDrawerState() == ToolbarDrawerState.COLLAPSED_DRAWER)) {
            state = state.withDrawerSelection(
                    state.getActiveItem().getDrawerEditIdsProvider().getIds(editModel.getSessionState()), null);
        }

        // A non-null selection is dropped when the drawer's ids no longer match the overlay
        // labels.
        if (index != null && hasSelectionChanged()) {
            return;
        }

        updateNavigation(state.withSelectedIndex(index));
        setPreviousSelectedIndex(index);
    }

    public void updateNavigation(NavigationState state) {
        EditModel newState = editModel.withoutPreview().
                setNavigationState(state).
                buildUnchecked();
        editModelSubject.onNext(newState);
    }

    @Override
    public void onRotate(float angle) {
        if (!hasSelectedItem()) {
            return;
        }

        OverlayItemModel item = getSelectedItem();
        RectF rect = getItemRect(item);
        // The new angle is applied only if the rect, turned to it, still fits in containerBounds;
        // otherwise that gesture step is ignored.
        if (!RectUtil.isInside(rect,
                (float) Math.toDegrees(item.getRotation() - angle), containerBounds)) {
            return;
        }
        // The gesture angle is subtracted, so 0.5 rad with angle 0.2 gives 0.3.
        float rads = item.getRotation() - angle;
        OverlayItemModel updatedItemModel = getSelectedItem().toBuilder().setRotation(rads).build();
        OverlayModel newOverlayModel = getOverlayModel().withItem(updatedItemModel, getSelectedIndex());
        updateOverlay(newOverlayModel);
    }

    @Nullable
    public OverlayItemModel getSelectedItem() {
        List<OverlayItemModel> items = getOverlayModel().getOverlays();
        // Returns null when there are no overlays or no selected index.
        if (items.size() == 0) {
            return null;
        }
        if (getSelectedIndex() == null) {
            return null;
        }
        return items.get(getSelectedIndex());
    }

    @Override
    public void onScale(float scale) {

        if (!hasSelectedItem()) {
            return;
        }

        OverlayItemModel itemModel = getSelectedItem();

        RectF rect = getItemRect(itemModel);
        RectF bounds = viewBounds;
        // minPixelSize becomes a cap on the factor. For a rect 100 wide in viewBounds 1000 wide,
        // with scale 1.2 and minPixelSize 50, scaleX is 0.12, minScaleX is about 416.7 and the cap
        // is about 500, so clampedScale stays 1.2.
        float widthOnScreen = rect.width() * scale;
        float scaleX = widthOnScreen / bounds.width();
        float minScaleX = minPixelSize / scaleX;
        float heightOnScreen = rect.height() * scale;
        float scaleY = heightOnScreen / bounds.height();
        float minScaleY = minPixelSize / scaleY;
        float minScaleForResize = Math.min(minScaleX * scale, minScaleY * scale);
        float clampedScale = Math.min(scale, minScaleForResize);

        RectF rectCandidate = RectUtil.scale(rect, clampedScale);

        // The result must stay wider than minSizeRatio of viewBounds. Growing skips the
        // containment check, while shrinking applies only if the rotated result lies inside
        // containerBounds.
        if (rectCandidate.width() > viewBounds.width() * minSizeRatio) {
            if (scale >= 1) {
                updateOverlayWithModel(itemModel, rectCandidate);
            } else {
                RectF parentRect = containerBounds;
                float rotation = (float) Math.toDegrees(itemModel.getRotation());
                if (RectUtil.isInside(rectCandidate, rotation, parentRect)) {
                    updateOverlayWithModel(itemModel, rectCandidate);
                }
            }
        }
    }

    private void updateOverlayWithModel(OverlayItemModel itemModel, RectF rectCandidate) {
        OverlayItemModel updatedItemModel = itemModel.toBuilder().
                setBounds(rectCandidate).
                build();
        OverlayModel newOverlayModel = getOverlayModel().withItem(updatedItemModel, getSelectedIndex());
        updateOverlay(newOverlayModel);
    }

    public void updateOverlay(OverlayModel newOverlayModel) {
        hasPendingEdit = true;

        // The new step has no caption and replaces the current step in place.
        SessionState newSessionState =
                editModel.getProject().getCurrentStep().getSessionState().toBuilder().
                        setOverlayModel(newOverlayModel).
                        build();

        SessionStep.Builder stepBuilder = SessionStep.builder();
        stepBuilder.setSessionState(newSessionState);
        SessionStep newStep = stepBuilder.build();
        EditModel.Builder editModelBuilder = editModel.withoutPreview();
        editModelBuilder.projectBuilder().setCurrentStep(newStep);
        EditModel newEditModel = editModelBuilder.buildUnchecked();
        editModelSubject.onNext(newEditModel);
    }

    public void commitOverlay(OverlayModel newOverlayModel, @NonNull String message) {
        hasPendingEdit = true;
        SessionState newSessionState =
                editModel.getProject().
                        getCurrentStep().
                        getSessionState().
                        toBuilder().
                        setOverlayModel(newOverlayModel).
                        build();

        // Unlike updateOverlay, this adds a new step captioned with message through withStep.
        SessionStep.Builder stepBuilder = SessionStep.builder();
        stepBuilder.setSessionState(newSessionState);
        stepBuilder.setSessionStepCaption(SessionStepCaption.create(message));
        SessionStep newStep = stepBuilder.build();
        EditModel newEditModel = editModel.withStep(newStep).
                buildUnchecked();
        editModelSubject.onNext(newEditModel);
    }

    public boolean hasRoomForMoreItems() {
        // Caps the list at 4 overlays; selectIndex reads this.
        return (getOverlayModel().getOverlays().size() < 4);
    }

    @Override
    public void onGestureStarted() {
        gestureActive = true;
    }

    @Override
    public void onGestureEnded() {
        // Records the overlay state built up by updateOverlay during the gesture as one captioned
        // step.
        if (hasPendingEdit) {
            commitOverlay(getOverlayModel(),
                    context.getResources().getString(R.string.alter_element));
        }
        hasPendingEdit = false;
    }

    @Override
    public void onGestureReset() {
        // Only reset clears gestureActive; onGestureEnded leaves it set.
        gestureActive = false;
    }

    public void deleteSelectedOverlay() {
        OverlayModel oldModel = getOverlayModel();
        // Unboxed to int, so remove below removes by position, not by value.
        int index = getSelectedIndex();
        List<OverlayItemModel> remainingItems = new ArrayList<>(oldModel.getOverlays());
        remainingItems.remove(index);
        OverlayModel newModel = oldModel.toBuilder().setOverlays(ImmutableList.copyOf(remainingItems)).build();

        SessionState baseState = editModel.getProject().getCurrentStep().getSessionState();
        SessionStep.Builder stepBuilder = SessionStep.builder();
        stepBuilder.setSessionState(baseState.toBuilder().setOverlayModel(newModel).build());
        stepBuilder.setSessionStepCaption(
                SessionStepCaption.create(context.getResources().getString(R.string.overlay_deleted)));
        SessionStep newStep = stepBuilder.build();

        List<String> newIds = newStep.getSessionState().getOverlayModel().getOverlays().stream().map(OverlayItemModel::getLabel).collect(Collectors.toList());

        Integer selection;
        NavigationState navigationState = getNavigationState();
        if (!newIds.isEmpty()) {
            // After a deletion the last remaining item is selected, or nothing when the list is
            // empty. The drawer ids are rebuilt from the remaining labels.
            selection = newIds.size() - 1;
        } else {
            selection = null;
        }

        setPreviousSelectedIndex(selection);
        navigationState = navigationState.withDrawerSelection(newIds, selection);

        // The step and the navigation state go out in one EditModel, so the selection and the
        // overlay list change together.
        EditModel newEditModel = editModel.withStep(newStep).
                setNavigationState(navigationState).
                buildUnchecked();
        editModelSubject.onNext(newEditModel);
    }

    /**
     * Stored for onTap and updateNavigationMode, which both do nothing while the panel is
     * expanded.
     */
    private void onBrushUiChanged(BrushUiModel brushUiModel) {
        brushUi = brushUiModel;
    }
}
