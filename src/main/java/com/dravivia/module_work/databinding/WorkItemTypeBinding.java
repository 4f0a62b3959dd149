/*
 * Binds work_item_type, whose LinearLayout root serves both as rootView and as llContainer and
 * contains a TextView with id tv_text. inflate builds the views and forwards the root to bind.
 * bind returns a binding with the root and the TextView, or throws if the TextView is missing.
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

public final class WorkItemTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvText;

  private WorkItemTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps parent's layout params on the root while returning the root
    // itself for bind. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.work_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemTypeBinding bind(@NonNull View rootView) {
    // This cast runs before the child lookup, so a non-LinearLayout root fails with
    // ClassCastException even when tv_text is present. llContainer and rootView end up as one
    // object.
    LinearLayout llContainer = (LinearLayout) rootView;

    // A missing required child breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new WorkItemTypeBinding((LinearLayout) rootView, llContainer, tvText);
    }
    // Reached only when tv_text was not found. The message then carries the full resource name of
    // R.id.tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
