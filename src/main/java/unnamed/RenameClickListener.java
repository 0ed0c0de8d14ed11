/*
 * Dialog button handler that reports the typed name back to the fragment that opened the rename
 * dialog, reaching it through the dialog's target fragment.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dravelin.pixaloop.projects.view.RenameProjectDialog;

public final class RenameClickListener implements DialogInterface.OnClickListener {
    public final RenameProjectDialog dialog;
    public final EditText nameField;

    public RenameClickListener(RenameProjectDialog fragment, EditText nameField) {
        this.dialog = fragment;
        this.nameField = nameField;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Fragment fragment = this.dialog;
        EditText nameField = this.nameField;
        Fragment targetFragment = fragment.getTargetFragment();
        // Without a target, or with one that does not implement RenameProjectListener, the click
        // does nothing. The text is sent as typed, with no trimming and no empty check.
        if (targetFragment instanceof RenameProjectDialog.RenameProjectListener) {
            ((RenameProjectDialog.RenameProjectListener) targetFragment).onProjectRenamed(nameField.getText().toString());
        }
    }
}
