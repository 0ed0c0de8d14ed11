/*
 * Sets the letter spacing of an AlertDialog's positive and negative buttons to zero each time the
 * dialog shows. The two shared instances differ only in variant, and both variants do the same
 * work.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;


public final class DialogButtonStyler implements DialogInterface.OnShowListener {
    public static final DialogButtonStyler deleteDialogStyler = new DialogButtonStyler(0);

    public static final DialogButtonStyler renameDialogStyler = new DialogButtonStyler(1);

    public final int variant;

    public DialogButtonStyler(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        switch (variant) {
            case 0:
                final AlertDialog deleteDialog = (AlertDialog) dialogInterface;
                // Buttons exist only once the dialog is created, which is why this runs in onShow.
                // Any DialogInterface that is not an AlertDialog fails the cast.
                deleteDialog.getButton(DialogInterface.BUTTON_POSITIVE).setLetterSpacing(0.0F);
                deleteDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setLetterSpacing(0.0F);
                break;
            default:
                final AlertDialog renameDialog = (AlertDialog) dialogInterface;
                renameDialog.getButton(DialogInterface.BUTTON_POSITIVE).setLetterSpacing(0.0F);
                renameDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setLetterSpacing(0.0F);
                break;
        }
    }
}
