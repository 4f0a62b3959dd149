/*
 * Wraps the inflated species_record_field_item_file layout, keeping its LinearLayout root and five
 * required child views. The inflate overloads inflate the layout and hand the root to bind, which
 * finds each child in turn and builds the binding through the private constructor only when all
 * five are present. If any is absent, bind throws with that view's resource name.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesRecordFieldItemFileBinding implements ViewBinding {
  /**
   * A plain LinearLayout rather than LinearLayoutCompat; bind casts the root to this type, so the
   * layout's root element must match it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayoutCompat llAdd;

  /**
   * Looked up by the layout ID rv_answer.
   */
  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvTips;

  private SpeciesRecordFieldItemFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFlag, @NonNull LinearLayoutCompat llAdd,
      @NonNull RecyclerView rvAnswer, @NonNull TextView tvFieldName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.llAdd = llAdd;
    this.rvAnswer = rvAnswer;
    this.tvFieldName = tvFieldName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesRecordFieldItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesRecordFieldItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only shapes the layout params; with true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.species_record_field_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesRecordFieldItemFileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      // The first failing lookup in this order is the one reported; with both ivFlag and tvTips
      // absent, the message names ivFlag.
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayoutCompat llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_field_name;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so the constructor receives no null view.
      return new SpeciesRecordFieldItemFileBinding((LinearLayout) rootView, ivFlag, llAdd,
          rvAnswer, tvFieldName, tvTips);
    }
    // id holds the ID of the lookup that just failed, so the message carries that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
