/*
 * Gives typed access to the ten child views of the info_species_col_detail_audio_item layout,
 * whose root is a LinearLayout. These include time labels, a SeekBar, a start ImageView, name and
 * source labels and two FrameLayout containers. inflate creates the layout, adds it to a parent
 * only when asked, and hands the root to bind. bind checks the ids one by one in field order and
 * stops at the first missing view, throwing a NullPointerException that names that view's
 * resource. Callers get either a fully populated binding or an exception, never a binding with
 * null fields.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoSpeciesColDetailAudioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Typed as a plain View because the lookup result is used without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final FrameLayout videoContainer;

  private InfoSpeciesColDetailAudioItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView current, @NonNull FrameLayout flPlayer,
      @NonNull LinearLayout layoutBottom, @NonNull View line, @NonNull SeekBar progress,
      @NonNull ImageView start, @NonNull TextView total, @NonNull TextView tvName,
      @NonNull TextView tvSource, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.current = current;
    this.flPlayer = flPlayer;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.progress = progress;
    this.start = start;
    this.total = total;
    this.tvName = tvName;
    this.tvSource = tvSource;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoSpeciesColDetailAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoSpeciesColDetailAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point; adding to it is done in the next
    // step when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.info_species_col_detail_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoSpeciesColDetailAudioItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so only the first missing view is reported; if both progress
    // and tvName are absent, the message names R.id.progress.
    missingId: {
      id = R.id.current;
      TextView current = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.flPlayer;
      FrameLayout flPlayer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      // The resource id layout_bottom is bound to the field layoutBottom.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even after every
      // child view was found.
      return new InfoSpeciesColDetailAudioItemBinding((LinearLayout) rootView, current, flPlayer,
          layoutBottom, line, progress, start, total, tvName, tvSource, videoContainer);
    }
    // The id left from the last failed lookup is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
