/*
 * Turns an AiCategory into a list of string labels, one per preset item, each made of the item's
 * id, a hyphen and its version. Feature categories read their presetItems directly, while
 * collection categories reach the preset through each AiCollectionItem. Labels follow the
 * iteration order of the source, duplicates are kept, and an empty category yields an empty list.
 */
package com.dravelin.featurePresetsAiCommon.usecase;

import com.dravelin.featurePresetsAiCommon.model.PresetItem;
import com.dravelin.featurePresetsAiCommon.ui.AiCategory;
import com.dravelin.featurePresetsAiCommon.ui.AiCollectionItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class UnseenPresetItemsUseCaseKt {
    // Builds "id-version" labels for every preset item in the category.
    public static final List<String> toItemLabels(AiCategory aiCategory) {
        List<String> presetIds;
        // Only these two AiCategory subtypes produce labels. Since instanceof is false for null, a
        // null category also falls through to the else branch.
        if (aiCategory instanceof AiCategory.AiFeatureCategory) {
            Iterable<PresetItem> presetItems = ((AiCategory.AiFeatureCategory) aiCategory).presetItems;
            Collection<String> destination = new ArrayList<>(CollectionsKt.o(presetItems, 10));
            Iterator<PresetItem> iterator = presetItems.iterator();
            while (iterator.hasNext()) {
                PresetItem presetItem = iterator.next();
                // Worked example: a preset with id "p1" and version 2 gives the label "p1-2".
                destination.add(presetItem.id + "-" + presetItem.version);
            }
            presetIds = (List<String>) destination;
        } else if (aiCategory instanceof AiCategory.AiCollectionCategory) {
            Iterable<AiCollectionItem> collectionItems = ((AiCategory.AiCollectionCategory) aiCategory).aiCollectionItems;
            Collection<String> destination = new ArrayList<>(CollectionsKt.o(collectionItems, 10));
            Iterator<AiCollectionItem> iterator = collectionItems.iterator();
            while (iterator.hasNext()) {
                AiCollectionItem collectionItem = iterator.next();
                // Only the nested presetItem's id and version are read, so no other field of the
                // collection item changes the label.
                destination.add(collectionItem.presetItem.id + "-" + collectionItem.presetItem.version);
            }
            presetIds = (List<String>) destination;
        } else {
            // Thrown for a null category or for any category that is neither a feature category
            // nor a collection category.
            throw new NoWhenBranchMatchedException();
        }
        return presetIds;
    }
}
