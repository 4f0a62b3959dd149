/*
 * Dialog button handler that, on any click, hands the chooser and both stored TracksAdapters to
 * TracksChooserDialog.applyTrackSelection, ignoring which button was pressed.
 */
package app.cast.media;

import android.content.DialogInterface;

public final class TrackSelectionClickListener implements DialogInterface.OnClickListener {

    public final TracksChooserDialog chooser;
    public final TracksAdapter firstAdapter;
    public final TracksAdapter secondAdapter;

    public TrackSelectionClickListener(TracksChooserDialog chooser, TracksAdapter adapter2, TracksAdapter adapter3) {
        this.chooser = chooser;
        this.firstAdapter = adapter2;
        this.secondAdapter = adapter3;
    }

    public void onClick(DialogInterface unused, int button) {
        // The adapters are passed in the order they were given to the constructor.
        TracksChooserDialog.applyTrackSelection(this.chooser, this.firstAdapter, this.secondAdapter);
    }
}
