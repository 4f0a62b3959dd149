/*
 * Binds the code group layout, a LinearLayoutCompat holding three text fields for a date, a number
 * and a prefix. The inflate overloads build the layout and pass it to bind, which finds the three
 * fields in that order. It throws as soon as one of them is missing.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

public final class Work2CodeGroupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etPrefix;

  /**
   * Private; bind calls it only after etDate, etNum and etPrefix have all been found.
   */
  private Work2CodeGroupViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etDate,
      @NonNull EditText etNum, @NonNull EditText etPrefix) {
    this.rootView = rootView;
    this.etDate = etDate;
    this.etNum = etNum;
    this.etPrefix = etPrefix;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2CodeGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2CodeGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step, so the result of inflate is always the layout's own
    // root.
    View root = inflater.inflate(R.layout.work2_code_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2CodeGroupViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by its resource name.
    int id;
    // A break leaves this block with id set to the field that was not found; returning from inside
    // it skips the error path.
    missingId: {
      id = R.id.etDate;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etNum;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.etPrefix;
      EditText etPrefix = ViewBindings.findChildViewById(rootView, id);
      if (etPrefix == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new Work2CodeGroupViewBinding((LinearLayoutCompat) rootView, etDate, etNum, etPrefix);
    }
    // If etNum is absent, the message names "<package>:id/etNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
