package com.dravelin.pixaloop.projects.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import unnamed.DialogButtonStyler;
import unnamed.DialogClickListener;
import unnamed.DialogDismissListener;

/**
 * Confirmation dialog for deleting a project. The positive button goes to DialogClickListener; the
 * negative button only dismisses.
 */
public class DeleteProjectDialog extends DialogFragment {

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getContext(), 2131952221);
        builder.setTitle(2131887679);
        builder.setMessage(2131887676);
        builder.setPositiveButton(2131887678, new DialogClickListener(this, 0));
        builder.setNegativeButton(2131887677, DialogDismissListener.deleteDismiss);
        Dialog dialog = builder.create();
        // Button styling is applied in the show listener because an AlertDialog's buttons exist
        // only once it is shown.
        dialog.setOnShowListener(DialogButtonStyler.deleteDialogStyler);
        return dialog;
    }

    public interface DeleteProjectListener {
        void deleteProject();
    }
}
