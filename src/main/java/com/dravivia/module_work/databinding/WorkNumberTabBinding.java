/*
 * Binds the work_number_tab layout, a LinearLayout root with two TextViews named num and title, so
 * callers can use them without repeated lookups. inflate builds the tree and hands it to bind,
 * which checks that both children exist before building the holder.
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

public final class WorkNumberTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  private WorkNumberTabBinding(@NonNull LinearLayout rootView, @NonNull TextView num,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkNumberTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkNumberTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.work_number_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkNumberTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // num is checked before title, so when both are absent the exception names only num.
    missingId: {
      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw instead of returning a holder.
      return new WorkNumberTabBinding((LinearLayout) rootView, num, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
