/*
 * Shows a Material bottom sheet of project actions whose buttons report to the target fragment.
 * onCreateDialog inflates the layout and reveals the clear cache row when the debug menu is on. It
 * then reads the project type from the arguments to decide which buttons stay visible and which
 * click listener each one gets. onStart then opens the sheet fully expanded.
 */
package com.dravelin.pixaloop.projects.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravelin.common.debugMenu.DebugIdentifiersKt;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.projects.ProjectType;

import java.util.Objects;
import java.util.Optional;

import unnamed.DialogDismissClickListener;
import unnamed.ProjectActionsClickListener;

public class ProjectActionsDialog extends DialogFragment {

        // Class variables
        public static final int defaultValue = 0;

        // Interface to get info clicks
        public interface ProjectActionsListener {
            void onDuplicate();

            void onDelete();

            void onShare();

            void onEdit();
        }

        // Method to set listeners for click-actions
        @Override
        @NonNull
        public final Dialog onCreateDialog(final Bundle savedInstanceState) {
            final Context context = this.requireContext();
            View layoutView = View.inflate(context, R.layout.dialog_project_actions, null);

            // If debug menu is enabled, display "clear cache"
            if (DebugIdentifiersKt.isDebugMenuEnabled()) {
                layoutView.findViewById(R.id.clear_cache).setVisibility(View.VISIBLE);
            }

            BottomSheetDialog bottomSheet = new BottomSheetDialog(context, R.style.Pixaloop_BottomSheet);
            bottomSheet.setContentView(layoutView);

            // If there is no target fragment, or it does not implement ProjectActionsListener,
            // none of the buttons below gets a click listener, yet the sheet is still returned and
            // shown.
            Fragment targetFragment = this.getTargetFragment();
            if (targetFragment instanceof ProjectActionsListener) {
                Bundle arguments = this.requireArguments();
                // getInt returns 0 when the key is missing; a value that fromValue maps to no
                // ProjectType makes requireNonNull throw a NullPointerException.
                int typeValue = arguments.getInt("projectTypeKey");
                Optional<ProjectType> projectType = ProjectType.fromValue(typeValue);
                ProjectType type = projectType.orElse(null);
                Objects.requireNonNull(type);

                ProjectActionsListener listener = (ProjectActionsListener) targetFragment;

                // Each action button gets its own integer code (0 to 3 for the first type, 4 and 5
                // for the second) so one listener class can tell them apart. The close buttons get
                // dismiss codes 0 and 1. Types with any other ordinal get no listeners.
                switch (type.ordinal()) {
                    case 0:
                        layoutView.findViewById(R.id.edit).setOnClickListener(new ProjectActionsClickListener(this, listener, 0));
                        layoutView.findViewById(R.id.duplicate).setOnClickListener(new ProjectActionsClickListener(this, listener, 1));
                        layoutView.findViewById(R.id.delete).setOnClickListener(new ProjectActionsClickListener(this, listener, 2));
                        layoutView.findViewById(R.id.clear_cache).setOnClickListener(new ProjectActionsClickListener(this, listener, 3));
                        layoutView.findViewById(R.id.close).setOnClickListener(new DialogDismissClickListener(this, 0));
                        break;
                    case 1:
                        // The second type hides edit and delete, leaving duplicate, clear cache
                        // and close.
                        layoutView.findViewById(R.id.edit).setVisibility(View.GONE);
                        layoutView.findViewById(R.id.delete).setVisibility(View.GONE);
                        layoutView.findViewById(R.id.duplicate).setOnClickListener(new ProjectActionsClickListener(this, listener, 4));
                        layoutView.findViewById(R.id.close).setOnClickListener(new DialogDismissClickListener(this, 1));
                        layoutView.findViewById(R.id.clear_cache).setOnClickListener(new ProjectActionsClickListener(this, listener, 5));
                }
            }

            return bottomSheet;
        }

        @Override
        public final void onStart() {
            // super.onStart shows the dialog, so the container with the Material library's
            // design_bottom_sheet id can only be found after this call.
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null) {
                View sheet = dialog.findViewById(R.id.design_bottom_sheet);
                if (sheet != null) {
                    // Expanding fully shows the whole action list at once instead of the sheet's
                    // partly opened state.
                    BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        }
}
