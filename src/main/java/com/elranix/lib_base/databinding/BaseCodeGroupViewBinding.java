/*
 * Binds the layout base_code_group_view to final fields. Its LinearLayoutCompat root holds three
 * EditText fields, so callers reach them without lookups of their own. inflate builds the tree and
 * passes it to bind. bind resolves etDate, etNum and etPrefix in that order, then builds the
 * binding or throws a NullPointerException naming the first absent id.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BaseCodeGroupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etPrefix;

  private BaseCodeGroupViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etDate,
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
  public static BaseCodeGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree comes back detached, and the root's layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCodeGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_code_group_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCodeGroupViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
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

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // LinearLayoutCompat, else ClassCastException.
      return new BaseCodeGroupViewBinding((LinearLayoutCompat) rootView, etDate, etNum, etPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
