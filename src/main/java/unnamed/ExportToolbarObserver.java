/*
 * Keeps an export screen toolbar in step with LiveData. Kind 0 sets a plain item list, and any
 * other kind handles crop toolbar items. After a full list change, the fragment recomputes the
 * first item's offset from the item count.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.dravelin.pixaloop.export.ExportFragment;
import com.dravelin.pixaloop.export.ExportViewModel;
import com.dravelin.pixaloop.toolbar.ToolbarView;

import java.util.List;
import java.util.Objects;

public final class ExportToolbarObserver implements Observer {
    public final int kind;
    public final ExportFragment fragment;
    public final ToolbarView toolbar;

    public ExportToolbarObserver(ExportFragment exportFragment, ToolbarView toolbarView, int kind) {
        this.kind = kind;
        this.fragment = exportFragment;
        this.toolbar = toolbarView;
    }

    @Override
    public final void onChanged(Object obj) {
        ExportFragment exportFragment;
        List list;
        switch (this.kind) {
            case 0:
                exportFragment = this.fragment;
                ToolbarView toolbarView = this.toolbar;
                list = (List) obj;
                Objects.requireNonNull(exportFragment);
                toolbarView.setItems(list, null);
                // The offset is updated after setItems, using the new list's size.
                exportFragment.updateFirstItemOffset(toolbarView, list.size());
                return;
            default:
                exportFragment = this.fragment;
                ToolbarView toolbarView2 = this.toolbar;
                ExportViewModel.CropToolbarItems cropToolbarItems = (ExportViewModel.CropToolbarItems) obj;
                Objects.requireNonNull(exportFragment);
                // Only a new crop list goes through applyItems and triggers an offset update.
                // Otherwise the items are just replaced and the offset is left as it was.
                if (cropToolbarItems.isNewList) {
                    toolbarView2.applyItems(cropToolbarItems.toolbarItems, true, null);
                    exportFragment.updateFirstItemOffset(toolbarView2, cropToolbarItems.toolbarItems.size());
                } else {
                    toolbarView2.setItems(cropToolbarItems.toolbarItems, null);
                }
        }
    }
}
