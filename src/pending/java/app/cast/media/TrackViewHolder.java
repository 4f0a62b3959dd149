/*
 * Holds one track row's RadioButton and TextView; TracksAdapter stores it as the row's tag so
 * recycled rows skip findViewById.
 */
package app.cast.media;

import android.widget.RadioButton;
import android.widget.TextView;

public final class TrackViewHolder {
    public final RadioButton radioButton;
    public final TextView textView;

    public TrackViewHolder(TracksAdapter adapter, TextView textView, RadioButton radioButton, TrackViewFactory factory) {
        this.textView = textView;
        this.radioButton = radioButton;
    }

}
