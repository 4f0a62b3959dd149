/*
 * Binds the work_popup_single_choice2 layout, whose LinearLayout root holds a cascade title row,
 * an ok TextView, a RadioGroup for single selection and one title TextView. inflate creates the
 * tree and defers to bind. bind finds each child by id, reuses the root itself as llRoot, and
 * throws naming the first child it cannot find.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkPopupSingleChoice2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCascadeTitle;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RadioGroup singleSelectGroup;

  @NonNull
  public final TextView tvTitle1;

  private WorkPopupSingleChoice2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCascadeTitle, @NonNull LinearLayout llRoot, @NonNull TextView ok,
      @NonNull RadioGroup singleSelectGroup, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.llCascadeTitle = llCascadeTitle;
    this.llRoot = llRoot;
    this.ok = ok;
    this.singleSelectGroup = singleSelectGroup;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkPopupSingleChoice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkPopupSingleChoice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view joins parent through addView below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.work_popup_single_choice2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkPopupSingleChoice2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_cascade_title;
      LinearLayout llCascadeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCascadeTitle == null) {
        break missingId;
      }

      // llRoot needs no lookup and cannot be missing: it is the root view cast to LinearLayout. A
      // root of another type throws ClassCastException here, before ok is searched.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.single_select_group;
      RadioGroup singleSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectGroup == null) {
        break missingId;
      }

      // tv_title1 is the last lookup, so a failure here means every earlier child was found.
      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new WorkPopupSingleChoice2Binding((LinearLayout) rootView, llCascadeTitle, llRoot, ok,
          singleSelectGroup, tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
