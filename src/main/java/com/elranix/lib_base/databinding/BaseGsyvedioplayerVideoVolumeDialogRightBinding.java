/*
 * Typed holder for the base_gsyvedioplayer_video_volume_dialog_right layout, which has a
 * LinearLayout named content and a ProgressBar for the volume level. inflate builds the tree, and
 * bind resolves both children by id under the root. A binding is returned only when both are
 * found. Callers then reach the progress bar through volumeProgressbar rather than searching the
 * tree.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseGsyvedioplayerVideoVolumeDialogRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar volumeProgressbar;

  private BaseGsyvedioplayerVideoVolumeDialogRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ProgressBar volumeProgressbar) {
    this.rootView = rootView;
    this.content = content;
    this.volumeProgressbar = volumeProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseGsyvedioplayerVideoVolumeDialogRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseGsyvedioplayerVideoVolumeDialogRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_gsyvedioplayer_video_volume_dialog_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseGsyvedioplayerVideoVolumeDialogRightBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If content is missing, the block is left before volume_progressbar is looked up, so the
    // error names content even when both are absent.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.volume_progressbar;
      ProgressBar volumeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressbar == null) {
        break missingId;
      }

      return new BaseGsyvedioplayerVideoVolumeDialogRightBinding((LinearLayout) rootView, content,
          volumeProgressbar);
    }
    // getResourceName turns the numeric id back into its full resource name for the message, so a
    // missing volume_progressbar is reported by that entry name with its package and id type
    // rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
