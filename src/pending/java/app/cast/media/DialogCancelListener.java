/*
 * Cancels whatever dialog TracksChooserDialog reports as pending when a button on the chooser is
 * clicked, then stores null there.
 */
package app.cast.media;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public final TracksChooserDialog dialog;

    public DialogCancelListener(TracksChooserDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialog, int id) {
        if (TracksChooserDialog.getPendingDialog(this.dialog) != null) {
            TracksChooserDialog.getPendingDialog(this.dialog).cancel();
            // Storing null makes a later click skip the cancel, because the check above then
            // fails.
            TracksChooserDialog.setPendingDialog(this.dialog, null);
        }
    }
}
