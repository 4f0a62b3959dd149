/*
 * Binds base_add_sub_number_input, a LinearLayout holding three TextViews and a NumberEditText.
 * inflate creates the view tree detached and hands it to bind, which looks up each of the four
 * children by id and fails fast if any is absent. The binding only stores references; it holds no
 * state of its own and adds no listeners.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;
import com.elranix.lib_base.widget.NumberEditText;

/**
 * View binding for the {@code base_add_sub_number_input} layout.
 */
public final class BaseAddSubNumberInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTxt;

  @NonNull
  public final NumberEditText numTxt;

  @NonNull
  public final TextView subTxt;

  @NonNull
  public final TextView tvUnit;

  private BaseAddSubNumberInputBinding(@NonNull LinearLayout rootView, @NonNull TextView addTxt,
      @NonNull NumberEditText numTxt, @NonNull TextView subTxt, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.addTxt = addTxt;
    this.numTxt = numTxt;
    this.subTxt = subTxt;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAddSubNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAddSubNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_add_sub_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAddSubNumberInputBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id that
    // failed to resolve.
    int id;
    missingId: {
      id = R.id.addTxt;
      // findChildViewById searches the root's descendants and returns null when nothing matches,
      // which triggers the break.
      TextView addTxt = ViewBindings.findChildViewById(rootView, id);
      if (addTxt == null) {
        break missingId;
      }

      id = R.id.numTxt;
      NumberEditText numTxt = ViewBindings.findChildViewById(rootView, id);
      if (numTxt == null) {
        // Lookups run in order, so the first missing view decides the message: with numTxt absent,
        // id is left at R.id.numTxt and subTxt and tv_unit are never searched.
        break missingId;
      }

      id = R.id.subTxt;
      TextView subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new BaseAddSubNumberInputBinding((LinearLayout) rootView, addTxt, numTxt, subTxt,
          tvUnit);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
