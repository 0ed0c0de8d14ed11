/*
 * Holds one public, mutable field, featureViewModelFactory, a five-argument Kotlin function whose
 * parameters match ToolbarFactory.createViewModel. It takes the tool type, an untyped feature, a
 * layer, a segmentation and an item-click callback, and returns a FeatureViewModel. The injectable
 * constructor leaves the field null, so it must be assigned before anyone invokes it.
 */
package com.dravelin.photoleap.featureToolbar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.libSegmentation.model.Segmentation;
import com.dravelin.libState.Layer;
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel;
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem;
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

@StabilityInferred(parameters = 0)
public final class ToolbarItemUseCaseManager {
    public Function5<? super ToolbarItemType, Object, ? super Layer, ? super Segmentation, ? super Function2<? super ToolbarItem, ? super Boolean, Unit>, ? extends FeatureViewModel> featureViewModelFactory;

    @Inject
    public ToolbarItemUseCaseManager() {
    }
}
