/*
 * Handles dialog button clicks for several dialogs in one class, with the behaviour picked by the
 * shared instance used. Most variants only dismiss the dialog. Variant 5 writes a debug log first,
 * and variants 4 and 6 do nothing in this handler. The which argument is never read, so every
 * button that shares an instance behaves the same.
 */
package unnamed;

import android.content.DialogInterface;

import com.dravelin.pixaloop.projects.view.ProjectsFragment;

import timber.log.Timber;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener loginDismiss = new DialogDismissListener(0);

    public static final DialogDismissListener editDismiss = new DialogDismissListener(1);

    public static final DialogDismissListener helpDismiss = new DialogDismissListener(2);

    public static final DialogDismissListener automateDismiss = new DialogDismissListener(3);

    public static final DialogDismissListener deleteDismiss = new DialogDismissListener(4);

    public static final DialogDismissListener projectsRetryDismiss = new DialogDismissListener(5);

    public static final DialogDismissListener renameDismiss = new DialogDismissListener(6);

    public static final DialogDismissListener settingsDismiss = new DialogDismissListener(7);

    public static final DialogDismissListener whatsNewDismiss = new DialogDismissListener(8);

    public final int variant;

    public DialogDismissListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (variant) {
            case 0:

                dialogInterface.dismiss();
                break;
            case 1:

                dialogInterface.dismiss();
                break;
            case 2:
                dialogInterface.dismiss();
                break;
            case 3:
                dialogInterface.dismiss();
                break;
            // Variant 4, like 6, has no effect here, and the dialog is not dismissed by this
            // handler.
            case 4:
                break;
            case 5:
                // Timber's tag applies only to the next log call, so it must come directly before
                // d.
                Timber.Forest.tag("ProjectsFragment");
                Timber.Forest.d("Retry verification popup dismissed by user.", new Object[0]);
                dialogInterface.dismiss();
                break;
            case 6:
                break;
            case 7:
                dialogInterface.dismiss();
                break;
            // Variant 8 and any unknown value dismiss the dialog.
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
