/*
 * Binds the species_em_detail_rel_record_item layout, rooted in a LinearLayout, to typed
 * references for its five child views. Either inflate overload ends in bind, which resolves the
 * ids in declaration order. It builds the binding only when all five exist; otherwise it throws
 * with the first missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesEmDetailRelRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordCode;

  @NonNull
  public final TextView tvRecordUser;

  private SpeciesEmDetailRelRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDel, @NonNull TextView tvRecord,
      @NonNull TextView tvRecordCode, @NonNull TextView tvRecordUser) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivDel = ivDel;
    this.tvRecord = tvRecord;
    this.tvRecordCode = tvRecordCode;
    this.tvRecordUser = tvRecordUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesEmDetailRelRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesEmDetailRelRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Adding to it happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.species_em_detail_rel_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesEmDetailRelRecordItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If ivArrow and ivDel resolve but tvRecord does not, id still holds R.id.tvRecord when the
      // block exits, so the exception names tvRecord.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvRecordCode;
      TextView tvRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCode == null) {
        break missingId;
      }

      id = R.id.tvRecordUser;
      TextView tvRecordUser = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordUser == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after all five children were found.
      return new SpeciesEmDetailRelRecordItemBinding((LinearLayout) rootView, ivArrow, ivDel,
          tvRecord, tvRecordCode, tvRecordUser);
    }
    // The resource name, not the bare int, goes into the message, so the failing view can be read
    // directly from the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
