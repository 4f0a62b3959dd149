/*
 * Lists MediaTrack rows, each with a RadioButton and a label, and keeps track of which single row
 * is selected. getView fills or reuses a row, tags its radio with the row position and checks only
 * the selected row. A click on a row reads that position back, stores it as selectedIndex and
 * redraws. getSelectedTrack turns the index into a track.
 */
package app.cast.media;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import app.cast.util.Checks;

import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TracksAdapter extends ArrayAdapter implements View.OnClickListener {
    public int selectedIndex;
    public final Context context;

    public TracksAdapter(Context context, List list, int selectedIndex) {
        // A null list becomes an empty ArrayList so getCount and getItem work on an empty adapter.
        super(context, R.layout.cast_tracks_chooser_dialog_row_layout, list != null ? list : new ArrayList());
        this.context = context;
        this.selectedIndex = selectedIndex;
    }

    public final MediaTrack getSelectedTrack() {
        // Out-of-range indexes give null: with 3 tracks, selectedIndex -1 or 3 returns null, while
        // 2 returns the third track.
        return 0 <= this.selectedIndex && this.selectedIndex < this.getCount() ? (MediaTrack) this.getItem(this.selectedIndex) : null;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrackViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = Checks.checkNotNull((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE));
            convertView = inflater.inflate(R.layout.cast_tracks_chooser_dialog_row_layout, parent, false);
            holder = new TrackViewHolder(this, (TextView) convertView.findViewById(R.id.text), (RadioButton) convertView.findViewById(R.id.radio), null);
            convertView.setTag(holder);
        } else {
            holder = Checks.checkNotNull((TrackViewHolder) convertView.getTag());
        }
        // The position saved here is what onClick reads back to set selectedIndex.
        holder.radioButton.setTag(position);
        holder.radioButton.setChecked(selectedIndex == position);
        convertView.setOnClickListener(this);
        MediaTrack track = Checks.checkNotNull((MediaTrack) this.getItem(position));
        String name = track.Y0();
        Locale locale = track.K0();
        String trackNameToDisplay = name;
        // Label fallback order: the Y0 string if non-empty; otherwise the closed-captions string
        // when a1() is 2; otherwise the locale's display language; otherwise the default name
        // numbered from 1, so the row at position 2 shows 3.
        if (TextUtils.isEmpty(name)) {
            if (track.a1() == 2) {
                trackNameToDisplay = context.getString(R.string.cast_tracks_chooser_dialog_closed_captions);
            } else if (locale != null) {
                trackNameToDisplay = locale.getDisplayLanguage();
                if (TextUtils.isEmpty(trackNameToDisplay)) {
                    trackNameToDisplay = this.context.getString(R.string.cast_tracks_chooser_dialog_default_track_name, position + 1);
                }
            } else {
                trackNameToDisplay = this.context.getString(R.string.cast_tracks_chooser_dialog_default_track_name, position + 1);
            }
        }
        holder.textView.setText(trackNameToDisplay);
        return convertView;
    }

    public void onClick(View view) {
        TrackViewHolder holder = Checks.checkNotNull((TrackViewHolder) view.getTag());
        this.selectedIndex = Checks.checkNotNull((Integer) holder.radioButton.getTag());
        // Redrawing rechecks every visible radio against the new selectedIndex, so the previously
        // selected row unchecks.
        this.notifyDataSetChanged();
    }
}
