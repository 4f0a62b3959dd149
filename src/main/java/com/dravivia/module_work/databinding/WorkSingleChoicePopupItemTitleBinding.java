/*
 * Wraps the work_single_choice_popup_item_title layout, whose root is a lone TextView exposed as
 * tvTitle2. inflate creates the view and passes it to bind, which rejects null and casts the root
 * without searching for children.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravivia.module_work.R;

public final class WorkSingleChoicePopupItemTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle2;

  private WorkSingleChoicePopupItemTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkSingleChoicePopupItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkSingleChoicePopupItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. It is added to parent only when attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.work_single_choice_popup_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkSingleChoicePopupItemTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as tvTitle2, so the field and getRoot() are one view. A non-TextView
    // root throws ClassCastException.
    TextView tvTitle2 = (TextView) rootView;

    return new WorkSingleChoicePopupItemTitleBinding((TextView) rootView, tvTitle2);
  }
}
