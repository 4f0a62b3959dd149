/*
 * Gives typed access to the views of the tour_resource_item_des layout, so callers do not repeat
 * id lookups. Both inflate overloads expand that layout and pass its root to bind. bind is the
 * only place an instance is built. It resolves each required child under the root and either
 * returns a binding or throws, naming the missing id. The fields are final and set once, so a
 * binding keeps pointing at the view tree it was made from.
 */
package com.dravivia.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.tour.R;

public final class TourResourceItemDesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind takes it from the cast root, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clDes;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesTitle;

  @NonNull
  public final TextView tvMore;

  private TourResourceItemDesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDes, @NonNull LinearLayout llEdit, @NonNull TextView tvDes,
      @NonNull TextView tvDesTitle, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.clDes = clDes;
    this.llEdit = llEdit;
    this.tvDes = tvDes;
    this.tvDesTitle = tvDesTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourResourceItemDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourResourceItemDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without
    // adding the view to it. The addView below then does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tour_resource_item_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourResourceItemDesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-view error.
      ConstraintLayout clDes = (ConstraintLayout) rootView;

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDesTitle;
      TextView tvDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTitle == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new TourResourceItemDesBinding((ConstraintLayout) rootView, clDes, llEdit, tvDes,
          tvDesTitle, tvMore);
    }
    // id still holds the last id tried, so the message names the child that failed. If tvDes is
    // absent, the message ends with the full resource name of tvDes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
