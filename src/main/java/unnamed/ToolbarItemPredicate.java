/*
 * Each shared constant fixes a variant, and test casts its argument to the type that variant
 * expects, so an argument of another type throws ClassCastException. Variants 4 and 5 give
 * opposite answers for the same descriptor. Any variant other than 0 to 5 applies the pack-head
 * check.
 */
package unnamed;

import com.dravelin.common.video_engine.types.VEProblem;
import com.dravelin.pixaloop.features.FeatureItemIDs;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectDescriptor;
import com.dravelin.pixaloop.toolbar.ToolbarItem;

import java.util.Optional;
import java.util.function.Predicate;

/**
 * Predicates over problems, optionals, toolbar items and project descriptors, selected by variant.
 */
public final class ToolbarItemPredicate implements Predicate {
    /**
     * True only for the BrokenLayers kind of problem.
     */
    public static final ToolbarItemPredicate BROKEN_LAYERS = new ToolbarItemPredicate(0);
    /**
     * True when the Optional holds a value.
     */
    public static final ToolbarItemPredicate PRESENT = new ToolbarItemPredicate(1);
    /**
     * True when the music item is pro-only; the result is the proOnly field as it stands.
     */
    public static final ToolbarItemPredicate MUSIC_ENABLED = new ToolbarItemPredicate(2);
    /**
     * False only for the item whose id is exactly element_add_item; every other item passes.
     */
    public static final ToolbarItemPredicate NOT_ELEMENT_ADD = new ToolbarItemPredicate(3);
    public static final ToolbarItemPredicate NOT_AUTOMATED = new ToolbarItemPredicate(4);
    public static final ToolbarItemPredicate AUTOMATED = new ToolbarItemPredicate(5);
    public static final ToolbarItemPredicate HAS_ENABLED_SUB_ITEM = new ToolbarItemPredicate(6);

    public final int variant;

    public ToolbarItemPredicate(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean test(Object item) {
        switch (this.variant) {
            case 0:
                // instanceof is false for null, so a null problem yields false rather than
                // throwing.
                return (VEProblem) item instanceof VEProblem.BrokenLayers;
            case 1:
                return ((Optional) item).isPresent();
            case 2:
                return ((FeatureItemIDs.Music) item).proOnly;
            case 3:
                return !((ToolbarItem) item).getId().equals("element_add_item");
            case 4:
                return !((RemoteProjectDescriptor) item).isShouldAutomate();
            case 5:
                return ((RemoteProjectDescriptor) item).isShouldAutomate();
            default: {
                ToolbarItem toolbarItem = (ToolbarItem) item;
                // The first item of a pack, which heads it in the drawer; an item without pack
                // info yields false.
                return toolbarItem.getPackItemInfo() != null && toolbarItem.getPackItemInfo().isFirst();
            }
        }
    }
}
