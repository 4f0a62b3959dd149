/*
 * Ties the work_item_score layout to typed fields so callers need no findViewById. inflate builds
 * the view tree and passes its root to bind, which looks up two MaterialRatingBar children and a
 * TextView by id and stores them with the root. The root LinearLayout is kept twice, as rootView
 * and as llDivideEquallyContainer, so both fields refer to the same object. The constructor is
 * private, so instances come only from inflate or bind.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class WorkItemScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDivideEquallyContainer;

  @NonNull
  public final MaterialRatingBar mrbView5;

  @NonNull
  public final MaterialRatingBar mrbView9;

  @NonNull
  public final TextView tvStartComment;

  private WorkItemScoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDivideEquallyContainer, @NonNull MaterialRatingBar mrbView5,
      @NonNull MaterialRatingBar mrbView9, @NonNull TextView tvStartComment) {
    this.rootView = rootView;
    this.llDivideEquallyContainer = llDivideEquallyContainer;
    this.mrbView5 = mrbView5;
    this.mrbView9 = mrbView9;
    this.tvStartComment = tvStartComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent but still return
    // the inflated root. With true it would return parent, which bind could not use as this
    // layout's root. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.work_item_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemScoreBinding bind(@NonNull View rootView) {
    // The layout's own root carries the llDivideEquallyContainer role. A root of another type
    // fails this cast with ClassCastException before any child lookup.
    LinearLayout llDivideEquallyContainer = (LinearLayout) rootView;

    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mrb_view_5;
      MaterialRatingBar mrbView5 = ViewBindings.findChildViewById(rootView, id);
      if (mrbView5 == null) {
        break missingId;
      }

      id = R.id.mrb_view_9;
      MaterialRatingBar mrbView9 = ViewBindings.findChildViewById(rootView, id);
      if (mrbView9 == null) {
        break missingId;
      }

      id = R.id.tv_start_comment;
      TextView tvStartComment = ViewBindings.findChildViewById(rootView, id);
      if (tvStartComment == null) {
        break missingId;
      }

      return new WorkItemScoreBinding((LinearLayout) rootView, llDivideEquallyContainer, mrbView5,
          mrbView9, tvStartComment);
    }
    // id still holds the lookup that failed. For example, with mrb_view_5 found and mrb_view_9
    // absent it is R.id.mrb_view_9, and getResourceName gives its full name ending in
    // id/mrb_view_9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
