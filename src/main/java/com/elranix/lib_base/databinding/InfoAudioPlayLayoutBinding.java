/*
 * Wraps the info_audio_play_layout view tree and exposes its RelativeLayout root plus eight
 * required child views found by id. The inflate overloads build the tree and hand it to bind. bind
 * checks each child in a fixed order and either builds the binding or throws an exception naming
 * the first absent id. Every field is final and set once in the private constructor, so the
 * binding keeps the same view references for as long as it is held.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

import moe.codeest.enviews.ENDownloadView;

public final class InfoAudioPlayLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * The lookup for R.id.loading is typed as ENDownloadView from the enviews library. The view
   * under that id in the layout must be of that class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  /**
   * surfaceContainer and thumb are both required RelativeLayout children, separate from the
   * RelativeLayout root.
   */
  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView total;

  private InfoAudioPlayLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView current,
      @NonNull LinearLayout layoutBottom, @NonNull ENDownloadView loading,
      @NonNull SeekBar progress, @NonNull ImageView start,
      @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.current = current;
    this.layoutBottom = layoutBottom;
    this.loading = loading;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoAudioPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoAudioPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root that bind expects.
    // A parent is added by hand only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.info_audio_play_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoAudioPlayLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first gap. A layout lacking both current
      // and total therefore reports current only.
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root is cast only after all eight children were found. A wrong root type surfaces as
      // ClassCastException only when every child is present.
      return new InfoAudioPlayLayoutBinding((RelativeLayout) rootView, current, layoutBottom,
          loading, progress, start, surfaceContainer, thumb, total);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message identifies
    // the exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
