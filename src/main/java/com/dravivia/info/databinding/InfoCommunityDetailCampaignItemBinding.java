/*
 * Binds the info_community_detail_campaign_item layout, whose root ConstraintLayout is also
 * exposed as the cl field. bind takes the root as cl without a lookup, then finds iv and seven
 * TextViews in order. It throws a NullPointerException naming the first missing id. The inflate
 * overloads create the tree and delegate to bind.
 */
package com.dravivia.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.info.R;

public final class InfoCommunityDetailCampaignItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl and the private rootView refer to the same object, so cl is the same view getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvEntry;

  /**
   * tvTag1 to tvTag3 are three separate required fields, so the layout must contain all three ids
   * for bind to succeed.
   */
  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkUser;

  private InfoCommunityDetailCampaignItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView iv, @NonNull TextView tvEntry,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTag3,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWorkUser) {
    this.rootView = rootView;
    this.cl = cl;
    this.iv = iv;
    this.tvEntry = tvEntry;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWorkUser = tvWorkUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCommunityDetailCampaignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailCampaignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root is returned with parent-derived layout params when
    // parent is given; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.info_community_detail_campaign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailCampaignItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in id.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only the children of
      // rootView and would not match the root's own id. This cast runs before any lookup, so a
      // root of another class throws ClassCastException with no id reported.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Example: if iv is missing, the break happens with id set to R.id.iv, and none of the
      // TextViews are searched.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvEntry;
      TextView tvEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvEntry == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup. Once it succeeds, every field the constructor needs is non-null.
      id = R.id.tvWorkUser;
      TextView tvWorkUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkUser == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once as cl, so both fields
      // hold the same reference.
      return new InfoCommunityDetailCampaignItemBinding((ConstraintLayout) rootView, cl, iv, tvEntry,
          tvTag1, tvTag2, tvTag3, tvTime, tvTitle, tvWorkUser);
    }
    // Reached only through a break, with id set to the first view that was not found; the cl step
    // sets no id, so it is never the one reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
