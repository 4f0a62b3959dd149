/*
 * Binds the species_em_list_item layout, a LinearLayoutCompat row with a reporter avatar and five
 * TextViews, to typed final fields. inflate creates the row from the layout and passes it to bind,
 * and bind can also be applied to an existing row. bind resolves each child by id in a fixed order
 * and throws on the first one missing, so a returned binding has no null fields.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SpeciesEmListItemBinding implements ViewBinding {
  /**
   * Holds the same LinearLayoutCompat as the public rootView field, because both receive the root
   * passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final ShapeableImageView ivReportUserIcon;

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvEmType;

  @NonNull
  public final TextView tvRelRecord;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvReviewStatus;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private SpeciesEmListItemBinding(@NonNull LinearLayoutCompat rootView_,
      @NonNull ShapeableImageView ivReportUserIcon, @NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvEmType, @NonNull TextView tvRelRecord, @NonNull TextView tvReportTime,
      @NonNull TextView tvReviewStatus, @NonNull TextView tvUserName) {
    this.rootView_ = rootView_;
    this.ivReportUserIcon = ivReportUserIcon;
    this.rootView = rootView;
    this.tvEmType = tvEmType;
    this.tvRelRecord = tvRelRecord;
    this.tvReportTime = tvReportTime;
    this.tvReviewStatus = tvReviewStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView_;
  }

  @NonNull
  public static SpeciesEmListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout_ attributes are not applied and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesEmListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params. Attaching is done separately by
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.species_em_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesEmListItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves this block and its id is reported below.
    int id;
    // Setting id before each search leaves it on the failing view. Example: without tvReportTime,
    // the lookups for the avatar, tvEmType and tvRelRecord pass, and the exception reports
    // R.id.tvReportTime.
    missingId: {
      id = R.id.ivReportUserIcon;
      // The child search covers descendants of the root but never the root itself, and returns
      // null when nothing matches.
      ShapeableImageView ivReportUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReportUserIcon == null) {
        break missingId;
      }

      // The root is cast because the child search cannot return it. A root of another class throws
      // a ClassCastException after the avatar lookup has passed.
      LinearLayoutCompat rootView_ = (LinearLayoutCompat) rootView;

      id = R.id.tvEmType;
      TextView tvEmType = ViewBindings.findChildViewById(rootView, id);
      if (tvEmType == null) {
        break missingId;
      }

      id = R.id.tvRelRecord;
      TextView tvRelRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRelRecord == null) {
        break missingId;
      }

      id = R.id.tvReportTime;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tvReviewStatus;
      TextView tvReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root goes in twice, so getRoot and the public rootView field return the same view.
      return new SpeciesEmListItemBinding((LinearLayoutCompat) rootView, ivReportUserIcon, rootView_,
          tvEmType, tvRelRecord, tvReportTime, tvReviewStatus, tvUserName);
    }
    // Converts the numeric id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
