/*
 * Gives typed access to the views of the tour_resource_item_point layout: an ImageView and four
 * TextViews under a ConstraintLayout root. The inflate overloads expand the layout and always
 * finish in bind. bind is the single constructor path: it checks every required child and builds
 * the binding only when all of them are present. Each field is final and non-null once bind
 * returns.
 */
package com.dravivia.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.tour.R;

public final class TourResourceItemPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This aliases the root view. No separate child is looked up for it, so clPoint and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout clPoint;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvType;

  private TourResourceItemPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPoint, @NonNull ImageView iv, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clPoint = clPoint;
    this.iv = iv;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourResourceItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourResourceItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the parent is used only for layout params.
    // Attaching happens through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tour_resource_item_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourResourceItemPointBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // Casting the root first means a root of another type throws ClassCastException before any
      // child is checked.
      ConstraintLayout clPoint = (ConstraintLayout) rootView;

      id = R.id.iv;
      // The result type of findChildViewById is inferred from this variable. A view with this id
      // that is not an ImageView makes the assignment throw ClassCastException.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new TourResourceItemPointBinding((ConstraintLayout) rootView, clPoint, iv, tvDes,
          tvName, tvRemark, tvType);
    }
    // Lookups run in field order. If both tvName and tvType are absent, tvName is the one
    // reported, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
