/*
 * Holds the views of the work_popup_mutli_choice layout under a ConstraintLayout root: a
 * LinearLayout container named multiChoiceGroup, an ok TextView and a tips TextView. Callers
 * either inflate a fresh tree, which then goes through bind, or bind an existing one. bind fails
 * on the first missing id rather than returning a partial holder.
 */
package com.dravivia.module_work.databinding;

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

import com.dravivia.module_work.R;

public final class WorkPopupMutliChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for the choice rows; this class only finds it and adds nothing to it.
   */
  @NonNull
  public final LinearLayout multiChoiceGroup;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvTips;

  private WorkPopupMutliChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout multiChoiceGroup, @NonNull TextView ok, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.multiChoiceGroup = multiChoiceGroup;
    this.ok = ok;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkPopupMutliChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkPopupMutliChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view manually keeps parent's layout params
    // while letting the attach step be skipped. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.work_popup_mutli_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkPopupMutliChoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order multi_choice_group, ok, tv_tips. If ok and tv_tips are both absent,
    // id is R.id.ok at the break, so only ok is reported.
    missingId: {
      id = R.id.multi_choice_group;
      LinearLayout multiChoiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (multiChoiceGroup == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new WorkPopupMutliChoiceBinding((ConstraintLayout) rootView, multiChoiceGroup, ok,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
