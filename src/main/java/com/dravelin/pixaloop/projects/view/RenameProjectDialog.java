/*
 * Builds a rename dialog whose only view is an EditText prefilled with the project name from the
 * arguments. The positive button hands this dialog and that EditText to RenameClickListener, and
 * the negative button uses a shared dismiss listener. A styler runs when the dialog is shown.
 */
package com.dravelin.pixaloop.projects.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dravelin.pixaloop.R;

import unnamed.DialogButtonStyler;
import unnamed.DialogDismissListener;
import unnamed.RenameClickListener;

public class RenameProjectDialog extends DialogFragment {

        // Interface to handle renaming in data.
        public interface RenameProjectListener {
            void onProjectRenamed(@NonNull String newName);
        }

        // Class variables
        public static final int defaultValue = 0;


        @NonNull
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(getContext(), R.style.Pixaloop_Dialog);
            builder.setTitle(R.string.rename);

            // The layout is inflated without a parent and cast to EditText, so its root element
            // must be an EditText. getActivity and getArguments must both be non-null here, or a
            // NullPointerException follows.
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            EditText editText = (EditText) inflater.inflate(R.layout.dialog_rename_project, null);
            String projectName = getArguments().getString("project_name");
            editText.setText(projectName);
            editText.requestFocus();
            builder.setView(editText);

            builder.setPositiveButton(getString(R.string.rename_project_confirm), new RenameClickListener(this, editText));
            builder.setNegativeButton(getString(R.string.cancel), DialogDismissListener.renameDismiss);

            Dialog dialog = builder.create();
            dialog.setOnShowListener(DialogButtonStyler.renameDialogStyler);

            return dialog;
        }
}
