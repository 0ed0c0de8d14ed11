/*
 * Confirmation dialog for deleting a project, built as an AlertDialog inside a DialogFragment. The
 * confirm button hands this fragment to DialogClickListener, the cancel button uses a shared
 * dismiss listener, and button styling is attached for when the dialog appears.
 */
package com.dravelin.pixaloop.projects.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dravelin.pixaloop.R;
import unnamed.DialogButtonStyler;
import unnamed.DialogClickListener;
import unnamed.DialogDismissListener;

public class DeleteProjectDialog extends DialogFragment {

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getContext(), R.style.Pixaloop_AlertDialog);
        builder.setTitle(R.string.delete_project_title);
        builder.setMessage(R.string.delete_project_message);
        // Passes this fragment with code 0 to DialogClickListener, which handles the confirm tap.
        builder.setPositiveButton(R.string.delete_project_confirm, new DialogClickListener(this, 0));
        builder.setNegativeButton(R.string.delete_project_cancel, DialogDismissListener.deleteDismiss);
        Dialog dialog = builder.create();
        // Styling is applied on show because AlertDialog buttons are not available until the
        // dialog is shown.
        dialog.setOnShowListener(DialogButtonStyler.deleteDialogStyler);
        return dialog;
    }

    /**
     * Single no-argument callback for carrying out the deletion.
     */
    public interface DeleteProjectListener {
        void deleteProject();
    }
}
