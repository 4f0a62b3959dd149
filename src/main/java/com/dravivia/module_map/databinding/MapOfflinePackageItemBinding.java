/*
 * Binds each map_offline_package_item layout to typed fields: a guideline, a progress bar and four
 * text views under a LinearLayoutCompat root. inflate builds the tree and always passes its root
 * to bind. bind looks up the six views by id in field order and builds the binding only when all
 * of them are present. Otherwise it throws NullPointerException with the resource name of the
 * first id it could not find.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapOfflinePackageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The Guideline is looked up like every other field, so the layout must contain a view with this
   * id even if no caller reads it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvVer;

  /**
   * Private and reached only from bind, after every lookup has returned a non-null view.
   */
  private MapOfflinePackageItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Guideline guideline, @NonNull ProgressBar progressBar, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvProgress, @NonNull TextView tvVer) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvVer = tvVer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MapOfflinePackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapOfflinePackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching, if asked for, happens at addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.map_offline_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapOfflinePackageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow field order, so when several ids are missing the reported one is the
    // earliest: if progressBar and tvName are both absent, id stops at R.id.progressBar.
    missingId: {
      id = R.id.guideline;
      // Null means no descendant of rootView has this id; a view of the wrong class throws
      // ClassCastException at this call.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tvVer;
      TextView tvVer = ViewBindings.findChildViewById(rootView, id);
      if (tvVer == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails at this cast even though all six lookups
      // succeeded.
      return new MapOfflinePackageItemBinding((LinearLayoutCompat) rootView, guideline, progressBar,
          tvDate, tvName, tvProgress, tvVer);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
