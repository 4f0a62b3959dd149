/*
 * Binds the map_altas_item layout, a ConstraintLayout root holding an ImageView inside a
 * RelativeLayout, a ProgressBar and six TextViews. inflate creates the view tree and hands it to
 * bind, which finds nine children by id and returns a binding only when all of them are present.
 * Otherwise bind throws a NullPointerException naming the first missing id. The root is exposed
 * both through getRoot and through the clRoolt field.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapAltasItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout clRoolt;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView typeFileType;

  private MapAltasItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoolt, @NonNull ImageView iv, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlIcon, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView typeFileType) {
    this.rootView = rootView;
    this.clRoolt = clRoolt;
    this.iv = iv;
    this.progressBar = progressBar;
    this.rlIcon = rlIcon;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.typeFileType = typeFileType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAltasItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAltasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned view is the item root; when attaching is
    // requested, it is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.map_altas_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAltasItemBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error; every break below follows an
      // assignment to id, so id is always set when the throw is reached.
      ConstraintLayout clRoolt = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlIcon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.typeFileType;
      TextView typeFileType = ViewBindings.findChildViewById(rootView, id);
      if (typeFileType == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so getRoot() and clRoolt return the
      // same instance.
      return new MapAltasItemBinding((ConstraintLayout) rootView, clRoolt, iv, progressBar, rlIcon,
          tvName, tvProgress, tvTag, tvTime, tvType, typeFileType);
    }
    // For example, if iv and progressBar are found but rlIcon is not, id is R.id.rlIcon and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
