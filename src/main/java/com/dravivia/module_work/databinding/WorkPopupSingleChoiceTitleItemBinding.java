/*
 * Wraps the work_popup_single_choice_title_item layout, whose root is itself a TextView, so the
 * holder's only field is that root. inflate builds the view and calls bind, which casts it without
 * any child lookup.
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

public final class WorkPopupSingleChoiceTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle2;

  private WorkPopupSingleChoiceTitleItemBinding(@NonNull TextView rootView,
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
  public static WorkPopupSingleChoiceTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkPopupSingleChoiceTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_popup_single_choice_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkPopupSingleChoiceTitleItemBinding bind(@NonNull View rootView) {
    // An explicit guard on the annotated parameter: a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle2 and getRoot() are the same TextView. A root of any other type throws
    // ClassCastException here.
    TextView tvTitle2 = (TextView) rootView;

    return new WorkPopupSingleChoiceTitleItemBinding((TextView) rootView, tvTitle2);
  }
}
