/*
 * Wraps the base_input_location layout in one object whose final fields point at its nine required
 * child views: six EditText inputs, an ImageView and two AppCompatTextView labels under a
 * LinearLayout root. Both inflate overloads lead to the three-argument one, which inflates the
 * layout and hands the root to bind, and bind can also be called on a view inflated elsewhere.
 * bind finds every child by ID in a fixed order and either builds the instance through the private
 * constructor or throws, so a returned binding never holds a null view.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseInputLocationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers receive it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDD;

  @NonNull
  public final EditText etDmD;

  @NonNull
  public final EditText etDmM;

  @NonNull
  public final EditText etDmsD;

  @NonNull
  public final EditText etDmsM;

  @NonNull
  public final EditText etDmsS;

  @NonNull
  public final ImageView ivEN;

  @NonNull
  public final AppCompatTextView tvEN;

  @NonNull
  public final AppCompatTextView tvRangeHint;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these arguments is null.
   */
  private BaseInputLocationBinding(@NonNull LinearLayout rootView, @NonNull EditText etDD,
      @NonNull EditText etDmD, @NonNull EditText etDmM, @NonNull EditText etDmsD,
      @NonNull EditText etDmsM, @NonNull EditText etDmsS, @NonNull ImageView ivEN,
      @NonNull AppCompatTextView tvEN, @NonNull AppCompatTextView tvRangeHint) {
    this.rootView = rootView;
    this.etDD = etDD;
    this.etDmD = etDmD;
    this.etDmM = etDmM;
    this.etDmsD = etDmsD;
    this.etDmsM = etDmsM;
    this.etDmsS = etDmsS;
    this.ivEN = ivEN;
    this.tvEN = tvEN;
    this.tvRangeHint = tvRangeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseInputLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
    // so the root gets default params when it is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseInputLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so the inflater returns the layout root
    // rather than the parent and the parent only supplies LayoutParams; attachment is then done by
    // hand below.
    View root = inflater.inflate(R.layout.base_input_location, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseInputLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one not found leaves the block with its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both et_d_d and tv_range_hint are absent,
      // the exception names et_d_d and nothing after it is checked.
      id = R.id.et_d_d;
      EditText etDD = ViewBindings.findChildViewById(rootView, id);
      if (etDD == null) {
        break missingId;
      }

      id = R.id.et_dm_d;
      EditText etDmD = ViewBindings.findChildViewById(rootView, id);
      if (etDmD == null) {
        break missingId;
      }

      id = R.id.et_dm_m;
      EditText etDmM = ViewBindings.findChildViewById(rootView, id);
      if (etDmM == null) {
        break missingId;
      }

      id = R.id.et_dms_d;
      EditText etDmsD = ViewBindings.findChildViewById(rootView, id);
      if (etDmsD == null) {
        break missingId;
      }

      id = R.id.et_dms_m;
      EditText etDmsM = ViewBindings.findChildViewById(rootView, id);
      if (etDmsM == null) {
        break missingId;
      }

      id = R.id.et_dms_s;
      EditText etDmsS = ViewBindings.findChildViewById(rootView, id);
      if (etDmsS == null) {
        break missingId;
      }

      id = R.id.iv_e_n;
      ImageView ivEN = ViewBindings.findChildViewById(rootView, id);
      if (ivEN == null) {
        break missingId;
      }

      id = R.id.tv_e_n;
      AppCompatTextView tvEN = ViewBindings.findChildViewById(rootView, id);
      if (tvEN == null) {
        break missingId;
      }

      id = R.id.tv_range_hint;
      AppCompatTextView tvRangeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeHint == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, if the bound root is not
      // a LinearLayout.
      return new BaseInputLocationBinding((LinearLayout) rootView, etDD, etDmD, etDmM, etDmsD,
          etDmsM, etDmsS, ivEN, tvEN, tvRangeHint);
    }
    // getResourceName gives the full name in the form package:id/entry, for example one ending in
    // id/et_dm_m when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
