/*
 * Turns one click into a single ProjectActionsListener call followed by closing the dialog. The
 * kind that picks the action is fixed when the object is built. Several instances can share one
 * dialog and listener, each built with a different kind, and none holds any other state.
 */
package unnamed;

import android.view.View;

import com.dravelin.pixaloop.projects.view.ProjectActionsDialog;

import java.util.Objects;

/**
 * One click handler per dialog action, chosen by kind. Every branch calls one listener method,
 * then dismiss() on the dialog. Kinds 1 and 4 both call onDuplicate(), and kind 3 and any value
 * outside 0 to 4 both call onShare().
 */
public final class ProjectActionsClickListener implements View.OnClickListener {
    /**
     * Set once and never changed, so an instance always runs the same branch. The constructor does
     * not check the range, so any int is accepted.
     */
    public final int kind;
    public final ProjectActionsDialog dialog;
    /**
     * Not checked for null here. A null listener throws NullPointerException at the action call,
     * before dismiss(), and the dialog stays open.
     */
    public final ProjectActionsDialog.ProjectActionsListener listener;

    public ProjectActionsClickListener(ProjectActionsDialog projectActionsDialog, ProjectActionsDialog.ProjectActionsListener projectActionsListener, int kind) {
        this.kind = kind;
        this.dialog = projectActionsDialog;
        this.listener = projectActionsListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ProjectActionsDialog projectActionsDialog = this.dialog;
                ProjectActionsDialog.ProjectActionsListener projectActionsListener = this.listener;
                // Fails with NullPointerException on a null dialog before the listener hears about
                // the action, so no action runs for a dialog that cannot be dismissed.
                Objects.requireNonNull(projectActionsDialog);
                // In every branch the listener is called before dismiss(). Keep that order
                // when adding a kind.
                projectActionsListener.onEdit();
                // dismiss() runs only if the listener call returns normally. An exception thrown
                // from the listener skips it and leaves the dialog open.
                projectActionsDialog.dismiss();
                return;
            }
            case 1: {
                ProjectActionsDialog projectActionsDialog = this.dialog;
                ProjectActionsDialog.ProjectActionsListener projectActionsListener = this.listener;
                Objects.requireNonNull(projectActionsDialog);
                projectActionsListener.onDuplicate();
                projectActionsDialog.dismiss();
                return;
            }
            case 2: {
                ProjectActionsDialog projectActionsDialog = this.dialog;
                ProjectActionsDialog.ProjectActionsListener projectActionsListener = this.listener;
                Objects.requireNonNull(projectActionsDialog);
                projectActionsListener.onDelete();
                projectActionsDialog.dismiss();
                return;
            }
            case 3: {
                ProjectActionsDialog projectActionsDialog = this.dialog;
                ProjectActionsDialog.ProjectActionsListener projectActionsListener = this.listener;
                Objects.requireNonNull(projectActionsDialog);
                projectActionsListener.onShare();
                projectActionsDialog.dismiss();
                return;
            }
            case 4: {
                ProjectActionsDialog projectActionsDialog = this.dialog;
                ProjectActionsDialog.ProjectActionsListener projectActionsListener = this.listener;
                Objects.requireNonNull(projectActionsDialog);
                // A change to the duplicate action must be made in both branches, or kinds 1 and 4
                // will stop behaving alike.
                projectActionsListener.onDuplicate();
                projectActionsDialog.dismiss();
                return;
            }
            default: {
                ProjectActionsDialog projectActionsDialog = this.dialog;
                ProjectActionsDialog.ProjectActionsListener projectActionsListener = this.listener;
                Objects.requireNonNull(projectActionsDialog);
                projectActionsListener.onShare();
                projectActionsDialog.dismiss();
                return;
            }
        }
    }
}
