/*
 * Contract for building the parts of the editing toolbar from the current tool type, feature,
 * layer and segmentation: a root row, a second row, an active tool panel, a segmentation bar and a
 * FeatureViewModel. Callers pass Kotlin function objects as callbacks, and implementations hand
 * them to the built objects so that clicks, selections and dismissals reach the caller. Every
 * builder except createRootToolbar may return null, and getUndoRedoTrait, getLayerTag and
 * isApplicable answer queries without building anything.
 */
package com.dravelin.photoleap.featureToolbar;

import com.dravelin.libSegmentation.model.Segmentation;
import com.dravelin.libState.Layer;
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel;
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait;
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar;
import com.dravelin.photoleap.featureToolbar.data.RootToolbar;
import com.dravelin.photoleap.featureToolbar.data.SecondRowToolbar;
import com.dravelin.photoleap.featureToolbar.data.SegmentationBar;
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem;
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ToolbarFactory {
    /**
     * The callback receives the chosen segmentation and a Boolean flag, and a null result means no
     * bar is built for this tool.
     */
    @Nullable
    SegmentationBar createSegmentationBar(@Nullable Segmentation selectedSegmentation, @Nullable ToolbarItemType toolType, @NotNull Function2<? super Segmentation, ? super Boolean, Unit> onSelectSegmentation);

    @Nullable
    SecondRowToolbar createSecondRowToolbar(@Nullable ToolbarItemType toolType, @NotNull Function1<? super ToolbarItem, Unit> onItemClick);

    @Nullable
    ActiveToolToolbar createActiveTool(@Nullable ToolbarItemType toolType, @NotNull Function2<? super ToolbarItem, ? super Boolean, Unit> onItemClick, @Nullable Layer selectedLayer, @Nullable Object selectedItem, @NotNull Function1<Object, Unit> onDismiss);

    @Nullable
    FeatureViewModel createViewModel(@Nullable ToolbarItemType activeTool, @Nullable Object activeFeature, @Nullable Layer selectedLayer, @Nullable Segmentation selectedSegmentation, @NotNull Function2<? super ToolbarItem, ? super Boolean, Unit> onItemClick);

    /**
     * This is the only builder declared non-null, and its click callback takes an untyped value
     * plus two Booleans.
     */
    @NotNull
    RootToolbar createRootToolbar(@NotNull Function3<Object, ? super Boolean, ? super Boolean, Unit> onActiveToolClick, @Nullable Layer selectedLayer, @NotNull Function1<? super ToolbarItem, Unit> onDismiss);

    @Nullable
    UndoRedoTrait getUndoRedoTrait();

    @Nullable
    Object getLayerTag(@Nullable Layer selectedLayer);

    /**
     * Lets callers test whether this factory handles the given feature and layer, and either
     * argument may be null.
     */
    boolean isApplicable(@Nullable Object activeFeature, @Nullable Layer selectedLayer);
}
