package unnamed;

import com.dravelin.pixaloop.edit.EditViewModel;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.util.TreeNode;

import io.reactivex.functions.Predicate;

public final class EditSessionStateProvider implements EditViewModel.CurrentSessionStateProvider, Predicate {
    public final EditViewModel viewModel;

    public EditSessionStateProvider(EditViewModel editViewModel) {
        this.viewModel = editViewModel;
    }

    @Override // com.dravelin.pixaloop.edit.EditViewModel.CurrentSessionStateProvider
    public final SessionState getCurrentSessionState() {
        EditModel editModel = this.viewModel.editModelSubject.getValue();
        // Returns null instead of a session state when editModelSubject has no model.
        return editModel == null ? null : editModel.getSessionState();
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        EditViewModel editViewModel = this.viewModel;
        TreeNode treeNode = (TreeNode) obj;
        // The tree node is ignored. Items pass only while editModelSubject holds a model.
        return editViewModel.editModelSubject.getValue() != null;
    }
}
